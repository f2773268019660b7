/*
 * Exposes remote-config values for ad display, button and progress-bar colors, and app updates,
 * each with a local default. Every value is read through one Koin-injected RemoteConfigManager.
 * All properties except adDurationInSeconds are read once, when the object is first accessed, so
 * later config changes don't reach them. adDurationInSeconds is re-read on every access.
 */
package com.calbetor.tourneymachine_android.launch

import com.calbetor.tourneymachine_android.data.RemoteConfigManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object FirebaseRCValues : KoinComponent {
    private const val MAX_DURATION = 5
    /**
     * Resolved by Koin on first use. The eager properties below use it during object
     * initialization, so Koin must be started before this object is touched.
     */
    private val manager: RemoteConfigManager by inject()


    val popupEnabled: Boolean = manager.getBool("enableAdPage", false)
    val adUnitID: String = manager.getString("adUnitId", "YOUR_AD_UNIT_ID")

    // Falls back to 3 seconds when the remote value is outside 1..MAX_DURATION.
    val adDurationInSeconds: Long
        get() {
            val value = manager.getLong("adDurationInSeconds", 3L)
            // For example, a remote 7 or 0 gives 3, while a remote 5 gives 5.
            return if (value in 1L..MAX_DURATION) value else 3L
        }
    val defaultButtonPrimaryColor: String = manager.getString("defaultButtonPrimaryColorHex", "#000000")
    val defaultButtonLabelColor: String = manager.getString("defaultButtonLabelColorHex", "#FFFFFF")
    val defaultProgressBarColor: String = manager.getString("defaultProgressBarColorHex", "#FF0000")
    val enableAdInterval: Boolean = manager.getBool("enableAdInterval", true)
    val adIntervalInHours: Long = manager.getLong("adIntervalInHours", 24L)
    val defaultButtonText: String = manager.getString("defaultButtonText", "SKIP")
    val storeVersionForAppUpdates: String = manager.getString("app_upd_store_version", "")
    /**
     * Defaults to "not_required" when the key is absent.
     */
    val appUpdateType: String = manager.getString("app_upd_update_type", "not_required")

}
