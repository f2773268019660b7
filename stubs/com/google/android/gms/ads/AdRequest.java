// Stand-in for Google Mobile Ads: a request for one ad, with its targeting.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.Collections;
import java.util.Map;

public class AdRequest {
    private final Map<String, String> customTargeting;
    private final Map<Class<?>, Bundle> networkExtras;

    /**
     * There is no AdRequest.Builder in this stub, unlike Google Mobile Ads.
     */
    protected AdRequest(Map<String, String> customTargeting, Map<Class<?>, Bundle> networkExtras) {
        this.customTargeting = Collections.unmodifiableMap(customTargeting);
        this.networkExtras = Collections.unmodifiableMap(networkExtras);
    }

    @Override
    public String toString() {
        return "AdRequest{targeting=" + customTargeting + ", extras=" + networkExtras.keySet() + "}";
    }
}
