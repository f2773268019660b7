/*
 * One athlete's pitch count for one game, with Gson mapping the JSON keys IDGame, IDAthlete and
 * PitchCount to these fields.
 */
package com.calbetor.tourneymachine_android.pitchcountreport.model;

import com.google.gson.annotations.SerializedName;

public class PitchData {

    @SerializedName("IDGame")
    public String gameId;

    @SerializedName("IDAthlete")
    public String athleteId;

    @SerializedName("PitchCount")
    public int pitchCount;

}
