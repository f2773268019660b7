/*
 * Wraps a tournament id with its raw JSON and reads a few values out of that JSON on demand. Every
 * reader falls back to an empty string or false when the JSON is null. Sponsor values come only
 * from the first entry of the Sponsors array.
 */
package com.calbetor.tourneymachine_android.domain.model;

import com.calbetor.tourneymachine_android.util.CrashlyticsManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentData{
    private static final String TAG = TournamentData.class.getCanonicalName();

    private String mIdTournament;
    private JSONObject mTournamentJson;

    public TournamentData(String idTournament, JSONObject tournamentJson) {
        mIdTournament = idTournament;
        mTournamentJson = tournamentJson;
    }

    public JSONObject getmTournamentJson() {
        return mTournamentJson;
    }

    public String getmIdTournament() {
        return mIdTournament;
    }

    public String getName() {
        String name = "";
        if (mTournamentJson != null) {
            // optString yields an empty string for a missing key, so this never returns null.
            name = mTournamentJson.optString("Name");
        }

        return name;
    }

    public String getSport() {
        String sport = "";
        if (mTournamentJson != null) {
            sport = mTournamentJson.optString("Sport");
        }

        return sport;
    }

    public boolean getShowAdsFlag() {
        // False when the JSON is absent, when the key is missing, or when its value is not a
        // boolean.
        return mTournamentJson != null && mTournamentJson.optBoolean("ShowAds");
    }

    public String getSponsorPushNotifText() {
        return getSponsorField("PushText");
    }

    public String getSponsorUrl() { return getSponsorField("Url"); }

    private String getSponsorField(String field) {
        String receivedData = "";
        if (mTournamentJson != null) {
            try {
                // getJSONArray throws if Sponsors is missing or is not an array. The catch turns
                // that, and a missing field in the first sponsor, into a logged message and an
                // empty result.
                JSONArray sponsorArray = mTournamentJson.getJSONArray("Sponsors");

                // An empty array also yields an empty string, but without logging.
                if (sponsorArray.length() > 0) {
                    receivedData = sponsorArray.getJSONObject(0).getString(field);
                }
            } catch (JSONException e) {
                CrashlyticsManager.INSTANCE.log(e.getLocalizedMessage());
            }
        }

        return receivedData;
    }
}
