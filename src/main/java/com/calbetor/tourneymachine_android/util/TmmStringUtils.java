package com.calbetor.tourneymachine_android.util;

import android.content.Context;

public class TmmStringUtils {

    /**
     * Case-insensitive check whether the searchTerm occurs in the text string provided.
     *
     * @param text       source text to search in
     * @param searchTerm string to search for in the text
     * @return true if the text contains the searchTerm, case insensitive.
     */
    public static boolean match(String text, String searchTerm) {
        // An empty searchTerm matches any text, and a null argument throws. Both strings are
        // lowercased with the default locale.
        return text.toLowerCase().contains(searchTerm.toLowerCase());
    }

    public static String getNormalizedUrl(String url) {
        return url != null ? url.startsWith("https") ? url : "https:" + url : "";
    }

    /**
     * The live scoring period codes: a period number ("1", "2", ...) while the game clock can run,
     * or one of these stages.
     */
    private static final String[] GAME_STAGES = {"Pregame", "Halftime", "Overtime", "Final"};

    /**
     * A period code as shown: a number as its ordinal ("1" gives "1st", "2" "2nd", "11" "11th"),
     * a stage code ("Final") unchanged.
     */
    public static String getGamePeriodString(String period, Context context) {
        if (period == null || !period.matches("\\d+")) {
            return period;
        }
        int n = Integer.parseInt(period);
        String suffix = (n % 100 >= 11 && n % 100 <= 13) ? "th"
                : n % 10 == 1 ? "st" : n % 10 == 2 ? "nd" : n % 10 == 3 ? "rd" : "th";
        return n + suffix;
    }

    /**
     * True for a numbered period, as code or as shown ("2", "2nd"); false for the stages
     * (pregame, halftime, overtime, final).
     */
    public static boolean isOneOfGamePeriods(String period) {
        return period != null && !period.isEmpty() && Character.isDigit(period.charAt(0));
    }

    /**
     * The period code for the first character of a shown period: a digit stays as it is, a
     * stage's initial gives the stage ("F" gives "Final"); anything else is returned unchanged.
     */
    public static String getPeriodCode(String firstChar) {
        for (String stage : GAME_STAGES) {
            if (stage.substring(0, 1).equalsIgnoreCase(firstChar)) {
                return stage;
            }
        }
        return firstChar;
    }

    /** Only the digits of the text, in order: "Inning 12" gives "12". */
    public static String stringWithOnlyNumericChars(String text) {
        return text.replaceAll("\\D", "");
    }

    /** The last character as a string; "" for an empty text. */
    public static String getLastChar(String text) {
        return text.isEmpty() ? "" : text.substring(text.length() - 1);
    }

    /** The character before the last one as a string; "" when there is none. */
    public static String getCharBeforeLast(String text) {
        return text.length() < 2 ? "" : text.substring(text.length() - 2, text.length() - 1);
    }

    /** The character right before the first ':' ("1:23" gives "1"); "" when there is none. */
    public static String getCharBeforeColon(String text) {
        int colon = text.indexOf(':');
        return colon < 1 ? "" : text.substring(colon - 1, colon);
    }

    /**
     * The tournament's game id of a live scoring (iScore) game id: its trailing digits, which are
     * the whole id when the live service keys the game by its tournament game id ("108").
     */
    public static String getTMMGameIDFromIScoreID(String iScoreId) {
        return iScoreId.replaceAll("^.*?(\\d+)$", "$1");
    }

}
