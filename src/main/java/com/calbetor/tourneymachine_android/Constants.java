/*
 * Holds one shared timing threshold as a millisecond count; the private constructor keeps the
 * class from being instantiated.
 */
package com.calbetor.tourneymachine_android;

/**
 * App-wide constants of the older screens.
 */
public final class Constants {
    /**
     * How long before a game's start the live scoreboard counts down to it, in milliseconds (it is
     * compared with DateTimeUtils.timeDifferenceFromNow): 30 minutes.
     */
    public static final long MINUTES_FOR_COUNTDOWN = 30 * 60 * 1000;

    private Constants() {
    }
}
