/*
 * Wraps a game id, its baseball settings and a list of events. Nothing here assigns the fields, so
 * both getters return null unless the object is filled from outside.
 */
package com.calbetor.tourneymachine_android.domain.model;

import java.util.List;

public class BaseballGameStateResponse {
    private String gameid;
    private BaseballGameSettings settings;
    private List<BaseballEvent> events;

    public List<BaseballEvent> getEvents() {
        return events;
    }

    public BaseballGameSettings getSettings() {
        return settings;
    }
}
