/*
 * Declares the remote tournament operations. These fetch a tournament and its last-update stamp,
 * fetch a team's potential bracket games, and search tournaments by filters or coordinates into
 * maps with string keys.
 */
package com.calbetor.tourneymachine_android.data.repository

import com.calbetor.tourneymachine_android.data.model.SearchResult
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.team.potentialgames.PotentialBracketGameResponse
import io.reactivex.Single

interface TournamentRepository {
    suspend fun getTournament(tournamentId: String): Tournament
    suspend fun getTournamentLastUpdate(tournamentId: String) : String
    suspend fun getPotentialBracketGames(
        tournamentId: String,
        teamId: String
    ): PotentialBracketGameResponse

    suspend fun searchTournaments(
        sport: String,
         state: String,
          start: String,
           end: String,
           register: Boolean): HashMap<String, SearchResult>

    suspend fun searchTournamentsByLocation(lat: Double, lng: Double) : HashMap<String, SearchResult>

    /**
     * Unlike the suspend functions above, this returns an RxJava Single that emits the sponsor
     * file as a string.
     */
    fun getSponsorFileFromS3(): Single<String>
}
