/*
 * Scoreboard screen contract with separate setups for before the game, for baseball, and for other
 * sports either stopped or running on game time, plus a start countdown, start-scoring prompts and
 * errors.
 */
package com.calbetor.tourneymachine_android.ui.view;

import com.calbetor.tourneymachine_android.domain.model.BaseballGameData;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameData;

public interface ScoreboardView extends BaseView{

    void setBeforeGameScoreboard();
    void setupBaseballScoreboard(BaseballGameData gameData);
    void setupGameStoppedScoreboard(OtherSportsGameData gameData);
    void setupGameTimeScoreboard(OtherSportsGameData gameData);
    void showCountdownForGameStart();
    void showStartScoringCTA();
    void showEditorAfterTappingCTA();
    void showError(String errorMessage);

}
