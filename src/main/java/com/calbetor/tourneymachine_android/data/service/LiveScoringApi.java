/*
 * Declares the Retrofit HTTP endpoints for live game scoring and keeps one static client for them.
 * init must run first: it builds the base URL from an environment code and passes it, the
 * interface and a shared HostSelectionInterceptor to the inherited buildApi, then stores the
 * result that getLS returns. setNewAPIHost later hands a new host to that same interceptor instead
 * of rebuilding the client.
 */
package com.calbetor.tourneymachine_android.data.service;

import com.google.gson.JsonObject;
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

import io.reactivex.Single;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class LiveScoringApi extends AbsApi {

	/**
	 * Baseball and other-sports methods share the same paths and query names and differ only in
	 * the declared return or body type, so the method a caller picks decides which model the
	 * response is converted into.
	 */
	public interface Api {
		@GET("live/states")
		Single<List<BaseballLiveGameStateResponse>> getBaseballLiveGamesState(@Query("gameid") String gameId);

		@GET("live/states")
		Single<List<OtherSportsLiveGameStateResponse>> getOtherSportsLiveGamesState(@Query("gameid") String gameId);

		@GET("live/data/{gameid}")
		Single<BaseballGameStateResponse> getBaseballGameState(@Path("gameid") String gameId);

		@GET("live/data/{gameid}")
		Single<OtherSportsGameStateResponse> getOtherSportsGameState(@Path("gameid") String gameId);

		/**
		 * Differs from the game-state call on the same path only by the offset and count query
		 * parameters; for example, offset 20 and count 10 sends ?offset=20&count=10.
		 */
		@GET("live/data/{gameid}")
		Single<BaseballLiveFeedResponse> getBaseballLiveFeed(@Path("gameid") String gameId, @Query("offset") int offset, @Query("count") int count);

		@GET("live/data/{gameid}")
		Single<OtherSportsLiveFeedResponse> getOtherSportsLiveFeed(@Path("gameid") String gameId, @Query("offset") int offset, @Query("count") int count);

		/**
		 * These overloads are chosen by the body's Java type at compile time and return an
		 * unstarted Call that the caller must execute or enqueue.
		 */
		@POST("live/data/{gameid}")
		Call<JsonObject> updateGameData(@Path("gameid") String gameId, @Body BaseballGameData body);

		@POST("live/data/{gameid}")
		Call<JsonObject> updateGameData(@Path("gameid") String gameId, @Body OtherSportsGameData body);

		@POST("live/settings/{gameid}")
		Call<JsonObject> updateGameSettings(@Path("gameid") String gameId, @Body BaseballGameSettings body);

		@POST("live/settings/{gameid}")
		Call<JsonObject> updateGameSettings(@Path("gameid") String gameId, @Body OtherSportsGameSettings body);

	}

	/**
	 * Stays null until init runs, so getLS throws before then.
	 */
	private static Api lsInstance;
	/**
	 * One interceptor is shared by every client built in init and is changed in place by
	 * setNewAPIHost.
	 */
	private static HostSelectionInterceptor interceptor = new HostSelectionInterceptor();

	public static Api getLS() {
		if (lsInstance == null) {
			throw new RuntimeException("Api should be initialized before calling getLS()");
		}
		return lsInstance;
	}

	/**
	 * Calling init again replaces the stored client; the environment code only changes the middle
	 * part of the host name.
	 */
	public static void init(int environment) {
		String endpointUrl = "https://scoring-host" + domainNameForEnvironment(environment) + ".example/";
		lsInstance = buildApi(endpointUrl, LiveScoringApi.Api.class, interceptor);
	}

	public static void setNewAPIHost(int environment) {
		interceptor.setHost("https://scoring-host" + domainNameForEnvironment(environment) + ".example/");
	}
}
