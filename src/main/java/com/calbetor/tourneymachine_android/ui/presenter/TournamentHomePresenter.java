/*
 * Contract for the tournament home screen: followed teams for a tournament, loading season data
 * into the view, and whether and how to show an interstitial ad.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import android.app.Activity;

import com.calbetor.tourneymachine_android.ui.view.TournamentHomeView;

import java.util.HashSet;

public interface TournamentHomePresenter extends Presenter<TournamentHomeView> {

    HashSet<String> getFollowedTeams(String tournamentId);

    void getSeasonData(String seasonId);

    boolean shouldShowInterstitialAd(String tournamentId);

    void showInterstitial(Activity activity, String adUnitId, String tournamentId, String sport);

}
