// Stand-in for Google Mobile Ads: the SDK entry point; there is no ad server to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        // Nothing to initialise: every load reports that no ad was available.
    }
}
