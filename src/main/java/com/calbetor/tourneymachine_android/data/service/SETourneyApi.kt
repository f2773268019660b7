/*
 * Builds the Retrofit service used for every tournament network call and points its base address
 * at the public JSON service for the given host domain. The host domain is kept so callers can
 * tell which environment is in use. The ApiService interface declares each endpoint with its query
 * parameters.
 */
package com.calbetor.tourneymachine_android.data.service

import com.google.gson.JsonObject
import com.calbetor.tourneymachine_android.data.model.SearchResult
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.team.potentialgames.PotentialBracketGameResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

class SETourneyApi(private val hostDomain: String, userAgentString: String) : AbsApi() {

    val service: ApiService

    init {
        // The host domain sits between the fixed prefix and path, so a domain of .com gives the
        // production site. The path ends with a slash so relative endpoint names resolve under it.
        val basePlusDomain = "$API_URL_1$hostDomain$API_URL_2"
        this.service = buildApi(basePlusDomain, userAgentString, ApiService::class.java)
    }

    fun hostDomain(): String = hostDomain

    companion object {

        private const val API_URL_1 = "https://www.tourneymachine"
        private const val API_URL_2 = "/Public/Service/json/"
    }

    interface ApiService {
        /**
         * The fixed remove=true query is sent along with the tournament, team and token values;
         * the follow call below sends type=android instead.
         */
        @GET("Notifications.aspx?remove=true")
        suspend fun unFollowTeam(@Query("idTournament") idTournament: String,
                         @Query("idTeam") idTeam: String,
                         @Query("token") token: String): String?

        @GET("Notifications.aspx?type=android")
        suspend fun followTeam(@Query("idTournament") idTournament: String,
                       @Query("idTeam") idTeam: String,
                       @Query("token") token: String): String?

        @GET("TeamResults.aspx")
        suspend fun getPotentialBracketGames(@Query("IDTournament") idTournament: String, @Query("IDTeam") idTeam: String?): PotentialBracketGameResponse

        @GET("TournamentSearch.aspx")
        suspend fun searchTournaments(@Query("sport") sport: String,
                              @Query("state") state: String,
                              @Query("start") startDate: String,
                              @Query("end") endDate: String,
                              @Query("lat") lat: Double,
                              @Query("lng") lng: Double,
                              @Query("radius") distance: Int,
                              @Query("status") registrationStatus: String): HashMap<String, SearchResult>


        @GET("TournamentResultsLastUpdated.aspx")
        suspend fun getTournamentLastUpdate(@Query("IDTournament") idTournament: String): String

        @GET("Season.aspx")
        suspend fun getSeasonData(@Query("IDSeason") idSeason: String): JsonObject

        @GET
        suspend fun getTournamentFromS3(@Url url: String): Tournament

        @GET("TournamentResults.aspx?seasonData=true")
        suspend fun getTournamentFromFallbackEP(@Query("IDTournament") idTournament: String): Tournament

        /**
         * Unlike the other endpoints, this one does not suspend and returns an Rx Single, so the
         * caller must subscribe to run the request.
         */
        @GET
        fun getSponsorFileFromS3(@Url urlStr: String?): Single<String>

    }
}
