/*
 * Lets a screen opt into screen-view analytics by naming itself, with duplicates filtered through
 * the shared GlobalScreenTracker.
 */
package com.calbetor.tourneymachine_android.ui.base

import com.calbetor.tourneymachine_android.ads.ScreenWithAds
import com.calbetor.tourneymachine_android.data.analytics.Analytics
import timber.log.Timber

interface SETScreenTracker {
    val globalScreenTracker: GlobalScreenTracker
    fun getScreenWithAds(): ScreenWithAds = ScreenWithAds.NO_ADS
    fun getScreenName(): String = ""

    fun trackScreenIfNeeded() {
        val currentScreen = getScreenName()
        // An empty name turns tracking off; the global comparison means resuming the same screen
        // logs nothing, while switching screens logs each switch.
        if (currentScreen.isNotEmpty() && currentScreen != globalScreenTracker.lastGlobalScreenName) {
            Analytics.trackScreenView(currentScreen)
            Timber.tag("AnalyticsDebugging").d("Tracked screen: %s", currentScreen)
            globalScreenTracker.lastGlobalScreenName = currentScreen
        }
    }
}
