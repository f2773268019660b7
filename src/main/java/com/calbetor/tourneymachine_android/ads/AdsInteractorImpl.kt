package com.calbetor.tourneymachine_android.ads

import android.app.Activity

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.calbetor.tourneymachine_android.util.Settings

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import timber.log.Timber

class AdsInteractorImpl : AdsInteractor {

    companion object {
        /**
         * Shared string: part of the Shared Preferences key that has the date-time when the
         * interstitial ad was shown the last time
         */
        private const val TIME_LAST_AD_SHOWN = "TimeLastAdShown_"
    }

    private var interstitialAd: InterstitialAd? = null

    override fun shouldShowInterstitialAd(tournamentId: String, timeToShowAd: Int): Boolean {
        // A zero or negative interval turns interstitials off completely.
        if (timeToShowAd <= 0) return false
        val now = Calendar.getInstance()
        val threshold = getDateTimeLastAdShown(tournamentId)
        // The threshold is the last show time plus the interval in seconds. For example, 10:00:00
        // plus 300 gives 10:05:00.
        threshold.add(Calendar.SECOND, timeToShowAd)
        // This formatting is only for the log line. The decision compares epoch millis, so it
        // stays correct across midnight.
        val df = SimpleDateFormat("HH:mm:ss", Locale.US)
        val strNow = df.format(now.time)
        val strThreshold = df.format(threshold.time)
        // The comparison is strict, so the ad is allowed only after the threshold, not exactly at
        // it.
        val showAd = now.timeInMillis > threshold.timeInMillis
        Timber.tag("InterstitialTAG").d("Now: $strNow | Threshold: $strThreshold | Show? $showAd")
        return showAd
    }

    override fun showInterstitialAd(context: Activity, unitId: String, tournamentId: String, sport: String) {
        // An ad still held blocks further loads until it has been shown.
        if (interstitialAd != null) return
        InterstitialAd.load(
            context,
            unitId,
            AdsHelper.newAdRequest(context, tournamentId, sport),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    this@AdsInteractorImpl.interstitialAd = ad

                    // Save last timestamp that the interstitial ad was shown
                    setInterstitialShown(tournamentId)

                    // Show the interstitial ad
                    this@AdsInteractorImpl.interstitialAd?.show(context)
                    this@AdsInteractorImpl.interstitialAd = null

                    // Log loaded ad in retrieving the actual ad serving in logcat, for debugging
                    AdsHelper.logLoadedAd(unitId, "Interstitial")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Nothing is persisted on failure, so the next check may try again straight
                    // away.
                    interstitialAd = null

                    // Log error on a failed ad in retrieving the actual error and its cause in logcat, for debugging
                    AdsHelper.logFailedToLoadAd(unitId, loadAdError)
                }
            })
    }

    /**
     * Persist the timestamp when the interstitial ad was shown
     */
    private fun setInterstitialShown(tournamentId: String) {
        val now = Calendar.getInstance()
        setDateTimeLastAdShown(tournamentId, now)
    }

    /**
     * Get last date-time when the interstitial ad was shown (returns `7 days ago` if not found)
     */
    private fun getDateTimeLastAdShown(tournamentId: String): Calendar {
        val lastAdShown = Calendar.getInstance()
        // The seven-day default lets the first check pass for any interval shorter than 604800
        // seconds.
        lastAdShown.add(Calendar.DAY_OF_MONTH, -7)
        val sharedPref = Settings.getSharedPreferences()
        if (sharedPref.contains(TIME_LAST_AD_SHOWN + tournamentId)) {
            val lastTime = sharedPref.getLong(TIME_LAST_AD_SHOWN + tournamentId, 0)
            // A stored value of zero or less keeps the seven-day default.
            if (lastTime > 0) lastAdShown.timeInMillis = lastTime
        }
        return lastAdShown
    }

    /**
     * Persist the given date-time as the last moment that we showed the interstitial ad
     */
    private fun setDateTimeLastAdShown(tournamentId: String, lastAdShown: Calendar) {
        val sharedPref = Settings.getSharedPreferences()
        val editor = sharedPref.edit()
        editor.putLong(TIME_LAST_AD_SHOWN + tournamentId, lastAdShown.timeInMillis)
        // apply() persists in the background but updates preferences in memory at once, so the
        // next read sees it.
        editor.apply()
    }
}
