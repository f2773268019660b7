/*
 * Holds one baseball scoreboard snapshot, with every value kept as a string and fixed after
 * construction. It is Serializable so a snapshot can be passed around whole. newGameData supplies
 * the starting state.
 */
package com.calbetor.tourneymachine_android.domain.model;

import java.io.Serializable;

public class BaseballGameData implements Serializable {
    private String inning;
    private String homescore;
    private String awayscore;
    private String tb;
    private String onbase;
    private String outs;
    private String balls;
    private String strikes;

    /**
     * Argument order is inning, home score, away score, tb, onbase, outs, balls, strikes; all are
     * String, so swapped arguments are not caught.
     */
    public BaseballGameData(String inning, String homescore, String awayscore, String tb,
                            String onbase, String outs, String balls, String strikes) {
        this.inning = inning;
        this.homescore = homescore;
        this.awayscore = awayscore;
        this.tb = tb;
        this.onbase = onbase;
        this.outs = outs;
        this.balls = balls;
        this.strikes = strikes;
    }

    /**
     * Starting snapshot: inning "1", both scores "0", tb "t", onbase "000", and outs, balls and
     * strikes all "0".
     */
    public static BaseballGameData newGameData() {
        return new BaseballGameData("1", "0", "0", "t", "000", "0", "0", "0");
    }

    public String getInning() {
        return inning;
    }

    public String getHomeScore() {
        return homescore;
    }

    public String getAwayScore() {
        return awayscore;
    }

    public String getTopBottom() {
        return tb;
    }

    public String getOnbase() {
        return onbase;
    }

    public String getOuts() {
        return outs;
    }

    public String getBalls() {
        return balls;
    }

    public String getStrikes() {
        return strikes;
    }
}
