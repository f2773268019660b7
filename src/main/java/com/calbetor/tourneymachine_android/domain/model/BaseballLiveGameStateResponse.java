/*
 * Holds the latest baseball state for one game: a found flag, the game id and the current
 * snapshot. Nothing here assigns the fields, and ts, viewers and settings have no getter.
 */
package com.calbetor.tourneymachine_android.domain.model;

public class BaseballLiveGameStateResponse {
    private String gameid;
    private long ts;
    private boolean found;
    private int viewers;
    private BaseballGameData data;
    private BaseballGameSettings settings;

    public boolean liveScoresFound() {
        return found;
    }

    public String getGameId() {
        return gameid;
    }

    public BaseballGameData getData() {
        return data;
    }
}
