/*
 * Contract for the scoreboard: loading a game's state, starting live scoring, applying score and
 * settings updates, and exposing the cached data and settings.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.ui.view.ScoreboardView;

import io.reactivex.Single;

public interface ScoreboardPresenter extends Presenter<ScoreboardView> {

    void checkCurrentGameState(String sport, String gameId, String gameDatetime);

    void createNewLiveScoringGame(String sport, String tournamentId, String gameId);

    void processLiveUpdate(String sport, Object gameUpdate);

    void processSettingsLiveUpdate(Object gameSettings);

    Object getCurrentGameData();

    Object getCurrentGameSettings();

    /**
     * Per-sport strategy that checkState uses to fetch a state response, test whether scoring
     * began, and draw it.
     */
    interface GameStateShowing<T> {

        Single<T> getCurrentGameState(String gameId);

        boolean hasScoringStarted(T stateResponse);

        void setupScoreboard(T stateResponse);
    }
}
