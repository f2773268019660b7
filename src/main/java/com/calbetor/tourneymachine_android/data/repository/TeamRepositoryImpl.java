package com.calbetor.tourneymachine_android.data.repository;

import com.calbetor.tourneymachine_android.data.service.TmmApi;

/**
 * The TmmApi client is captured at construction, so TmmApi.init must have run first. Responses are
 * unwrapped with getStringResponse, not with getResponse.
 */
public class TeamRepositoryImpl implements TeamRepository {
    TmmApi.Api mTmmApi;

    public TeamRepositoryImpl() {
        mTmmApi = TmmApi.get();
    }

    @Override
    public String followTeam(String userId, String appType, String teamId) {
        return TmmApi.getStringResponse(mTmmApi.followTeam(userId, appType, teamId));
    }

    @Override
    public String unFollowTeam(String userId, String appType, String teamId) {
        return TmmApi.getStringResponse(mTmmApi.unFollowTeam(userId, appType, teamId));
    }
}
