/*
 * Declares the contract for remote configuration: initialize() first, then typed lookups with
 * caller fallbacks and named accessors for terms, sponsoring, marketing and refresh behaviour.
 */
package com.calbetor.tourneymachine_android.data

interface RemoteConfigManager {
    fun initialize()
    fun getBool(keyName: String, defaultValue: Boolean): Boolean
    fun getString(keyName: String, defaultValue: String): String
    fun getLong(keyName: String, defaultValue: Long): Long
    val isOneTrustEnabled: Boolean
    fun termsAndConditionLink(): String
    fun sponsoringEnabled(): Boolean
    fun sponsorName(): String
    fun sponsorUrl(): String
    fun sponsorIconUrl(): String
    fun sponsorPushText(): String
    fun marketingJson(): String
    fun fetchFromAPIOnRefresh(): Boolean
}
