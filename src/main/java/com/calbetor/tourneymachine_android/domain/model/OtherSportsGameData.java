/*
 * Holds one snapshot of a clock-based game, with scores, period and clock text all as strings. It
 * is fixed after construction and Serializable.
 */
package com.calbetor.tourneymachine_android.domain.model;

import java.io.Serializable;

public class OtherSportsGameData implements Serializable {
    private String homescore;
    private String awayscore;
    private String period;
    private String clock;

    /**
     * Argument order puts the home score before the away score; both are String, so a swap is not
     * caught.
     */
    public OtherSportsGameData(String homescore, String awayscore, String period, String clock) {
        this.homescore = homescore;
        this.awayscore = awayscore;
        this.period = period;
        this.clock = clock;
    }

    /**
     * New game: both scores "0", period "1", clock as passed; for example, "0:00" comes from a
     * counting-up setting's initialClockAtPeriodStart.
     */
    public static OtherSportsGameData newOtherSportsGameData(String clock) {
        return new OtherSportsGameData("0", "0", "1", clock);
    }

    public String getHomeScore() {
        return homescore;
    }

    public String getAwayScore() {
        return awayscore;
    }

    public String getPeriod() {
        return period;
    }

    public String getClock() {
        return clock;
    }
}
