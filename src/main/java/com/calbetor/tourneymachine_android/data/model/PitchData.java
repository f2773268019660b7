/*
 * A pitch count for one athlete in one game, mapped by Gson from the IDAthlete, IDGame and
 * PitchCount keys.
 */
package com.calbetor.tourneymachine_android.data.model;

import com.google.gson.annotations.SerializedName;

public class PitchData {
    @SerializedName("IDAthlete")
    public String athleteId;

    @SerializedName("IDGame")
    public String gameId;

    @SerializedName("PitchCount")
    public int pitchCount;
}
