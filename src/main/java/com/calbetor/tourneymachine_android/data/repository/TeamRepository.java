package com.calbetor.tourneymachine_android.data.repository;

/**
 * Both calls return the response as a String.
 */
public interface TeamRepository {
    String followTeam(String userId, String appType, String teamId);
    String unFollowTeam(String userId, String appType, String teamId);
}
