/*
 * Decides whether a tournament's interstitial ad is due, and loads and shows it.
 */
package com.calbetor.tourneymachine_android.ads

import android.app.Activity

interface AdsInteractor {
    fun shouldShowInterstitialAd(tournamentId: String, timeToShowAd: Int): Boolean
    fun showInterstitialAd(context: Activity, unitId: String, tournamentId: String, sport: String)
}
