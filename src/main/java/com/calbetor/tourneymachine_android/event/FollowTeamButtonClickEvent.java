/*
 * Plain holder pairing a team id with a one-character flag for the follow or unfollow choice.
 */
package com.calbetor.tourneymachine_android.event;

public class FollowTeamButtonClickEvent {

    public String teamId;
    public char followOrUnfollow;

    public FollowTeamButtonClickEvent(String teamId, char followOrUnfollow) {
        this.teamId = teamId;
        this.followOrUnfollow = followOrUnfollow;
    }

}
