/*
 * Holds a page of non-baseball events with game id, count, offset and settings, but only the event
 * list is readable through a getter.
 */
package com.calbetor.tourneymachine_android.domain.model;

import java.util.List;

public class OtherSportsLiveFeedResponse {
    private String gameid;
    private String count;
    private String offset;
    private OtherSportsGameSettings settings;
    private List<OtherSportsEvent> events;

    public List<OtherSportsEvent> getEvents() {
        return events;
    }
}
