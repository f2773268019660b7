/*
 * Declares the local cache for the app. It holds tournament snapshots by id with a last-update
 * stamp, and the last search-screen selections with their result string. It also keeps a list of
 * recent tournaments, and for each tournament a set of followed team ids and a set of seen message
 * ids.
 */
package com.calbetor.tourneymachine_android.data.repository

import com.calbetor.tourneymachine_android.data.model.SearchResult
import com.calbetor.tourneymachine_android.data.model.Tournament

interface CacheRepositoryV2 {
    fun getCachedTournament(tournamentId: String): Tournament?
    fun getCachedLastUpdate(tournamentId: String): String
    fun saveTournamentToCache(tournament: Tournament, lastUpdateTS: String)

    // Search Screen
    fun saveUserSearch(sportIndex: Int, stateIndex: Int, dateIndex: Int, regOpen: Boolean, results: String)
    fun getSavedSportParameter(): Int
    fun getSavedStateParameter(): Int
    fun getSavedDateParameter(): Int
    fun getSavedRegOpenParameter(): Boolean
    fun getSavedSearchResults(): String

    fun getRecentTournaments(): List<SearchResult>
    fun setRecentTournaments(tournaments: List<SearchResult>)
    fun addRecentTournament(tournament: SearchResult)
    fun removeRecentTournament(tournamentId: String)

    /**
     * Returns the ids of the teams followed within one tournament.
     */
    fun getFollowedTeams(tournamentId: String): HashSet<String>
    fun addFollowedTeam(tournamentId: String, teamId: String)
    fun removeFollowedTeam(tournamentId: String, teamId: String)

    /**
     * Stores the given set of seen message ids for one tournament.
     */
    fun setMessagesSeen(tournamentId: String, messagesIds: HashSet<String>)
    fun getMessagesSeen(tournamentId: String) : HashSet<String>
}
