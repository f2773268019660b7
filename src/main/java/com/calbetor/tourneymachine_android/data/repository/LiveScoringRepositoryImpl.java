/*
 * Implements the live scoring repository on two API clients that are fetched once in the
 * constructor. Every method except markGameAsScored goes to the live scoring client.
 * markGameAsScored goes to the tournament client. Update calls pass through each client's
 * getResponse helper and return its String. Singles from the client are returned as they are, with
 * no thread scheduling or error mapping added here.
 */
package com.calbetor.tourneymachine_android.data.repository;

import com.calbetor.tourneymachine_android.data.service.LiveScoringApi;
import com.calbetor.tourneymachine_android.data.service.TmmApi;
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

public class LiveScoringRepositoryImpl implements LiveScoringRepository {
    private LiveScoringApi.Api mLSApi;
    private TmmApi.Api mTmmApi;

    /**
     * The clients are taken when the object is built, so the environment chosen by the earlier
     * init calls is fixed for this instance.
     */
    public LiveScoringRepositoryImpl() {
        mLSApi = LiveScoringApi.getLS();
        mTmmApi = TmmApi.get();
    }

    @Override
    public String updateGameSettings(String gameId, BaseballGameSettings baseballGameSettings) {
        // The request result is turned into a String by LiveScoringApi.getResponse before it
        // reaches the caller.
        return LiveScoringApi.getResponse(mLSApi.updateGameSettings(gameId, baseballGameSettings));
    }

    @Override
    public String updateGameSettings(String gameId, OtherSportsGameSettings otherSportsGameSettings) {
        return LiveScoringApi.getResponse(mLSApi.updateGameSettings(gameId, otherSportsGameSettings));
    }

    @Override
    public String updateGameData(String gameId, BaseballGameData baseballGameData) {
        return LiveScoringApi.getResponse(mLSApi.updateGameData(gameId, baseballGameData));
    }

    @Override
    public String updateGameData(String gameId, OtherSportsGameData otherSportsGameData) {
        return LiveScoringApi.getResponse(mLSApi.updateGameData(gameId, otherSportsGameData));
    }

    @Override
    public Single<BaseballGameStateResponse> getBaseballGameState(String gameId) {
        // The client's Single is returned without change, so subscribing and choosing threads are
        // left to the caller.
        return mLSApi.getBaseballGameState(gameId);
    }

    @Override
    public Single<OtherSportsGameStateResponse> getOtherSportsGameState(String gameId) {
        return mLSApi.getOtherSportsGameState(gameId);
    }

    @Override
    public Single<BaseballLiveFeedResponse> getBaseballLiveFeed (String gameId, int offset, int count) {
        return mLSApi.getBaseballLiveFeed(gameId, offset, count);
    }

    @Override
    public Single<OtherSportsLiveFeedResponse> getOtherSportsLiveFeed(String gameId, int offset, int count) {
        return mLSApi.getOtherSportsLiveFeed(gameId, offset, count);
    }

    @Override
    public String markGameAsScored(TournamentLSGame tournamentLSGame) {
        // This call uses the tournament client's getResponse, not the live scoring one, because
        // the request goes through mTmmApi.
        return TmmApi.getResponse(mTmmApi.markGameAsScored(tournamentLSGame));
    }

    @Override
    public Single<List<BaseballLiveGameStateResponse>> getBaseballLiveGamesState(String gameIds) {
        // The packed id string is passed straight through without being split or checked.
        return mLSApi.getBaseballLiveGamesState(gameIds);
    }

    @Override
    public Single<List<OtherSportsLiveGameStateResponse>> getOtherSportsLiveGamesState(String gameIds) {
        // The other-sports version passes the id string through in the same way.
        return mLSApi.getOtherSportsLiveGamesState(gameIds);
    }
}
