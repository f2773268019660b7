/*
 * Static helpers for banner ads. They build a targeted ad request, supply a listener that only
 * logs, and decide whether ads should appear from a tournament's flag and the subscription state.
 * They also create an AdView centered horizontally.
 */
package com.calbetor.tourneymachine_android.util;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.calbetor.tourneymachine_android.domain.model.TournamentData;

import timber.log.Timber;

public class AdsHelper {

    private static final String TAG = "AdsHelper";

    public static AdRequest newAdRequest(Context context, String tournamentId, String sport,
                                         String IABUSPrivacy_String) {
        AdManagerAdRequest.Builder adRequest = new AdManagerAdRequest.Builder();

        // A non-null US privacy string is passed to the AdMob adapter as a network extra; a null
        // string adds no extras bundle at all.
        if (IABUSPrivacy_String != null) {
            Bundle extras = new Bundle();
            extras.putString("IABUSPrivacy_String", IABUSPrivacy_String);

            adRequest.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }

        // Tournament and sport targeting values are added as given, with no checks here.
        adRequest.addCustomTargeting("Tournament_ID", tournamentId);
        adRequest.addCustomTargeting("Sport", sport);

        // A device id can only be read through a context, so a null context sends the request
        // without Customer_ID targeting.
        if(context != null) {
            adRequest.addCustomTargeting("Customer_ID", Settings.getUserDeviceId(context));
        }

        return adRequest.build();
    }

    /**
     * Each call returns a new listener that only logs load success or failure under the AdsHelper
     * tag; it takes no other action.
     */
    public static AdListener defaultAdListener() {
        return new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Timber.tag(TAG).d("DFP ad - onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
                Timber.tag(TAG).d("DFP ad - onAdFailedToLoad: %s", errorCode);
            }
        };
    }

    /**
     * All three conditions must hold: for example, a tournament with ads flagged, but with a
     * subscription purchased, gives false.
     */
    public static boolean adsShouldBeShown(TournamentData torn) {
        return  torn != null &&
                torn.getShowAdsFlag() &&
                !TmmPreferences.subscriptionPurchased();
    }

    /**
     * No tournament flag is checked here; only the subscription state decides.
     */
    public static boolean adsShouldBeShown() {
        return !TmmPreferences.subscriptionPurchased();
    }

    public static AdView getAdView(Context context) {
        AdView adView = new AdView(context);
        // These are LinearLayout parameters, so the horizontal centering applies when the view
        // sits inside a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        adView.setLayoutParams(params);

        return adView;
    }
}
