/*
 * Holds a page of baseball events with game id, count, offset and settings, but only the event
 * list has a getter.
 */
package com.calbetor.tourneymachine_android.domain.model;

import java.util.List;

public class BaseballLiveFeedResponse {
    private String gameid;
    private String count;
    private String offset;
    private BaseballGameSettings settings;
    private List<BaseballEvent> events;

    public List<BaseballEvent> getEvents() {
        return events;
    }
}
