/*
 * Carries a single team id from whoever posts this event to its handler.
 */
package com.calbetor.tourneymachine_android.event;

public class ShowTeamEvent{
    public String teamId;

    public ShowTeamEvent(String teamId) {
        this.teamId = teamId;
    }
}
