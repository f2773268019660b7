// Stand-in for Google Mobile Ads: a banner view that loads nothing and reports no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stays empty. loadAd reports onAdFailedToLoad (no fill) on the main looper. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private AdRequest lastRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdSize(AdSize adSize) {
        // Replacing the size is allowed here. Google Mobile Ads throws IllegalStateException when
        // an AdView's size is set a second time.
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        // The unit id can also be replaced here. The SDK allows only one unit id per AdView.
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /** Test aid, read by no app code: the request of the last loadAd call; null before any. */
    public AdRequest getLastRequestForTest() {
        return lastRequest;
    }

    /** @throws IllegalStateException when the size or the unit id has not been set. */
    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        lastRequest = request;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }
}
