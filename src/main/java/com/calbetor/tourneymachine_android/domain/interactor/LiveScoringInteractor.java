/*
 * Contract for live scoring: pushing game settings and score data, reading game state and paged
 * live feeds, marking a game as scored, and building today's game list for a tournament. Baseball
 * and other sports each have their own model types. Each call except getLiveGameIDsString returns
 * an RxJava Single. getLiveGameIDsString exposes the game ids collected by the last getTodayGames
 * run.
 */
package com.calbetor.tourneymachine_android.domain.interactor;

import com.calbetor.tourneymachine_android.data.model.Tournament;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameData;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameSettings;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameStateResponse;
import com.calbetor.tourneymachine_android.domain.model.BaseballLiveFeedResponse;
import com.calbetor.tourneymachine_android.domain.model.LiveGameData;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameData;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameSettings;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameStateResponse;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsLiveFeedResponse;
import com.calbetor.tourneymachine_android.domain.model.TournamentLSGame;

import io.reactivex.Single;

import java.util.List;

import org.json.JSONObject;

public interface LiveScoringInteractor {
    /**
     * The overloads share a name, so the static type of the settings argument decides whether the
     * baseball or other-sports repository call is used.
     */
    Single<JSONObject> updateGameSettings(String gameId, BaseballGameSettings baseballGameSettings);
    Single<JSONObject> updateGameSettings(String gameId, OtherSportsGameSettings otherSportsGameSettings);

    /**
     * As with the settings overloads, the data argument's type selects the sport-specific update.
     */
    Single<JSONObject> updateGameData(String gameId, BaseballGameData baseballGameData);
    Single<JSONObject> updateGameData(String gameId, OtherSportsGameData otherSportsGameData);

    Single<BaseballGameStateResponse> getBaseballGameState(String gameId);

    Single<OtherSportsGameStateResponse> getOtherSportsGameState(String gameId);

    /**
     * offset and count are passed through to the repository unchanged.
     */
    Single<BaseballLiveFeedResponse> getBaseballLiveFeed(String gameId, int offset, int count);

    Single<OtherSportsLiveFeedResponse> getOtherSportsLiveFeed(String gameId, int offset, int count);

    /**
     * Emits the server's reply parsed as JSON, or an error when the reply is null or not valid
     * JSON.
     */
    Single<JSONObject> markGameAsScored(TournamentLSGame tournamentLSGame);

    /**
     * Lists only games scheduled for today, with live scores merged in where available.
     */
    Single<List<LiveGameData>> getTodayGames(Tournament tournament);

    /**
     * Returns the comma-joined ids from the most recent getTodayGames subscription; null if it has
     * not run yet.
     */
    String getLiveGameIDsString();
}
