// Stand-in for Google Mobile Ads: callbacks of a banner's load.
package com.google.android.gms.ads;

/**
 * Google Mobile Ads' AdListener also has onAdClicked, onAdOpened and onAdClosed; this stub lacks
 * them.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }
}
