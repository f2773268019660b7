/*
 * Pairs a team id with a one-character flag that tells the handler whether to follow or unfollow.
 */
package com.calbetor.tourneymachine_android.followingteams;

public class FollowTeamButtonClickEvent {
    public String teamId;
    public char followOrUnfollow;

    public FollowTeamButtonClickEvent(String teamId, char followOrUnfollow) {
        this.teamId = teamId;
        this.followOrUnfollow = followOrUnfollow;
    }
}
