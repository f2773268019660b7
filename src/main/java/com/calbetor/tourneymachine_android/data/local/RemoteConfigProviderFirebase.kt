/*
 * Wraps the Firebase Remote Config singleton. initialize sets a 12-hour minimum fetch interval and
 * local defaults, then starts an asynchronous fetch-and-activate whose outcome is only logged.
 * Each getter reads the currently active value. A call made before activation finishes therefore
 * sees the defaults or the values activated earlier. Only the OneTrust flags and the terms link
 * have local defaults; the sponsor and marketing keys fall back to the library's static string
 * default.
 */
package com.calbetor.tourneymachine_android.data.local

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import timber.log.Timber

class RemoteConfigProviderFirebase : RemoteConfigProvider {
  companion object {
    const val DEFAULT_TERMS_AND_CONDITIONS = "https://www.sportsengine.com/terms-of-use"
    private const val DEFAULT_OT_ENABLED_VALUE = false

    private const val KEY_TERMS_AND_CONDITIONS = "terms_of_use_url"
    private const val KEY_OT_ENABLED_FLAG = "one_trust_enabled"
    private const val KEY_OT_ENABLED_FLAG_QA = "one_trust_enabled_QA"

    private const val KEY_SPONSOR_NAME = "sponsor_name"
    private const val KEY_SPONSOR_URL = "sponsor_url"
    private const val KEY_SPONSOR_ICON_URL = "sponsor_icon_url"
    private const val KEY_SPONSOR_PUSH_TEXT = "sponsor_push_text"
    private const val KEY_MARKETING = "marketing_notifications_preferences"

    /**
     * Both units are in seconds: min is 60 and hour is 3600.
     */
    private const val min = (60).toLong()
    private const val hour = (60 * min)
  }
  private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
  /**
   * 12 * 3600 = 43200 seconds, so fetches requested sooner than 12 hours apart are answered from
   * the cached values.
   */
  private var cacheExpiration: Long = 12 * hour

  override fun initialize() {
    val configSettings = FirebaseRemoteConfigSettings.Builder()
      .setMinimumFetchIntervalInSeconds(cacheExpiration)
      .build()
    // The settings and defaults calls are asynchronous and are not awaited before the fetch below
    // begins.
    remoteConfig.setConfigSettingsAsync(configSettings)
    remoteConfig.setDefaultsAsync(
      mapOf(
        KEY_OT_ENABLED_FLAG to DEFAULT_OT_ENABLED_VALUE,
        KEY_TERMS_AND_CONDITIONS to DEFAULT_TERMS_AND_CONDITIONS,
        KEY_OT_ENABLED_FLAG_QA to DEFAULT_OT_ENABLED_VALUE
      )
    )

    fetchRemoteConfig()
  }

  /**
   * The QA key backs the development flag, while the unsuffixed key backs production.
   */
  override fun isOneTrustEnabledForDevelopment(): Boolean = remoteConfig.getBoolean(KEY_OT_ENABLED_FLAG_QA)
  override fun isOneTrustEnabledForProduction(): Boolean = remoteConfig.getBoolean(KEY_OT_ENABLED_FLAG)

  override fun getTermsAndConditionLink(): String = remoteConfig.getString(KEY_TERMS_AND_CONDITIONS)

  override fun sponsorName(): String = remoteConfig.getString(KEY_SPONSOR_NAME)
  override fun sponsorUrl(): String = remoteConfig.getString(KEY_SPONSOR_URL)
  override fun sponsorIconUrl(): String = remoteConfig.getString(KEY_SPONSOR_ICON_URL)
  override fun sponsorPushText(): String = remoteConfig.getString(KEY_SPONSOR_PUSH_TEXT)
  override fun marketingJson(): String = remoteConfig.getString(KEY_MARKETING)

  private fun fetchRemoteConfig() {
    remoteConfig.fetchAndActivate()
      .addOnCompleteListener { task ->
        if (task.isSuccessful) {
          // This is true when the fetch activated new values, and false when the active values
          // were already current.
          val updated = task.result
          Timber.tag("remote-config").d("Config params updated: $updated. Fetch and activate succeeded")
        } else
          Timber.tag("remote-config").d("remote config activating failed")
      }
  }
}
