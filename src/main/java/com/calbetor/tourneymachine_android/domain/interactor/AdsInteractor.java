/*
 * Decides whether an interstitial ad is due for a tournament, and loads and shows one.
 */
package com.calbetor.tourneymachine_android.domain.interactor;

import android.app.Activity;

public interface AdsInteractor {

    boolean shouldShowInterstitialAd(String tournamentId);
    void showInterstitial(Activity activity, String adID, String currentTournamentID, String sport);
}
