/*
 * Common base for the tournament screens. It injects the tournament interactor and cache, binds
 * views with ButterKnife, and sets up optional pull-to-refresh. It records the selected
 * tournament's ID in idTournament on view creation and on every resume. loadTournament reuses the
 * interactor's current tournament when its ID matches and otherwise fetches it in the background.
 * Either way the result goes to the loadData(Tournament) hook that subclasses override. It also
 * tracks screen views for analytics, skipping repeats and screens listed as pager tabs, and
 * decides whether an ad banner shows.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.ads.AdsHelper;
import com.calbetor.tourneymachine_android.ads.ScreenWithAds;
import com.calbetor.tourneymachine_android.data.analytics.Analytics;
import com.calbetor.tourneymachine_android.data.model.Tournament;
import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.domain.model.TournamentData;
import com.calbetor.tourneymachine_android.ui.UserMessages;
import com.calbetor.tourneymachine_android.util.CrashlyticsManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Base fragment which helps get tournament data and basic setup such as butterknife binding
 * It is also responsible for binding data in swipe to refresh layout
 */
public abstract class TmmBaseFragment extends Fragment {

    private static final String TAG = TmmBaseFragment.class.getName();

    /**
     * The last name sent from onResume; a resume with the same name is not tracked again.
     */
    protected String mLastScreenName;

    /**
     * Nullable because only layouts that contain the pulltorefresh view get a refresh layout;
     * every use checks for null.
     */
    @Nullable
    @BindView(R.id.pulltorefresh)
    SwipeRefreshLayout mRefreshLayout;

    @Inject
    CacheRepository cacheRepository;

    @Inject
    TournamentInteractor mTournamentInteractor;

    protected TournamentData mTournamentData;
    /**
     * Stays null until a selected tournament exists, and loadTournament does nothing in that case.
     */
    protected String idTournament;

    public TmmBaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SETourneyApplication.Companion.component().injectFragment(this);
    }

    @CallSuper
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Binding comes first so mRefreshLayout is set, or left null, before it is checked below.
        ButterKnife.bind(this, v);
        loadTournamentData();
        if (null != mRefreshLayout) {//Only show refresh layout on screen where it is set
            mRefreshLayout.setColorSchemeResources(R.color.accent_color, R.color.accent_color, R.color.accent_color);
            // The same accent color is passed three times, so the spinner never changes color.
            mRefreshLayout.setOnRefreshListener(this::refresh);
        }
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume so idTournament follows whatever tournament is selected at that
        // moment.
        loadTournamentData();
        final String screenName = getScreenName();
        // For example, resuming with "Team Home" twice in a row tracks it once; resuming with ""
        // or "Division Standings" never tracks.
        if (shouldTrackScreen(screenName)) {
            Analytics.INSTANCE.trackScreenView(screenName);
            mLastScreenName = screenName;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracked only when the screen becomes visible while already resumed, and without the
        // duplicate or pager-tab checks that onResume applies.
        if (isVisibleToUser && isResumed()) {
            Analytics.INSTANCE.trackScreenView(getScreenName());
        }
    }

    protected void loadTournamentData() {
        mTournamentData = mTournamentInteractor.getSelectedTournament();
        // When there is no selection, idTournament keeps its previous value, which may still be
        // null.
        if (mTournamentData != null)
            idTournament = mTournamentData.getmIdTournament();
        CrashlyticsManager.INSTANCE.log("Tournament id: " + idTournament);
    }

    protected void loadTournament() {
        Tournament tournament = mTournamentInteractor.getCurrentTournament();
        // The interactor's cached tournament is used only if its ID equals idTournament; otherwise
        // a fetch is made.
        if (tournament != null && idTournament != null && idTournament.equals(tournament.getId())) {
            loadData(tournament);
        } else {
            if (idTournament != null) {
                // Fetches on the IO scheduler and delivers on the main thread, so loadData can
                // touch views. The result is stored as the current tournament before it is passed
                // to loadData.
                mTournamentInteractor
                        .getTournament(idTournament, execPathWithRealClassName("loadTournament"))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                tournamentResponse -> {
                                    mTournamentInteractor.setCurrentTournament(tournamentResponse);
                                    loadData(tournamentResponse);
                                },
                                throwable -> {
                                    showSubscriberError(throwable.getLocalizedMessage());
                                    Timber.tag(TAG).e("loadTournament: %s", throwable.getLocalizedMessage());
                                }
                        );
            }
        }
    }

    /**
     * No-op hooks for subclasses; the Tournament variant receives whatever loadTournament
     * resolves.
     */
    protected void loadData() {
    }

    protected void loadData(Tournament tournament) {
    }

    /**
     * The success handler only stops the spinner; it does not call setCurrentTournament or
     * loadData.
     */
    protected void refresh() {
        mTournamentInteractor
                .getTournament(idTournament, execPathWithRealClassName("refresh"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        tournamentResponse -> {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        },
                        throwable -> {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.setRefreshing(false);
                            }
                            showSubscriberError(throwable.getLocalizedMessage());
                        }
                );
    }

    /**
     * Defaults to no ads; subclasses that return a screen type can have a banner.
     */
    protected ScreenWithAds getScreenWithAds() {
        return ScreenWithAds.NO_ADS;
    }

    protected boolean defineAdShowing(ComposeView mAdsBannerPlaceholder) {
        // A banner is shown only when the screen declares an ad type and AdsHelper allows ads for
        // the selected tournament; the placeholder is hidden otherwise.
        boolean showAd = getScreenWithAds() != ScreenWithAds.NO_ADS && AdsHelper.INSTANCE.adsShouldBeShown(mTournamentData);
        mAdsBannerPlaceholder.setVisibility(showAd ? View.VISIBLE : View.GONE);
        if (showAd) {
            AdsHelper.INSTANCE.showBannerAd(getScreenWithAds(), mAdsBannerPlaceholder, idTournament, mTournamentData.getSport());
        }
        return showAd;
    }

    protected String getScreenName() {
        return "";
    }

    private boolean shouldTrackScreen(String screenName) {
        return !screenName.isEmpty() && !screenName.equals(mLastScreenName) && fragmentIsNotInViewPager(screenName);
    }

    /**
     * Returns false for the listed names, so those screens are never tracked from onResume.
     */
    private boolean fragmentIsNotInViewPager(String screenName) {
        return !screenName.equals("Division List") &&
                !screenName.equals("Complexes") &&
                !screenName.equals("Messages Inbox") &&
                !screenName.equals("Tournament More") &&
                !screenName.equals("Division Schedule") &&
                !screenName.equals("Division Standings") &&
                !screenName.equals("Division Brackets");
    }

    /**
     * Errors are shown only when a refresh layout exists. If showing one throws
     * IllegalArgumentException, a dialog is tried instead.
     */
    private void showSubscriberError(String errorMessage) {
        if (mRefreshLayout != null) {
            try {
                UserMessages.showError(errorMessage, mRefreshLayout);
            } catch (IllegalArgumentException e) {
                showAlternativeErrorMessage();
            }
        }
    }

    /**
     * Any failure of the fallback dialog is only logged, so reporting an error can never crash the
     * screen.
     */
    private void showAlternativeErrorMessage() {
        try {
            CrashlyticsManager.INSTANCE
                    .log("Second attempt to show error message in loading tournament " + idTournament);
            UserMessages.showOkMessage(getActivity(),
                    R.string.app_name, R.string.loading_tournament_error);
        } catch (Exception e) {
            CrashlyticsManager.INSTANCE.log(e.getLocalizedMessage());
        }
    }

    /**
     * Tags requests with the concrete class; for example, TeamFragment loading gives
     * "TmmBaseFragment(TeamFragment)/loadTournament".
     */
    private String execPathWithRealClassName(String currentMethodName) {
        return "TmmBaseFragment(" + getClass().getSimpleName() + ")/" + currentMethodName;
    }
}
