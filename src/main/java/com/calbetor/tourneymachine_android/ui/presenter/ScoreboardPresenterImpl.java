/*
 * Decides what a game's scoreboard shows and keeps the latest game data and settings in memory for
 * the view to read back. checkCurrentGameState picks a sport-specific GameStateShowing. checkState
 * fetches the state off the main thread, then either draws the scored game or, for an unscored
 * one, picks a pre-game, countdown or start-scoring screen from the scheduled time.
 * createNewLiveScoringGame seeds fresh settings and data and posts them in order, and live updates
 * then replace the cached values.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.Constants;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.domain.interactor.LiveScoringInteractor;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameData;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameSettings;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameStateResponse;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameData;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameSettings;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameStateResponse;
import com.calbetor.tourneymachine_android.domain.model.SportsEnum;
import com.calbetor.tourneymachine_android.domain.model.TournamentLSGame;
import com.calbetor.tourneymachine_android.ui.view.ScoreboardView;
import com.calbetor.tourneymachine_android.util.DateTimeUtils;
import com.calbetor.tourneymachine_android.util.TmmStringUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.json.JSONObject;

public class ScoreboardPresenterImpl extends BasePresenter implements ScoreboardPresenter {

    /**
     * Helpers that use this without a check, setScoreboardForNotScoredGame and
     * setupTimeBasedScoreboardAccordingToPeriod, are reached only after an isViewAttached test.
     */
    private ScoreboardView mView;

    /**
     * BaseballGameData or OtherSportsGameData, depending on the sport. It stays null until a state
     * load, a new game or an attached live update sets it.
     */
    private Object mCurrentGameData;

    /**
     * BaseballGameSettings or OtherSportsGameSettings. Unlike the data, settings updates are
     * stored even when no view is attached.
     */
    private Object mCurrentGameSettings;

    @Inject
    LiveScoringInteractor mLiveScoringInteractor;

    public ScoreboardPresenterImpl() {
        super();
        SETourneyApplication.Companion.component().inject(this);
        setContext(SETourneyApplication.Companion.getAppContext());
    }

    @Override
    public void setView(ScoreboardView view) {
        mView = view;
    }

    @Override
    public void onViewDestroy() {
        mView = null;
    }

    @Override
    public void checkCurrentGameState(String sport, String tournamentGameId, String gameTime){
        if (SportsEnum.isBaseball(sport))
            checkState(tournamentGameId, gameTime, new BaseballGameStateShowing());
        else
            checkState(tournamentGameId, gameTime, new OtherSportsGameStateShowing());
    }

    @Override
    public void createNewLiveScoringGame(String sport, String tournamentId, String tournamentGameId) {
        Single<JSONObject> obs1, obs2;
        // The cache is replaced before any request runs, so the getters return the new values even
        // if posting later fails.
        if (SportsEnum.isBaseball(sport)) {
            mCurrentGameSettings = new BaseballGameSettings(sport, "7");
            mCurrentGameData = BaseballGameData.newGameData();
            obs1 = mLiveScoringInteractor.updateGameSettings(tournamentGameId, (BaseballGameSettings) mCurrentGameSettings);
            obs2 = mLiveScoringInteractor.updateGameData(tournamentGameId, (BaseballGameData) mCurrentGameData);
        } else {
            // Other sports take their starting clock from the new settings, so the settings must
            // be built before the data.
            mCurrentGameSettings = OtherSportsGameSettings.newOtherSportsSettings(sport);
            OtherSportsGameSettings gameSettings = (OtherSportsGameSettings) mCurrentGameSettings;
            mCurrentGameData = OtherSportsGameData.newOtherSportsGameData(getInitialClock(gameSettings));
            obs1 = mLiveScoringInteractor.updateGameSettings(tournamentGameId, gameSettings);
            obs2 = mLiveScoringInteractor.updateGameData(tournamentGameId, (OtherSportsGameData) mCurrentGameData);
        }
        // The scored mark uses the id converted by getTMMGameIDFromIScoreID, while settings and
        // data use tournamentGameId as given.
        String tmmGameId = TmmStringUtils.getTMMGameIDFromIScoreID(tournamentGameId);
        TournamentLSGame tlsg = new TournamentLSGame(tournamentId, tmmGameId);
        Single<JSONObject> obsmark = mLiveScoringInteractor.markGameAsScored(tlsg);

        // concat runs settings, then data, then the scored mark, one after another. An error stops
        // the rest. The success callback runs once, after all three requests complete.
        Single.concat(obs1, obs2, obsmark)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    // Reached only after all three posts succeed; the collected JSON responses are
                    // not used.
                    if (isViewAttached(mView))
                        mView.showEditorAfterTappingCTA();
                }, throwable -> {
                    showError(throwable);
                });
    }

    @Override
    public void processLiveUpdate(String sport, Object gameData) {
        // With no view the whole update is dropped, cache included, so getCurrentGameData lags
        // until the next attached update.
        if (isViewAttached(mView)) {
            if (SportsEnum.isBaseball(sport))
                mView.setupBaseballScoreboard((BaseballGameData) gameData);
            else
                setupTimeBasedScoreboardAccordingToPeriod((OtherSportsGameData) gameData);

            mCurrentGameData = gameData;
        }
    }

    private void showError(Throwable throwable) {
        if (isViewAttached(mView))
            mView.showError(throwable.getLocalizedMessage());
    }

    @Override
    public void processSettingsLiveUpdate(Object gameSettings) {
        mCurrentGameSettings = gameSettings;
    }

    @Override
    public Object getCurrentGameData() {
        return mCurrentGameData;
    }

    @Override
    public Object getCurrentGameSettings() {
        return mCurrentGameSettings;
    }

    private String getInitialClock(OtherSportsGameSettings settings) {
        // A countup clock starts at zero; any other clock starts at the full period, so a period
        // length of 20 gives "20:00".
        if (settings.getClockCount().equals("countup"))
            return "0:00";
        else
            return settings.getPeriodLength() + ":00";
    }

    /**
     * T ties each fetched response to the strategy that reads it. The branch runs on the main
     * thread when the response arrives, so the game moment is measured at arrival, not at request
     * time.
     */
    private <T> void checkState(String gameId, String timeScheduled, GameStateShowing<T> showing) {
        showing.getCurrentGameState(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (isViewAttached(mView)) {
                        // Only an unscored game falls back to the scheduled time; a scored game is
                        // drawn from its events whatever the clock says.
                        if (showing.hasScoringStarted(response))
                            showing.setupScoreboard(response);
                        else
                            setScoreboardForNotScoredGame(getMomentInGame(timeScheduled));

                    }
                }, throwable -> {
                    if (isViewAttached(mView))
                        mView.showError(throwable.getLocalizedMessage());
                });
    }

    // A negative difference means the game has not started yet
    private GameMoment getMomentInGame(String timeScheduledInUTC) {
        // The difference is compared directly with MINUTES_FOR_COUNTDOWN, so both must be in the
        // same units. If that constant were 30, then -45 gives BEFORE_GAME, -30 or -10 gives
        // COUNTDOWN_TO_START, and 0 or 5 gives GAME_TIME.
        long timeDifference = DateTimeUtils.timeDifferenceFromNow(timeScheduledInUTC);
        if (-timeDifference > Constants.MINUTES_FOR_COUNTDOWN)
            return GameMoment.BEFORE_GAME;
        else if (timeDifference < 0)
            return GameMoment.COUNTDOWN_TO_START;
        else
            return GameMoment.GAME_TIME;
    }

    private void setScoreboardForNotScoredGame(GameMoment moment) {
        // There is no null check on mView, so callers must already have confirmed the view is
        // attached.
        switch (moment) {
            case BEFORE_GAME:
                mView.setBeforeGameScoreboard();
                break;
            case GAME_TIME:
                mView.showStartScoringCTA();
                break;
            case COUNTDOWN_TO_START:
                mView.showCountdownForGameStart();
                break;
        }
    }

    private void setupTimeBasedScoreboardAccordingToPeriod(OtherSportsGameData data) {
        // Periods that isOneOfGamePeriods recognises get the running-clock board; any other period
        // value gets the stopped board.
        if (TmmStringUtils.isOneOfGamePeriods(data.getPeriod()))
            mView.setupGameTimeScoreboard(data);
        else
            mView.setupGameStoppedScoreboard(data);
    }

    private enum GameMoment {
        BEFORE_GAME, COUNTDOWN_TO_START, GAME_TIME
    }

    /**
     * A non-static inner class, so it can reach the interactor, the view and the presenter's
     * cached fields.
     */
    private class BaseballGameStateShowing implements GameStateShowing<BaseballGameStateResponse> {

        @Override
        public Single<BaseballGameStateResponse> getCurrentGameState(String gameId) {
            return mLiveScoringInteractor.getBaseballGameState(gameId);
        }

        @Override
        public boolean hasScoringStarted(BaseballGameStateResponse stateResponse) {
            // Any recorded event counts as started; an empty event list means scoring has not
            // begun.
            if (stateResponse.getEvents().size() > 0)
                return true;
            else
                return false;
        }

        @Override
        public void setupScoreboard(BaseballGameStateResponse stateResponse) {
            // Reads index 0, so the event list must be non-empty; checkState ensures this by
            // calling hasScoringStarted first.
            BaseballGameData gameData = stateResponse.getEvents().get(0).getData();
            mView.setupBaseballScoreboard(gameData);
            mCurrentGameData = gameData;
            // Cached together with the data so both getters reflect the same loaded state.
            mCurrentGameSettings = stateResponse.getSettings();
        }
    }

    private class OtherSportsGameStateShowing implements GameStateShowing<OtherSportsGameStateResponse> {

        @Override
        public Single<OtherSportsGameStateResponse> getCurrentGameState(String gameId) {
            return mLiveScoringInteractor.getOtherSportsGameState(gameId);
        }

        @Override
        public boolean hasScoringStarted(OtherSportsGameStateResponse stateResponse) {
            if (stateResponse.getEvents().size() > 0)
                return true;
            else
                return false;
        }

        @Override
        public void setupScoreboard(OtherSportsGameStateResponse stateResponse) {
            // Same index-0 rule as the baseball strategy, but drawn through the running-or-stopped
            // period choice.
            OtherSportsGameData gameData = stateResponse.getEvents().get(0).getData();
            setupTimeBasedScoreboardAccordingToPeriod(gameData);
            mCurrentGameData = gameData;
            mCurrentGameSettings = stateResponse.getSettings();
        }
    }
}
