/*
 * Posts score and settings edits through the injected LiveScoringInteractor, picking the baseball
 * or other-sports model from the sport string. Both posts run on the io scheduler and report on
 * the main thread. A success hides the view's loader, a failure shows the throwable's localized
 * message, and the JSON response is never read.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.domain.interactor.LiveScoringInteractor;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameData;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameSettings;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameData;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameSettings;
import com.calbetor.tourneymachine_android.domain.model.SportsEnum;
import com.calbetor.tourneymachine_android.ui.view.ScoreboardEditorView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.json.JSONObject;

public class ScoreboardEditorPresenterImpl extends BasePresenter implements ScoreboardEditorPresenter {

    private ScoreboardEditorView mView;

    @Inject
    LiveScoringInteractor mLiveScoringInteractor;

    public ScoreboardEditorPresenterImpl() {
        super();
        SETourneyApplication.Companion.component().inject(this);
        setContext(SETourneyApplication.Companion.getAppContext());
    }

    @Override
    public void setView(ScoreboardEditorView view) {
        mView = view;
    }

    @Override
    public void onViewDestroy() {
        mView = null;
    }

    @Override
    public void postGameUpdate(String sport, String gameId, Object gameData) {
        Single<JSONObject> observable;

        // gameData must match the sport: BaseballGameData for baseball, OtherSportsGameData for
        // anything else. Otherwise the cast throws ClassCastException in the caller before any
        // request is made.
        if (SportsEnum.isBaseball(sport))
            observable = mLiveScoringInteractor.updateGameData(gameId, (BaseballGameData) gameData);
        else
            observable = mLiveScoringInteractor.updateGameData(gameId, (OtherSportsGameData) gameData);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onJSONObjectSubscriberSuccess, this::subscriberError);
    }

    @Override
    public void postSettingsUpdate(String sport, String gameId, Object gameSettings) {
        Single<JSONObject> observable;

        // The same rule applies to settings: BaseballGameSettings for baseball,
        // OtherSportsGameSettings otherwise.
        if (SportsEnum.isBaseball(sport))
            observable = mLiveScoringInteractor.updateGameSettings(gameId, (BaseballGameSettings) gameSettings);
        else
            observable = mLiveScoringInteractor.updateGameSettings(gameId, (OtherSportsGameSettings) gameSettings);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onJSONObjectSubscriberSuccess, this::subscriberError);

    }

    /**
     * Adapter so the method reference matches the Single's success type; the response is dropped.
     */
    private void onJSONObjectSubscriberSuccess(JSONObject response) {
        subscriberSuccess();
    }

    private void subscriberSuccess() {
        // The view may have been destroyed while the request ran; without this check the callback
        // would hit a null mView.
        if (isViewAttached(mView))
            mView.hideLoader();
    }

    private void subscriberError(Throwable throwable) {
        // If no view is attached when the error arrives, the error is not shown anywhere.
        if (isViewAttached(mView))
            mView.showError(throwable.getLocalizedMessage());
    }
}
