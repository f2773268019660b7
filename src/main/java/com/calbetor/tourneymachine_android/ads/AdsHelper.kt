package com.calbetor.tourneymachine_android.ads

import android.content.Context
import android.os.Bundle

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.calbetor.tourneymachine_android.domain.model.TournamentData
import com.calbetor.tourneymachine_android.util.Settings
import com.calbetor.tourneymachine_android.util.TmmPreferences
import com.calbetor.tourneymachine_android.util.privacy.OTHelper

import timber.log.Timber

object AdsHelper {
    private const val TAG = "AdsHelper"

    /**
     * Show a banner ad in Compose views
     *
     * @param screen argument with screen ID and screen size
     * @param adView Compose "container" where the new instance of the AdView will be cast
     * @param tournamentId tournament ID where the ad is being displayed, if applies
     * @param sport sport ID of the tournament where the ad is being displayed, if applies
     */
    fun showBannerAd(screen: ScreenWithAds, adView: ComposeView, tournamentId: String = "", sport: String = "") {
        showSingleBannerAd(screen, adView, tournamentId, sport)
    }

    /**
     * Show a banner ad in a Compose recycler view
     *
     * @param screen argument with screen ID and screen size
     * @param adView Compose "container" where the new instance of the AdView will be cast
     * @param tournamentId tournament ID where the ad is being displayed, if applies
     * @param sport sport ID of the tournament where the ad is being displayed, if applies
     */
    fun showBannerAdInList(
        screen: ScreenWithAds,
        adView: ComposeView,
        tournamentId: String = "",
        sport: String = "",
        bannerRow: Int = 0
    ) {
        // Rows 2 and 3 share suffix "1", and rows 9 and 15 get "2" and "3". Any other row keeps
        // the base unit ID with no suffix.
        val suffix = when (bannerRow) {
            2, 3 -> "1"
            9 -> "2"
            15 -> "3"
            else -> ""
        }
        showSingleBannerAd(screen, adView, tournamentId, sport, suffix)
    }

    /**
     * Make the AdRequest object, to be used in the AdView
     *
     * @param context context instance where the request will happen (view, activity, app)
     * @param tournamentId tournament ID where the ad is being displayed, if applies
     * @param sport sport ID of the tournament where the ad is being displayed, if applies
     * @return AdRequest object
     */
    fun newAdRequest(context: Context, tournamentId: String = "", sport: String = ""): AdRequest {
        // A new request is built on every call, so the privacy string and device ID are read at
        // load time, not cached.
        return AdManagerAdRequest.Builder()
            .let { builder ->
                // One Trust
                Bundle().apply {
                    // The US privacy string travels in the AdMob adapter's network extras under
                    // the IAB key name.
                    putString("IABUSPrivacy_String", OTHelper.otPrivacyString())
                }.run {
                    builder.addNetworkExtrasBundle(AdMobAdapter::class.java, this)
                }

                // Custom targeting
                builder.addCustomTargeting("Tournament_ID", tournamentId)
                builder.addCustomTargeting("Sport", sport)

                // User Device Id
                builder.addCustomTargeting("Customer_ID", Settings.getUserDeviceId(context))

                //  Returned value
                builder
            }
            .run { build() }
    }

    /**
     * @return true if user has not bought a subscription
     */
    fun adsShowingBcNoSubscription(): Boolean {
        // This is the exact inverse of adsNotShowingSubPurchased; both read the same purchase
        // flag.
        return !TmmPreferences.subscriptionPurchased()
    }

    /**
     * The older screens' check: ads show for a tournament that allows them while no subscription
     * is bought; no tournament, no ads.
     */
    fun adsShouldBeShown(tournamentData: TournamentData?): Boolean {
        return tournamentData != null && tournamentData.showAdsFlag && adsShowingBcNoSubscription()
    }

    /** The older screens' check where no tournament is open: only the subscription decides. */
    fun adsShouldBeShown(): Boolean = adsShowingBcNoSubscription()

    fun adsNotShowingSubPurchased(): Boolean {
        return TmmPreferences.subscriptionPurchased()
    }

    /**
     * Log loaded ad info, also for retrieving the actual ad serving, for debugging
     *
     * @param adUnitId ad id string
     * @param screenName screen where the banner is being displayed
     */
    fun logLoadedAd(adUnitId: String, screenName: String) {
        Timber.tag(TAG).d("Admob ad - onAdLoaded: serving $adUnitId on screen $screenName")
    }

    /**
     * Log error on a failed ad, to retrieve the actual error and its cause, for debugging
     *
     * @param adUnitId ad id string
     * @param error ad error
     */
    fun logFailedToLoadAd(adUnitId: String, error: LoadAdError) {
        Timber.tag(TAG).e("Admob ad - onAdFailedToLoad: ad $adUnitId, error: %s", error)
    }

    /**
     * Cast a new instance of a banner ad into a compose view
     *
     * @param screen argument with screen ID and screen size
     * @param adView Compose "container" where the new instance of the AdView will be cast
     * @param tournamentId tournament ID where the ad is being displayed, if applies
     * @param sport sport ID of the tournament where the ad is being displayed, if applies
     * @param suffixForAdUnitId string suffix for ad unit Id
     */
    private fun showSingleBannerAd(
        screen: ScreenWithAds,
        adView: ComposeView,
        tournamentId: String = "",
        sport: String = "",
        suffixForAdUnitId: String = ""
    ) {
        // setContent replaces earlier content, so each call creates a fresh AdView and starts a
        // new load.
        adView.setContent {
            AndroidView(
                factory = { context ->
                    AdView(context)
                        .apply {
                            setAdSize(screen.adSize)
                            // With an empty suffix the unit ID is just the screen's ID. With
                            // suffix "1", the schedule ID ends "_01".
                            adUnitId = screen.adUnitId + suffixForAdUnitId
                            // This reads back the suffixed ID just assigned, so logs name the
                            // exact unit that was requested.
                            adListener = SETourneyAdListener(adUnitId, screen.name)
                            // The size and unit ID must be set before loadAd, or the AdView cannot
                            // build the request.
                            loadAd(newAdRequest(context, tournamentId, sport))
                        }
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    /**
     * Listener class for Ad events
     */
    open class SETourneyAdListener(private val adUnitId: String, private val screenName: String) : AdListener() {
        /**
         * The base behaviour runs first, then logging, for both load and failure events.
         */
        override fun onAdLoaded() {
            super.onAdLoaded()
            logLoadedAd(adUnitId, screenName)
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            logFailedToLoadAd(adUnitId, loadAdError)
        }
    }
}
