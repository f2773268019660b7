// Stand-in for Firebase Analytics: events go to logcat; nothing is sent.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /** Reached through the Kotlin property Firebase.analytics. */
    static synchronized FirebaseAnalytics instance() {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "event " + name + " " + (params == null ? "{}" : params.toString()));
    }

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";

        protected Event() {
        }
    }

    public static class Param {
        public static final String SCREEN_NAME = "screen_name";

        protected Param() {
        }
    }
}
