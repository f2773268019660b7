/*
 * Runs the main screen by handing tournament work to the injected TournamentInteractor and
 * purchase queries to the BillingClientWrapper, and reports to a MainView that may be detached.
 * Push-notification loads run on the io scheduler and deliver on the main thread, where each
 * callback first checks that the view is still attached. The subscription flag and the session
 * counter are stored through TmmPreferences.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.android.billingclient.api.Purchase;
import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.TourneyMobileApplication;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.domain.model.TournamentData;
import com.calbetor.tourneymachine_android.ui.view.MainView;
import com.calbetor.tourneymachine_android.util.TmmPreferences;
import com.calbetor.tourneymachine_android.util.billing.BillingClientWrapper;
import com.calbetor.tourneymachine_android.util.billing.OnQueryActivePurchasesListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MainPresenterImpl extends BasePresenter implements MainPresenter {

    /**
     * Null until setView and again after onViewDestroy, so every use below is guarded by
     * isViewAttached.
     */
    private MainView mView;

    @Inject
    TournamentInteractor mTournamentInteractor;

    @Inject
    BillingClientWrapper billingClientWrapper;

    public MainPresenterImpl() {
        super();
        setContext(TourneyMobileApplication.getContext());
        // This fills mTournamentInteractor and billingClientWrapper, and every other method
        // dereferences them.
        TourneyMobileApplication.component(mContext).inject(this);
    }

    @Override
    public void setView(MainView view) {
        mView = view;
    }

    @Override
    public void onViewDestroy() {
        mView = null;
    }

    @Override
    public void setSelectedTournament(String tournamentId) {
        mTournamentInteractor.setSelectedTournament(tournamentId);
    }

    @Override
    public TournamentData getSelectedTournament() {
        return mTournamentInteractor.getSelectedTournament();
    }

    @Override
    public void getTournamentDataUponTeamPushNofification(String tournamentId, String sender) {
        // The loaded tournament data is ignored. A successful load only opens the sender's team
        // page, and any failure shows the loading error.
        mTournamentInteractor.getTournamentData(tournamentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    if(isViewAttached(mView))
                        mView.showTeamPage(sender);
                }, throwable -> {
                    showError();
                });
    }

    @Override
    public void getTournamentDataUponSponsorPushNofification(String tournamentId) {
        mTournamentInteractor.getTournamentData(tournamentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    if(isViewAttached(mView))
                        mView.showInboxPage();
                }, throwable -> {
                    showError();
                });
    }

    @Override
    public void saveToRecentTournaments(String tournamentId) {
        mTournamentInteractor.addRecentTournament(tournamentId);
    }

    @Override
    public void checkSubscriptionState() {
        billingClientWrapper.queryActivePurchases(new OnQueryActivePurchasesListener() {

            @Override
            public void onSuccess(List<? extends Purchase> purchases) {
                // With no active purchases there is no subscription, so the flag is cleared
                // without asking the wrapper to validate anything.
                if (purchases.isEmpty()) {
                    TmmPreferences.setSubscriptionPurchased(false);
                    return;
                }

                // Otherwise the stored flag becomes whatever checkIfHasValidPurchases reports for
                // the non-empty list.
                TmmPreferences.setSubscriptionPurchased(billingClientWrapper.checkIfHasValidPurchases(purchases));

            }

            @Override
            public void onFailure(BillingClientWrapper.Error error) {
                // On failure the stored flag keeps its previous value and only the debug message
                // is logged.
                Timber.e(error.getDebugMessage());
            }
        });
    }

    @Override
    public void promoteSubscriptionIfApplicable(TournamentData data) {
        boolean shouldPromoteSubscription = false;
        // For example, a stored 3 gives 3 % 3 == 0, so the promotion can show and 4 is written
        // back; a stored 4 or 5 shows nothing.
        int runningSessionNumber = TmmPreferences.runningSessionNumber();

        // The promotion is shown on every third session
        if (runningSessionNumber % 3 == 0) {
            shouldPromoteSubscription = true;
        }

        // Because of short-circuit order, data is dereferenced only when the view is attached and
        // this is a promotion session.
        if (isViewAttached(mView) && shouldPromoteSubscription && data.getShowAdsFlag()) {
            mView.showSubscriptionPromotion();
        }

        // The counter advances on every call, whether or not the promotion was shown or a view was
        // attached.
        runningSessionNumber++;
        TmmPreferences.setRunningSessionNumber(runningSessionNumber);
    }

    @Override
    public void syncSFMCAttributes() {
        mTournamentInteractor.syncSFMCAttributes();
    }

    private void showError() {
        if(isViewAttached(mView))
            mView.showError(getString(R.string.loading_tournament_error));
    }
}
