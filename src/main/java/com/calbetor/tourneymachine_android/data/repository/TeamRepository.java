package com.calbetor.tourneymachine_android.data.repository;

/**
 * Follows and unfollows a team in a tournament, returning a String result.
 */
public interface TeamRepository {
    String followTeam(String tournamentId, String teamId, String token);
    String unFollowTeam(String tournamentId, String teamId, String token);
}
