/*
 * Plain Gson target for one tournament search hit; each field is filled from the JSON key named in
 * its annotation and keeps the server's display strings as sent.
 */
package com.calbetor.tourneymachine_android.domain.model;

import com.google.gson.annotations.SerializedName;

public class    SearchResult {

    @SerializedName("IDTournament")
    public String tournamentId;

    @SerializedName("Name")
    public String tournamentName;

    @SerializedName("DisplayDate")
    public String eventDate;

    @SerializedName("RegistrationDateRangeDisplay")
    public String registrationDateRange;

    @SerializedName("DisplayLocation")
    public String eventLocation;

    @SerializedName("Sport")
    public String sport;

    @SerializedName("Logo")
    public String logoUrl;

    /**
     * Kept as a raw string; nothing here parses it into a date.
     */
    @SerializedName("EndDate")
    public String endDate;
}
