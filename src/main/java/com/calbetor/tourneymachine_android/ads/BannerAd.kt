/*
 * Compose banner that creates one AdView sized and routed by the given ScreenWithAds, then loads a
 * request targeted at the tournament and sport.
 */
package com.calbetor.tourneymachine_android.ads

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.google.android.gms.ads.AdView

@Composable
fun BannerAd(
    screen: ScreenWithAds,
    tournamentId: String,
    sport: String
) {
    // AndroidView runs the factory only when the view is first created, so recomposing with new
    // arguments does not reload the ad.
    AndroidView(
        factory = { context ->
            AdView(context)
                .apply {
                    setAdSize(screen.adSize)
                    adUnitId = screen.adUnitId
                    adListener = AdsHelper.SETourneyAdListener(screen.adUnitId, screen.name)
                    loadAd(AdsHelper.newAdRequest(context, tournamentId, sport))
                }
        },
        modifier = Modifier.fillMaxWidth()
    )
}
