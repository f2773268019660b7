/*
 * Sends follow and unfollow requests through the tournament API client, which is taken once in the
 * constructor. Both calls turn the response into a String with TmmApi.getStringResponse rather
 * than getResponse.
 */
package com.calbetor.tourneymachine_android.data.repository;

import com.calbetor.tourneymachine_android.data.service.TmmApi;

public class TeamRepositoryImpl implements TeamRepository {
    TmmApi.Api mTmmApi;

    public TeamRepositoryImpl() {
        mTmmApi = TmmApi.get();
    }

    @Override
    public String followTeam(String tournamentId, String teamId, String token) {
        // The same three arguments are passed on to the client unchanged, including the token.
        return TmmApi.getStringResponse(mTmmApi.followTeam(tournamentId, teamId, token));
    }

    @Override
    public String unFollowTeam(String tournamentId, String teamId, String token) {
        return TmmApi.getStringResponse(mTmmApi.unFollowTeam(tournamentId, teamId, token));
    }
}
