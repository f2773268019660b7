/*
 * Splash ad listener built on the shared AdsHelper listener with the label "Splash Ad". On load it
 * runs the base handling, sets adLoaded to true before calling the load callback, so that callback
 * already sees the flag; on impression it runs the base handling, then the impression callback.
 */
package com.calbetor.tourneymachine_android.launch

import androidx.compose.runtime.MutableState
import com.calbetor.tourneymachine_android.ads.AdsHelper

class SplashAdListener internal constructor(
	private val onSplashAdLoaded: () -> Unit,
	private val adLoaded: MutableState<Boolean>,
	private val onSplashAdImpression: () -> Unit,
	adUnitId: String
): AdsHelper.SETourneyAdListener(
	adUnitId,
	"Splash Ad"
) {
	override fun onAdLoaded() {
		super.onAdLoaded()
		adLoaded.value = true
		onSplashAdLoaded()
	}

	override fun onAdImpression() {
		super.onAdImpression()
		onSplashAdImpression()
	}
}
