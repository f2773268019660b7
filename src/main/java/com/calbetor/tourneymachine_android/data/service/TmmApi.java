/*
 * Holds one process-wide proxy of the service interface: init builds it for an environment and get
 * hands it out, failing until init has run. Every proxy built here shares one static
 * HostSelectionInterceptor.
 */
package com.calbetor.tourneymachine_android.data.service;

import com.google.gson.JsonObject;
import com.calbetor.tourneymachine_android.domain.model.TournamentLSGame;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The tournament service's calls of the older layer (follows and live scoring marks), with one
 * Retrofit proxy built by init, like LiveScoringApi.
 */
public class TmmApi extends AbsApi {

    public interface Api {
        @GET("Notifications.aspx?type=android")
        Call<String> followTeam(@Query("idTournament") String idTournament, @Query("idTeam") String idTeam,
                                @Query("token") String token);

        @GET("Notifications.aspx?remove=true")
        Call<String> unFollowTeam(@Query("idTournament") String idTournament, @Query("idTeam") String idTeam,
                                  @Query("token") String token);

        @POST("MarkGameAsScored.aspx")
        Call<JsonObject> markGameAsScored(@Body TournamentLSGame tournamentLSGame);
    }

    private static Api instance;
    private static final HostSelectionInterceptor interceptor = new HostSelectionInterceptor();

    public static Api get() {
        if (instance == null) {
            throw new RuntimeException("Api should be initialized before calling get()");
        }
        return instance;
    }

    public static void init(int environment) {
        // Each call replaces the proxy, so a later init switches environment for the next get;
        // proxies already handed out keep the old base URL.
        instance = buildApi(endpointUrl(environment), Api.class, interceptor);
    }

    private static String endpointUrl(int environment) {
        // Environment 1 adds -testdrive after www in the host; any other value leaves the
        // production host.
        return "https://www" + domainNameForEnvironment(environment) + ".tourneymachine.com/Public/Service/json/";
    }
}
