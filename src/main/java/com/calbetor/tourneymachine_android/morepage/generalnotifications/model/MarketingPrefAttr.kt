/*
 * Gson model for one marketing preference, with display texts, a custom attribute key, and a
 * mutable value read from "defaultValue".
 */
package com.calbetor.tourneymachine_android.morepage.generalnotifications.model

import com.google.gson.annotations.SerializedName

data class MarketingPrefAttr(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subTitle: String,
    @SerializedName("sfmcCustomAtt")
    val sfmcCustomAttribute: String,
    @SerializedName("defaultValue")
    var value: String
)
