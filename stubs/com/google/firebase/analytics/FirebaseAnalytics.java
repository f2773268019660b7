// Stand-in for Firebase Analytics: events go to logcat and to a list that tests read; nothing is sent.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;
    /** Test aid, read by no app code: every event logged in this process (name, params), oldest first. */
    public static final List<Pair<String, Bundle>> loggedForTest = new CopyOnWriteArrayList<>();

    private FirebaseAnalytics() {
    }

    /** Reached through the Kotlin property Firebase.analytics. */
    static synchronized FirebaseAnalytics instance() {
        // Made on first use with no Context. The Firebase class is reached through
        // getInstance(Context), which this stub does not offer.
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        loggedForTest.add(Pair.create(name, params));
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
