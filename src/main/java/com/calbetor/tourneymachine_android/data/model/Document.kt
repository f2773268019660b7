package com.calbetor.tourneymachine_android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON keys onto these properties. Nothing here sorts documents by sequence.
 */
data class Document(
    @SerializedName("IDDocument") val id: String, // Unique Identifier per Document
    @SerializedName("Sequence") val sequence: Int, // Integer that defines the order of the documents.
    @SerializedName("Name") val name: String, // Name of attachment document.
    @SerializedName("Url") val url: String // Website Url address of the attachment document.
)
