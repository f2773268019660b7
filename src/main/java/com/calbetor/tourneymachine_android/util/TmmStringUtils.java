package com.calbetor.tourneymachine_android.util;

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

}
