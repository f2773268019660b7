/*
 * Presenter for the tournament home screen, with three interactors injected in its constructor.
 * Followed teams and both ad methods pass straight through to their interactors. getSeasonData
 * calls a suspending season lookup from RxJava and sends the result or error text to the view on
 * the main thread. Results that arrive after onViewDestroy has cleared the view are dropped.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import android.app.Activity;

import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.domain.interactor.AdsInteractor;
import com.calbetor.tourneymachine_android.domain.interactor.SeasonInteractor;
import com.calbetor.tourneymachine_android.team.TeamInteractor;
import com.calbetor.tourneymachine_android.ui.view.TournamentHomeView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class TournamentHomePresenterImpl extends BasePresenter implements TournamentHomePresenter {

    @Inject
    TeamInteractor mTeamInteractor;

    @Inject
    SeasonInteractor mSeasonInteractor;

    @Inject
    AdsInteractor mAdsInteractor;

    private TournamentHomeView mView;

    public TournamentHomePresenterImpl() {
        // Injection runs in the constructor, so all three interactors are set before any method is
        // called.
        SETourneyApplication.Companion.component().inject(this);
    }

    @Override
    public void setView(TournamentHomeView view) {
        mView = view;
    }

    @Override
    public void onViewDestroy() {
        mView = null;
    }

    @Override
    public HashSet<String> getFollowedTeams(String tournamentId) {
        return mTeamInteractor.getFollowedTeams(tournamentId);
    }

    @Override
    public void getSeasonData(String seasonId) {
        // Loads on the io scheduler and reports back on the main thread. getSeasonData suspends,
        // so the io thread blocks on it; a JSONException is the error, with its message.
        Single.fromCallable(() -> BuildersKt.<JSONObject>runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> {
                            try {
                                // The continuation comes from runBlocking, which lets this Java
                                // lambda call the suspending interactor method.
                                return mSeasonInteractor.getSeasonData(seasonId, continuation);
                            } catch (JSONException e) {
                                // Kotlin function types declare no checked exceptions, so the
                                // JSONException is wrapped in an unchecked one that carries the
                                // same message.
                                throw new IllegalStateException(e.getLocalizedMessage(), e);
                            }
                        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(seasonResponse -> {
                    if (isViewAttached(mView)) {
                        mView.buildSeasonItem(seasonResponse);
                    }
                }, throwable -> {
                    if (isViewAttached(mView)) {
                        mView.showSeasonError(throwable.getLocalizedMessage());
                    }
                });
    }

    @Override
    public boolean shouldShowInterstitialAd(String tournamentId) {
        // Delegates the decision to the ads interactor for this tournament.
        return mAdsInteractor.shouldShowInterstitialAd(tournamentId);
    }

    @Override
    public void showInterstitial(Activity activity, String adUnitId, String tournamentId, String sport) {
        mAdsInteractor.showInterstitial(activity, adUnitId, tournamentId, sport);
    }


}
