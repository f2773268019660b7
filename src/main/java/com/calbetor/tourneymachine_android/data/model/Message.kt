/*
 * Holds one message that Gson maps from JSON keys, with its send time as a raw string and the ids
 * of its teams.
 */
package com.calbetor.tourneymachine_android.data.model

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("IDMessage") val id: String,
    @SerializedName("SentDateTime") val sentDateTime: String,
    @SerializedName("Subject") val subject: String,
    @SerializedName("Message") val message: String,
    @SerializedName("IDTeams") val teamIDs: List<String>
)
