package com.calbetor.tourneymachine_android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Because gameIDs is an IntArray, generated equals compares it by reference, so facilities with
 * matching game IDs are unequal.
 */
data class FacilityData(
    @SerializedName("IDFacility") val facilityID: String, // Unique ID of facility.
    @SerializedName("IDComplex") val complexID: String, // Identifier of the complex of the facility.
    @SerializedName("Name") val name: String, // Facility name.
    @SerializedName("DisplayName") val displayName: String, // Display name of the facility.
    @SerializedName("IDGames") val gameIDs: IntArray, // List of unique game int IDs assigned to the facility.
    @SerializedName("Notes") val notes: String
)
