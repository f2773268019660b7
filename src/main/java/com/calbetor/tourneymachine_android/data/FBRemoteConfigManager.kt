/*
 * Reads app settings from Firebase Remote Config: initialize() sets a one-hour minimum fetch
 * interval, registers in-app defaults for four keys, and then starts a background
 * fetch-and-activate that only logs its outcome. The generic getters check where Firebase says a
 * value came from, and return the caller's default when it is neither fetched nor an in-app
 * default. The named accessors read fixed keys straight from Firebase with no such check. Values
 * read before activation finishes come from the in-app defaults or from whatever was activated
 * earlier.
 */
package com.calbetor.tourneymachine_android.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import timber.log.Timber

private const val TAG = "remote-config"

class FBRemoteConfigManager : RemoteConfigManager {

    /**
     * Shared Firebase singleton, so every accessor sees the same activated values.
     */
    private var remoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * In seconds; a fetch within 3600 s of the last successful one is served from Firebase's cache
     * instead of the network.
     */
    private var cacheExpiration = 3600L

    override fun initialize() {
        val configSetting = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(cacheExpiration)
            .build()
        // The returned task is not awaited, so the fetch below may start before these settings
        // apply.
        remoteConfig.setConfigSettingsAsync(configSetting)

        // Sponsor, marketing and refresh keys get no in-app default here, so until a fetch
        // activates they read as Firebase's static empty string or false.
        remoteConfig.setDefaultsAsync(
            mapOf(
                KEY_OT_ENABLED_FLAG to false,
                KEY_TERMS_AND_CONDITIONS to DEFAULT_TERMS_AND_CONDITIONS,
                KEY_OT_ENABLED_FLAG_QA to false,
                KEY_SPONSORING_ENABLED to false
            )
        )

        fetchRemoteConfig()
    }

    /**
     * Example: for an unknown key "x" that was never fetched, Firebase reports a static source, so
     * getBool("x", true) returns true rather than false.
     */
    override fun getBool(keyName: String, defaultValue: Boolean): Boolean {
        val value = getRCValueIfPresent(keyName)
        return if (value.first) value.second.asBoolean()
        else defaultValue
    }

    override fun getString(keyName: String, defaultValue: String): String {
        val value = getRCValueIfPresent(keyName)
        return if (value.first) value.second.asString()
        else defaultValue
    }

    override fun getLong(keyName: String, defaultValue: Long): Long {
        val value = getRCValueIfPresent(keyName)
        return if (value.first) value.second.asLong()
        else defaultValue
    }
    override val isOneTrustEnabled: Boolean get() = isOneTrustEnabledForProduction()

    /**
     * Reads the key directly, so a missing value yields the in-app terms default and never a
     * caller-chosen fallback.
     */
    override fun termsAndConditionLink(): String = remoteConfig.getString(KEY_TERMS_AND_CONDITIONS)

    override fun sponsoringEnabled(): Boolean = remoteConfig.getBoolean(KEY_SPONSORING_ENABLED)

    override fun sponsorName(): String = remoteConfig.getString(KEY_SPONSOR_NAME)

    override fun sponsorUrl(): String = remoteConfig.getString(KEY_SPONSOR_URL)

    override fun sponsorIconUrl(): String = remoteConfig.getString(KEY_SPONSOR_ICON_URL)

    override fun sponsorPushText(): String = remoteConfig.getString(KEY_SPONSOR_PUSH_TEXT)

    override fun marketingJson(): String = remoteConfig.getString(KEY_MARKETING)

    override fun fetchFromAPIOnRefresh(): Boolean = remoteConfig.getBoolean(KEY_FETCH_FROM_API_ON_REFRESH)

    /**
     * Runs asynchronously; failure only logs, and earlier activated values or defaults stay in
     * use.
     */
    private fun fetchRemoteConfig() {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // True when newly fetched values were activated, false when nothing changed.
                    val updated = task.result
                    Timber.tag(TAG).d("Config params updated: $updated. Fetch and activate succeeded")
                } else {
                    Timber.tag(TAG).e(task.exception, "Remote config activating failed")
                }
            }
    }

    /**
     * Pairs a found flag with the raw value; any source other than remote or in-app default counts
     * as absent.
     */
    private fun getRCValueIfPresent(keyName: String): Pair<Boolean, FirebaseRemoteConfigValue> {
        val rcValue = remoteConfig.getValue(keyName)

        if (rcValue.source != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE && rcValue.source != FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT)
            return Pair(false, rcValue)
        return Pair(true, rcValue)
    }

    private fun isOneTrustEnabledForDevelopment() = remoteConfig.getBoolean(KEY_OT_ENABLED_FLAG_QA)

    private fun isOneTrustEnabledForProduction() = remoteConfig.getBoolean(KEY_OT_ENABLED_FLAG)

    companion object {
        const val DEFAULT_TERMS_AND_CONDITIONS = "https://www.sportsengine.com/terms-of-use"
        private const val KEY_OT_ENABLED_FLAG_QA = "one_trust_enabled_QA"
        private const val KEY_OT_ENABLED_FLAG = "one_trust_enabled"
        private const val KEY_TERMS_AND_CONDITIONS = "terms_of_use_url"
        private const val KEY_SPONSORING_ENABLED = "sponsoring_enabled"
        private const val KEY_SPONSOR_NAME = "sponsor_name"
        private const val KEY_SPONSOR_URL = "sponsor_url"
        private const val KEY_SPONSOR_ICON_URL = "sponsor_icon_url"
        private const val KEY_SPONSOR_PUSH_TEXT = "sponsor_push_text"
        private const val KEY_MARKETING = "marketing_notifications_preferences"
        private const val KEY_FETCH_FROM_API_ON_REFRESH = "fetch_from_api_on_refresh"
    }
}
