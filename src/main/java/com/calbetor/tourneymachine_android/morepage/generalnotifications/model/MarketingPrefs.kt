/*
 * Gson wrapper that reads the "preferences" JSON array into a list of MarketingPrefAttr entries.
 */
package com.calbetor.tourneymachine_android.morepage.generalnotifications.model

import com.google.gson.annotations.SerializedName

data class MarketingPrefs (
    @SerializedName("preferences")
    val prefs: List<MarketingPrefAttr>,
)
