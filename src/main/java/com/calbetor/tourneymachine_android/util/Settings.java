/*
 * Gives access to the app's two preference stores and reads the device's Android id.
 */
package com.calbetor.tourneymachine_android.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.calbetor.tourneymachine_android.SETourneyApplication;

public class Settings {

    /**
     * Name of the app's private preferences file. TmmPreferences keeps every key it uses here.
     */
    private static final String PREF = "TournamentData";

    public static SharedPreferences getSharedPreferences() {
        return SETourneyApplication.Companion.getAppContext().getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    /**
     * This is the default preferences file, which is a separate store from PREF, so a key written
     * to one cannot be read from the other.
     */
    public static SharedPreferences getOsSharedPreferencesLocation() {
        return PreferenceManager.getDefaultSharedPreferences(SETourneyApplication.Companion.getAppContext());
    }

    @SuppressLint("HardwareIds")
    public static String getUserDeviceId(Context context) {
        // Returns the Secure.ANDROID_ID string; the lint warning about hardware ids is suppressed
        // for this call.
        return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

}
