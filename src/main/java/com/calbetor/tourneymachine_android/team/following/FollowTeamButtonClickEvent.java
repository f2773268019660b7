/*
 * Event object pairing a team id with a single followOrUnfollow character, both set by the
 * constructor.
 */
package com.calbetor.tourneymachine_android.team.following;

public class FollowTeamButtonClickEvent {
    public String teamId;
    public char followOrUnfollow;

    public FollowTeamButtonClickEvent(String teamId, char followOrUnfollow) {
        this.teamId = teamId;
        this.followOrUnfollow = followOrUnfollow;
    }
}
