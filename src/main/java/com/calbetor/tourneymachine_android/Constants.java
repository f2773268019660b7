package com.calbetor.tourneymachine_android;

/**
 * App-wide constants of the older screens. The OneTrust values are the ones SETourneyApplication
 * starts the SDK with.
 */
public final class Constants {
    /**
     * How long before a game's start the live scoreboard counts down to it, in milliseconds (it is
     * compared with DateTimeUtils.timeDifferenceFromNow): 30 minutes.
     */
    public static final long MINUTES_FOR_COUNTDOWN = 30 * 60 * 1000;

    public static final String ONE_TRUST_STORAGE_LOCATION = SETourneyApplication.ONE_TRUST_STORAGE_LOCATION;
    public static final String ONE_TRUST_DOMAIN_IDENTIFIER = SETourneyApplication.ONE_TRUST_DOMAIN_IDENTIFIER;
    public static final String ONE_TRUST_LANGUAGE_CODE = SETourneyApplication.ONE_TRUST_LANGUAGE_CODE;

    private Constants() {
    }
}
