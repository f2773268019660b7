/*
 * Describes how a non-baseball game is timed: sport, number of periods, period length, period
 * label and clock direction, all as strings. newOtherSportsSettings fills these from a fixed table
 * keyed by sport name. The clock helpers derive text such as "0:00" or "<length>:00" from these
 * values and compare clock text as exact strings.
 */
package com.calbetor.tourneymachine_android.domain.model;

import java.io.Serializable;

public class OtherSportsGameSettings implements Serializable {
    private String sport;
    private String periods;
    private String period_length;
    private String period_label;
    private String clock;
    private String timerstops;

    public OtherSportsGameSettings(String sport, String periods, String period_length, String period_label, String clock) {
        this.sport = sport;
        this.periods = periods;
        this.period_length = period_length;
        this.period_label = period_label;
        this.clock = clock;

        // timerstops is always empty from this constructor and has no getter.
        this.timerstops = "";
    }

    public static OtherSportsGameSettings newOtherSportsSettings(String sport) {
        String periods;
        String period_label;
        String clock;
        String period_length;

        // A String switch throws NullPointerException on a null sport. Matching is exact and
        // case-sensitive, so "soccer" falls to the default branch.
        switch (sport) {
            case "Soccer":
                periods = "2";
                period_length = "45";
                period_label = "Half";
                clock = "countup";
                break;
            case "Basketball":
                periods = "4";
                period_length = "12";
                period_label = "Quarter";
                clock = "countdown";
                break;
            case "Volleyball":
                periods = "3";
                // Volleyball has empty length and clock, so countingUp and countingDown are both
                // false; initialClockAtPeriodStart then returns ":00".
                period_length = "";
                period_label = "Set";
                clock = "";
                break;
            case "Football":
                periods = "4";
                period_length = "15";
                period_label = "Quarter";
                clock = "countdown";
                break;
            case "Lacrosse":
                periods = "4";
                period_length = "20";
                period_label = "Quarter";
                clock = "countup";
                break;
            case "Field Hockey":
                periods = "2";
                period_length = "30";
                period_label = "Half";
                clock = "countup";
                break;
            // Any unlisted sport gets 2 periods of length "15", labelled "Period", with the clock
            // counting up.
            default:
                periods = "2";
                period_length = "15";
                period_label = "Period";
                clock = "countup";
                break;
        }

        return new OtherSportsGameSettings(sport, periods, period_length, period_label, clock);
    }

    public String getSport() {
        return sport;
    }

    public String getPeriods() {
        return periods;
    }

    public String getPeriodLength() {
        return period_length;
    }

    public String getPeriodLabel() {
        return period_label;
    }

    public String getClockCount() {
        return clock;
    }

    /**
     * Counting up always starts at "0:00". Otherwise the start is the end-of-period text; for
     * example, Basketball gives "12:00" and Soccer gives "0:00".
     */
    public String initialClockAtPeriodStart() {
        return countingUp()? "0:00" : endOfPeriodClock();
    }

    public boolean countingUp() {
        // Throws NullPointerException if the clock setting is null.
        return getClockCount().equals("countup");
    }

    public boolean countingDown() {
        return getClockCount().equals("countdown");
    }

    /**
     * The comparison is exact text; for Soccer only "45:00" matches, not "45:0" or "45:00:00". A
     * null argument throws NullPointerException.
     */
    public boolean endOfPeriodReached(String clock) {
        return clock.equals(endOfPeriodClock());
    }

    /**
     * The period length followed by ":00", for example "20" becomes "20:00".
     */
    private String endOfPeriodClock() {
        return getPeriodLength() + ":00";
    }
}
