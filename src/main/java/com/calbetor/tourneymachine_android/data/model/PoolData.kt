/*
 * Holds one pool that Gson maps from JSON keys, with an Int division id defaulting to 0 and an
 * array of team ids.
 */
package com.calbetor.tourneymachine_android.data.model

import com.google.gson.annotations.SerializedName

data class PoolData(
    @SerializedName("IDPool") val id: String,
    @SerializedName("IDDivision") val divisionID: Int = 0,
    @SerializedName("Name") val name: String,
    @SerializedName("IDTeams") val teamIDs: Array<String>,
)
