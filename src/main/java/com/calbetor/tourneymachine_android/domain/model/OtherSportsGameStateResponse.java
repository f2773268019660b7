/*
 * Wraps a game id, its clock-based game settings and a list of events. Nothing here assigns the
 * fields, so both getters return null unless the object is filled from outside.
 */
package com.calbetor.tourneymachine_android.domain.model;

import java.util.List;

public class OtherSportsGameStateResponse {
    private String gameid;
    private OtherSportsGameSettings settings;
    private List<OtherSportsEvent> events;

    public List<OtherSportsEvent> getEvents() {
        return events;
    }

    public OtherSportsGameSettings getSettings() {
        return settings;
    }
}
