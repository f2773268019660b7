/*
 * Defines live scoring calls, split into baseball and other-sports versions. Updates to game
 * settings and game data are overloaded on the payload type and return a String result directly.
 * Reads of game state, the paged live feed and the state of several games return RxJava Singles.
 * markGameAsScored takes a tournament game rather than a game id.
 */
package com.calbetor.tourneymachine_android.data.repository;

import com.calbetor.tourneymachine_android.domain.model.BaseballGameData;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameSettings;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameStateResponse;
import com.calbetor.tourneymachine_android.domain.model.BaseballLiveFeedResponse;
import com.calbetor.tourneymachine_android.domain.model.BaseballLiveGameStateResponse;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameData;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameSettings;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameStateResponse;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsLiveFeedResponse;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsLiveGameStateResponse;
import com.calbetor.tourneymachine_android.domain.model.TournamentLSGame;

import io.reactivex.Single;

import java.util.List;

public interface LiveScoringRepository {

    /**
     * The argument type selects the overload, so a caller chooses between baseball and other
     * sports by the settings class it passes.
     */
    String updateGameSettings(String gameId, BaseballGameSettings baseballGameSettings);

    String updateGameSettings(String gameId, OtherSportsGameSettings otherSportsGameSettings);

    String updateGameData(String gameId, BaseballGameData baseballGameData);

    String updateGameData(String gameId, OtherSportsGameData otherSportsGameData);

    /**
     * Returns a Single, so a caller receives the state by subscribing rather than as a direct
     * return value.
     */
    Single<BaseballGameStateResponse> getBaseballGameState(String gameId);

    Single<OtherSportsGameStateResponse> getOtherSportsGameState(String gameId);

    /**
     * offset and count are passed through unchanged to the live feed request.
     */
    Single<BaseballLiveFeedResponse> getBaseballLiveFeed(String gameId, int offset, int count);

    /**
     * offset and count mean the same here as in the baseball feed call.
     */
    Single<OtherSportsLiveFeedResponse> getOtherSportsLiveFeed(String gameId, int offset, int count);

    /**
     * Unlike the other methods, this takes the whole TournamentLSGame object rather than a game
     * id.
     */
    String markGameAsScored(TournamentLSGame tournamentLSGame);

    /**
     * Takes several game ids packed into one String and returns one state object for each game in
     * a List.
     */
    Single<List<BaseballLiveGameStateResponse>> getBaseballLiveGamesState(String gameIds);

    Single<List<OtherSportsLiveGameStateResponse>> getOtherSportsLiveGamesState(String gameIds);
}
