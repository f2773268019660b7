/*
 * Loads a team's potential bracket games through the tournament interactor and pushes the result
 * to the attached view. The work runs on the io scheduler and results come back on the main
 * thread. The view is set by setView and cleared by onViewDestroy, and any result arriving after
 * that is dropped. On success, the view gets the response, then the facility names for the win and
 * loss paths. On error it gets the message. In both cases, a refresh-driven call ends with
 * onListRefreshed.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.ui.view.PotentialBracketGamesView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PotentialBracketGamesPresenterImpl extends BasePresenter implements PotentialBracketGamesPresenter {

    @Inject
    TournamentInteractor mTournamentInteractor;

    private PotentialBracketGamesView mView;

    public PotentialBracketGamesPresenterImpl() {
        // Injection runs in the constructor, so mTournamentInteractor is set before any load can
        // be started.
        SETourneyApplication.Companion.component().inject(this);
    }

    @Override
    public void setView(PotentialBracketGamesView view) {
        mView = view;
    }

    @Override
    public void onViewDestroy() {
        mView = null;
    }

    @Override
    public void getPotentialBracketGames(String tournamentId, String teamId, boolean isListRefreshed) {
        mTournamentInteractor.getPotentialBracketGames(tournamentId, teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(potentialBracketGameResponse -> {
                    if (isViewAttached(mView)) {
                        mView.setPotentialOpponentsData(potentialBracketGameResponse);
                        // Without if-win data, the view receives an empty name and no facility
                        // lookup is made; the loss branch below follows the same rule.
                        String ifWinFacilityName = potentialBracketGameResponse.isThereIfWinData() ?
                                mTournamentInteractor.getFacilityName(potentialBracketGameResponse
                                        .getFacilityIdIfWin()) : "";
                        String ifLossFacilityName = potentialBracketGameResponse.isThereIfLossData() ?
                                mTournamentInteractor.getFacilityName(potentialBracketGameResponse
                                        .getFacilityIdIfLoss()) : "";
                        mView.setLocationNames(ifWinFacilityName, ifLossFacilityName);
                        // Called on both the success and the error path, so a refresh started by
                        // the list always ends, whatever the outcome.
                        if (isListRefreshed) {
                            mView.onListRefreshed();
                        }
                    }
                }, throwable -> {
                    if (isViewAttached(mView)) {
                        mView.showError(throwable.getLocalizedMessage());
                        if (isListRefreshed) {
                            mView.onListRefreshed();
                        }
                    }
                });
    }
}
