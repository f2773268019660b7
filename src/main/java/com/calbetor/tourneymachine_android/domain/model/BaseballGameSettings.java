/*
 * Carries a sport name and an innings count, both as strings, fixed after construction and
 * Serializable like the game data.
 */
package com.calbetor.tourneymachine_android.domain.model;

import java.io.Serializable;

public class BaseballGameSettings implements Serializable {
    private String sport;
    private String innings;

    public BaseballGameSettings(String sport, String innings) {
        this.sport = sport;
        this.innings = innings;
    }

    public String getSport() {
        return sport;
    }

    public String getInnings() {
        return innings;
    }
}
