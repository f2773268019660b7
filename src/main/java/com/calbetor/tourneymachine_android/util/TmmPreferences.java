/*
 * Typed getters and setters for named values in the private store returned by
 * Settings.getSharedPreferences. Each setter opens an editor, writes one key and calls apply(),
 * which updates memory at once and writes to disk in the background. Each getter has a fixed
 * default, so it gives false, 0 or "" until a value has been stored. Several keys are prefixes,
 * and the caller's version, game id or sport is appended to them, so each of those values is
 * stored under its own key.
 */
package com.calbetor.tourneymachine_android.util;

import android.content.SharedPreferences;

public class TmmPreferences {
    /**
     * This is public, and here it is only tested for presence by hasViewedAtLeastOneTournament.
     */
    public static final String RECENT_TOURNAMENTS = "RecentTournaments";
    private static final String SESSION_NUMBER = "session_number";
    private static final String SELECTED_TEAM_MTS = "selected_team_mts";
    /**
     * The app version is appended, so version 42 is stored under "app_rated_version_42" and each
     * version keeps its own flag.
     */
    private static final String APP_RATED = "app_rated_version_";
    public static final String POPUP_AD_TIMESTAMP = "popup_ad_timestamp";
    private static final String SUBSCRIPTION_PURCHASED = "subscription_purchased";
    private static final String ASKED_RATING_FOLLOWING_TEAM = "asked_rating_following_team";
    private static final String ASKED_RATING_2ND_DAY = "asked_rating_2nd_day";
    private static final String SPONSOR_PUSH_NOTIFICATION_SENT = "sponsor_pn_sent_dairy_queen_3";
    private static final String SELECTED_ENVIRONMENT = "selected_environment";
    /**
     * The game id (or sport) is appended to these prefixes, so each game keeps its own time and
     * each sport its own tutorial flag.
     */
    private static final String LATEST_TIME_SEEN_BY_LS_EDITOR = "latest_time_seen_by_ls_editor_";
    private static final String LS_TUTORIAL_VIEWED = "ls_tutorial_viewed_";


    public static boolean subscriptionPurchased() {
        return Settings.getSharedPreferences().getBoolean(SUBSCRIPTION_PURCHASED, false);
    }

    public static void setSubscriptionPurchased(boolean purchased) {
        SharedPreferences.Editor prefEditor = Settings.getSharedPreferences().edit();
        prefEditor.putBoolean(SUBSCRIPTION_PURCHASED, purchased);
        // apply() returns before the disk write finishes, but a read made right after already sees
        // the new value.
        prefEditor.apply();
    }

    public static int runningSessionNumber() {
        // This is 0 before setRunningSessionNumber has ever been called.
        return Settings.getSharedPreferences().getInt(SESSION_NUMBER, 0);
    }

    public static void setRunningSessionNumber(int number) {
        SharedPreferences.Editor prefEditor = Settings.getSharedPreferences().edit();
        prefEditor.putInt(SESSION_NUMBER, number);
        prefEditor.apply();
    }

    public static String getSelectedTeamMTSchedule() {
        return Settings.getSharedPreferences().getString(SELECTED_TEAM_MTS, "");
    }

    public static void setSelectedTeamMTSchedule(String selectedTeamMTs) {
        SharedPreferences.Editor prefEditor = Settings.getSharedPreferences().edit();
        prefEditor.putString(SELECTED_TEAM_MTS, selectedTeamMTs);
        prefEditor.apply();
    }

    public static void removeSelectedTeamMTSchedule() {
        SharedPreferences.Editor prefEditor = Settings.getSharedPreferences().edit();
        // After removal, getSelectedTeamMTSchedule returns "" again.
        prefEditor.remove(SELECTED_TEAM_MTS);
        prefEditor.apply();

    }

    public static boolean hasThisAppVersionBeenRated(int version) {
        return Settings.getSharedPreferences().getBoolean(APP_RATED + version, false);
    }

    /**
     * This only ever stores true, and nothing here clears a version's flag.
     */
    public static void setAppVersionRatedFlag(int version) {
        SharedPreferences.Editor prefEditor = Settings.getSharedPreferences().edit();
        prefEditor.putBoolean(APP_RATED + version, true);
        prefEditor.apply();
    }

    public static boolean askedForRatingWhenFollowingTeam() {
        return Settings.getSharedPreferences().getBoolean(ASKED_RATING_FOLLOWING_TEAM, false);
    }

    public static void setAskedForRatingFollowingFlag(boolean asked) {
        SharedPreferences.Editor prefEditor = Settings.getSharedPreferences().edit();
        prefEditor.putBoolean(ASKED_RATING_FOLLOWING_TEAM, asked);
        prefEditor.apply();
    }

    public static boolean askedForRating2ndDay() {
        return Settings.getSharedPreferences().getBoolean(ASKED_RATING_2ND_DAY, false);
    }

    public static void setAskedForRating2ndDayFlag(boolean asked) {
        SharedPreferences.Editor prefEditor = Settings.getSharedPreferences().edit();
        prefEditor.putBoolean(ASKED_RATING_2ND_DAY, asked);
        prefEditor.apply();
    }

    public static boolean sponsorPushNotificationSent() {
        return Settings.getSharedPreferences().getBoolean(SPONSOR_PUSH_NOTIFICATION_SENT, false);
    }

    /**
     * This is one-way, because the flag is set to true and no method here resets it.
     */
    public static void setSponsorPushNotificationSentFlag() {
        SharedPreferences.Editor prefEditor = Settings.getSharedPreferences().edit();
        prefEditor.putBoolean(SPONSOR_PUSH_NOTIFICATION_SENT, true);
        prefEditor.apply();
    }

    public static void setPopupAdTimestamp(String timestamp) {
        SharedPreferences.Editor prefEditor = Settings.getSharedPreferences().edit();
        prefEditor.putString(POPUP_AD_TIMESTAMP, timestamp);
        prefEditor.apply();
    }

    /**
     * The timestamp is stored as text, and "" means none has been saved.
     */
    public static String getPopupAdTimestamp() {
        return Settings.getSharedPreferences().getString(POPUP_AD_TIMESTAMP, "");
    }

    public static Boolean hasViewedAtLeastOneTournament() {
        // This is true once anything has been stored under the key, even an empty value, and the
        // result is a boxed Boolean.
        return Settings.getSharedPreferences().contains(RECENT_TOURNAMENTS);
    }

    /**
     * The API environment: 0 production (the default), 1 test (AbsApi.domainNameForEnvironment).
     */
    public static int selectedEnvironment() {
        // No setter for this key appears here.
        return Settings.getSharedPreferences().getInt(SELECTED_ENVIRONMENT, 0);
    }

    /**
     * The clock (min:sec text) the live scoring screens last showed for the game; empty when none
     * was saved.
     */
    public static String getLatestTimeSeenByLSEditor(String gameId) {
        // Game "108" is read from "latest_time_seen_by_ls_editor_108".
        return Settings.getSharedPreferences().getString(LATEST_TIME_SEEN_BY_LS_EDITOR + gameId, "");
    }

    public static void setLatestTimeSeenByLSEditor(String gameId, String time) {
        SharedPreferences.Editor prefEditor = Settings.getSharedPreferences().edit();
        prefEditor.putString(LATEST_TIME_SEEN_BY_LS_EDITOR + gameId, time);
        prefEditor.apply();
    }

    public static boolean liveScoringTutorialAlreadyViewed(String sport) {
        // The sport name is appended to the prefix, so viewing the tutorial for one sport does not
        // mark it viewed for another.
        return Settings.getSharedPreferences().getBoolean(LS_TUTORIAL_VIEWED + sport, false);
    }

    public static void setLSTutorialViewedFlag(String sport) {
        SharedPreferences.Editor prefEditor = Settings.getSharedPreferences().edit();
        prefEditor.putBoolean(LS_TUTORIAL_VIEWED + sport, true);
        prefEditor.apply();
    }

}
