package com.calbetor.tourneymachine_android.ui.presenter;

import android.app.Activity;

import com.calbetor.tourneymachine_android.ui.view.TournamentHomeView;

import java.util.HashSet;

public interface TournamentHomePresenter extends Presenter<TournamentHomeView> {

    /**
     * Returns the followed teams for the given id.
     */
    HashSet<String> getFollowedTeams(String firstId);

    void getSeasonData(String seasonId);

    /**
     * In the implementation, both ad calls go straight to the ads interactor.
     */
    boolean shouldShowInterstitialAd(String tag);

    void showInterstitial(Activity activity, String screenName, String screenClass, String tournamentId);

}
