/*
 * Declares the tournament operations the app's screens call. Suspending functions load or search
 * tournament data, or read and change the recent-tournaments list. Plain functions read or write
 * the saved search form and its results. Searches return string-keyed maps, while the recent
 * tournaments and saved results come back as lists.
 */
package com.calbetor.tourneymachine_android.domain.interactor

import com.calbetor.tourneymachine_android.data.model.SearchResult
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.team.potentialgames.PotentialBracketGameResponse
import java.util.HashMap

interface TournamentInteractorV2 {
    suspend fun getTournament(tournamentId: String, isRefresh: Boolean) : Tournament?

    suspend fun getRecentTournaments() : List<SearchResult>
    
    suspend fun getMostRecentTournamentId() : String?

    suspend fun addRecentTournament(tournament: SearchResult)

    suspend fun removeRecentTournament(tournamentId: String)

    suspend fun searchTournamentsByLocation(lat: Double, lng: Double) : HashMap<String, SearchResult>

    suspend fun searchTournaments(sport: String, state: String, start: String, end: String, register: Boolean) : HashMap<String, SearchResult>

    fun saveUserSearch(sportIndex: Int,
                       stateIndex: Int,
                       dateIndex: Int,
                       regOpen: Boolean,
                       results : List<SearchResult>?)

    fun getSavedSportParameter() : Int

    fun getSavedStateParameter() : Int

    /**
     * regOpen is passed in so that the saved value can be tied to the registration-open setting it
     * was saved with.
     */
    fun getSavedDateParameter(regOpen: Boolean) : Int

    fun getSavedSearchResults(regOpen: Boolean) : List<SearchResult>?

    suspend fun getPotentialBracketGames(tournamentId: String, teamId: String) : PotentialBracketGameResponse
    
    fun syncSFMCAttributes()
}
