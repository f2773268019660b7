package com.calbetor.tourneymachine_android.data.model

import com.google.gson.annotations.SerializedName

// Model for a tournament search result
data class SearchResult(
    @SerializedName("IDTournament") val tournamentId: String,
    @SerializedName("Name") val tournamentName: String,
    @SerializedName("Sport") val sport: String,
    @SerializedName("Logo") val logoUrl: String,
    @SerializedName("EndDate") val endDate: String,
    @SerializedName("DisplayDate") val eventDate: String,
    @SerializedName("DisplayLocation") val eventLocation: String,
    @SerializedName("RegistrationOpen") val registrationOpen: Boolean,
    @SerializedName("RegistrationDateRangeDisplay") val registrationDateRange: String
)
