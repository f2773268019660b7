/*
 * Persists every cached value in the shared preferences returned by Settings. Each key is either
 * fixed or a prefix joined with a tournament id. Tournaments and the recent-tournament list are
 * stored as Gson JSON and parsed back on read; a parse failure is logged and read as null or an
 * empty list. The add and remove methods for recent tournaments and followed teams read the stored
 * value, change it in memory and write the whole value back. Writes use apply, so they are written
 * to disk asynchronously.
 */
package com.calbetor.tourneymachine_android.data.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calbetor.tourneymachine_android.data.model.SearchResult
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.util.Settings
import timber.log.Timber

class CacheRepositoryV2Impl : CacheRepositoryV2 {
    companion object {
        /**
         * Per-tournament keys are the prefix plus the id, so tournament "42" is stored under
         * "Tournament_42" and its stamp under "TournamentLastUpdated_42".
         */
        private const val T_PREFIX = "Tournament_"
        private const val T_LAST_UPD_PREFIX = "TournamentLastUpdated_"
        private const val SEARCH_SPORT_INDEX = "SearchSportIndex"
        private const val SEARCH_STATE_INDEX = "SearchStateIndex"
        private const val SEARCH_DATE_INDEX = "SearchDateIndex"
        private const val SEARCH_REG_OPEN = "SearchRegOpen"
        private const val SEARCH_RESULTS_JSON = "SearchResultsJson"
        private const val RECENT_TOURNAMENTS = "RecentTournaments"
        private const val FOLLOWED_TEAMS_PREFIX = "FollowedTeams_"
        private const val MESSAGES_SEEN_PREFIX = "MessagesSeen_"

        /**
         * Upper bound on the recent-tournament list, kept by addRecentTournament.
         */
        private const val RVE_MAX_NO_ITEMS = 10
    }

    /**
     * Returns null both when nothing is cached under the id and when the stored JSON cannot be
     * parsed into a Tournament.
     */
    override fun getCachedTournament(tournamentId: String): Tournament? {
        val sharedPref = Settings.getSharedPreferences()
        val key = "$T_PREFIX$tournamentId"

        if (!sharedPref.contains(key)) {
            return null
        }
        val tourneyJson = sharedPref.getString(key, "")
        return try {
            // The anonymous TypeToken subclass gives Gson the Tournament type to build.
            val type = object : TypeToken<Tournament>() {}.type
            val tournament: Tournament? = Gson().fromJson(tourneyJson, type)
            tournament
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse tournament from cache. JSON: $tourneyJson")
            null
        }
    }

    /**
     * Returns an empty string when no stamp is stored for the id.
     */
    override fun getCachedLastUpdate(tournamentId: String): String {
        val sharedPref = Settings.getSharedPreferences()
        val key = "$T_LAST_UPD_PREFIX$tournamentId"

        if (!sharedPref.contains(key)) {
            return ""
        }
        return sharedPref.getString(key, "") ?: ""
    }

    /**
     * Writes the JSON and its stamp in one editor batch, keyed by tournament.id, so both keys
     * describe the same snapshot.
     */
    override fun saveTournamentToCache(tournament: Tournament, lastUpdateTS: String) {
        val id = tournament.id
        val sharedPref = Settings.getSharedPreferences()
        // Deletes any earlier snapshot and stamp for this id before the new pair is written.
        removeTournamentKeys(sharedPref, id)

        val editor = sharedPref.edit()
        editor.putString("$T_PREFIX$id", Gson().toJson(tournament))
        editor.putString("$T_LAST_UPD_PREFIX$id", lastUpdateTS)
        editor.apply()
    }

    /**
     * All five search-screen values go into a single editor batch and are applied together.
     */
    override fun saveUserSearch(
        sportIndex: Int,
        stateIndex: Int,
        dateIndex: Int,
        regOpen: Boolean,
        results: String
    ) {
        val sharedPreferences = Settings.getSharedPreferences()
        val editor = sharedPreferences.edit()
        editor.putInt(SEARCH_SPORT_INDEX, sportIndex)
        editor.putInt(SEARCH_STATE_INDEX, stateIndex)
        editor.putInt(SEARCH_DATE_INDEX, dateIndex)
        editor.putBoolean(SEARCH_REG_OPEN, regOpen)
        editor.putString(SEARCH_RESULTS_JSON, results)
        editor.apply()
    }

    override fun getSavedSportParameter(): Int {
        val sharedPreferences = Settings.getSharedPreferences()
        // A value of -1 means no sport was ever saved; the state and date getters use the same
        // default.
        return sharedPreferences.getInt(SEARCH_SPORT_INDEX, -1)
    }

    override fun getSavedStateParameter(): Int {
        val sharedPreferences = Settings.getSharedPreferences()
        return sharedPreferences.getInt(SEARCH_STATE_INDEX, -1)
    }

    override fun getSavedDateParameter(): Int {
        val sharedPreferences = Settings.getSharedPreferences()
        return sharedPreferences.getInt(SEARCH_DATE_INDEX, -1)
    }

    override fun getSavedRegOpenParameter(): Boolean {
        val sharedPreferences = Settings.getSharedPreferences()
        // Reads false when no search was ever saved.
        return sharedPreferences.getBoolean(SEARCH_REG_OPEN, false)
    }

    override fun getSavedSearchResults(): String {
        val sharedPreferences = Settings.getSharedPreferences()
        // Falls back to an empty string when no search results were saved.
        return sharedPreferences.getString(SEARCH_RESULTS_JSON, "")!!
    }

    /**
     * Returns an empty list when the key is missing or empty, when Gson yields null, or when
     * parsing throws.
     */
    override fun getRecentTournaments(): List<SearchResult> {
        val sharedPreferences = Settings.getSharedPreferences()
        val jsonList = sharedPreferences.getString(RECENT_TOURNAMENTS, null)
        return if (jsonList != null && jsonList.isNotEmpty()) {
            try {
                val type = object : TypeToken<List<SearchResult>>() {}.type
                val recentTournaments = Gson().fromJson<List<SearchResult>>(jsonList, type)
                // Gson can return null, for example for the text "null", so null is mapped to an
                // empty list.
                val list: List<SearchResult> = recentTournaments ?: emptyList()
                list
            } catch (e: Exception) {
                Timber.e(e, "Failed to parse recent tournaments from cache. JSON: $jsonList")
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    override fun setRecentTournaments(tournaments: List<SearchResult>) {
        val sharedPreferences = Settings.getSharedPreferences()
        // Serializes the whole list as one JSON array string, which replaces the previous list.
        val jsonList: String = Gson().toJson(tournaments)
        val editor = sharedPreferences.edit()
        if (sharedPreferences.contains(RECENT_TOURNAMENTS)) {
            editor.remove(RECENT_TOURNAMENTS)
            editor.apply()
        }

        editor.putString(RECENT_TOURNAMENTS, jsonList)
        editor.apply()
    }

    /**
     * Moves the tournament to the front of the list. Any entry with the same tournamentId is
     * dropped, the new one goes to index 0, and the list is cut to RVE_MAX_NO_ITEMS. For example,
     * with 10 stored and a new id, the list grows to 11 and the oldest entry is dropped. With an
     * id already present, the size stays the same and only the order changes.
     */
    override fun addRecentTournament(tournament: SearchResult) {
        var newList = getRecentTournaments()
            .filterNot { it.tournamentId == tournament.tournamentId } as MutableList<SearchResult>
        newList.add(0, tournament)
        if (newList.size > RVE_MAX_NO_ITEMS) {
            newList = newList.subList(0, RVE_MAX_NO_ITEMS)
        }
        setRecentTournaments(newList)
    }

    /**
     * Drops every entry with a matching id and writes the list back, even when nothing matched.
     */
    override fun removeRecentTournament(tournamentId: String) {
        val items = getRecentTournaments()
            .filterNot { it.tournamentId == tournamentId } as MutableList<SearchResult>
        setRecentTournaments(items)
    }

    /**
     * Builds a new HashSet from the stored set, so callers such as addFollowedTeam can change it
     * before handing it to setFollowedTeams. Returns an empty set when nothing is stored for the
     * tournament.
     */
    override fun getFollowedTeams(tournamentId: String): HashSet<String> {
        val followedTeams = HashSet<String>()
        val sharedPreferences = Settings.getSharedPreferences()
        return if (sharedPreferences.contains("$FOLLOWED_TEAMS_PREFIX$tournamentId")) {
            val teams = sharedPreferences.getStringSet("$FOLLOWED_TEAMS_PREFIX$tournamentId", null)
            HashSet(teams as Set<String>)
        } else {
            followedTeams
        }
    }

    /**
     * Set semantics make adding an id that is already followed leave the set unchanged, though it
     * is still written back.
     */
    override fun addFollowedTeam(tournamentId: String, teamId: String) {
        val followedTeams = getFollowedTeams(tournamentId)
        followedTeams.add(teamId)
        setFollowedTeams(tournamentId, followedTeams)
    }

    /**
     * Removing an id that is not followed leaves the set unchanged, though it is still written
     * back.
     */
    override fun removeFollowedTeam(tournamentId: String, teamId: String) {
        val followedTeams = getFollowedTeams(tournamentId)
        followedTeams.remove(teamId)
        setFollowedTeams(tournamentId, followedTeams)
    }

    /**
     * Replaces the whole stored set of seen message ids for the tournament with messagesIds.
     */
    override fun setMessagesSeen(tournamentId: String, messagesIds: HashSet<String>) {
        val sharedPreferences = Settings.getSharedPreferences()
        val editor = sharedPreferences.edit()
        if (sharedPreferences.contains("$MESSAGES_SEEN_PREFIX$tournamentId")) {
            editor.remove("$MESSAGES_SEEN_PREFIX$tournamentId")
            editor.apply()
        }
        editor.putStringSet("$MESSAGES_SEEN_PREFIX$tournamentId", messagesIds)
        editor.apply()
    }

    /**
     * Returns an empty set when nothing is stored for the tournament.
     */
    override fun getMessagesSeen(tournamentId: String): HashSet<String> {
        val messagesIds = HashSet<String>()
        val sharedPreferences = Settings.getSharedPreferences()
        return if (sharedPreferences.contains("$MESSAGES_SEEN_PREFIX$tournamentId")) {
            sharedPreferences.getStringSet("$MESSAGES_SEEN_PREFIX$tournamentId", null) 
                    as HashSet<String>
        }
        else {
            messagesIds
        }
    }

    /**
     * Deletes the snapshot key and the stamp key for the id, each only if present.
     */
    private fun removeTournamentKeys(sharedPref: SharedPreferences, tournamentId: String) {
        val editor = sharedPref.edit()
        val key = "$T_PREFIX$tournamentId"

        if (sharedPref.contains(key)) {
            editor.remove(key)
            editor.apply()
        }

        val tLastUpdKey = "$T_LAST_UPD_PREFIX$tournamentId"
        if (sharedPref.contains(tLastUpdKey)) {
            editor.remove(tLastUpdKey)
            editor.apply()
        }
    }

    /**
     * Stores the set under the followed-teams key for the tournament, replacing any earlier set.
     */
    private fun setFollowedTeams(tournamentId: String, followedTeams: HashSet<String>) {
        val sharedPreferences = Settings.getSharedPreferences()
        val editor = sharedPreferences.edit()
        if (sharedPreferences.contains("$FOLLOWED_TEAMS_PREFIX$tournamentId")) {
            editor.remove("$FOLLOWED_TEAMS_PREFIX$tournamentId")
            editor.apply()
        }

        editor.putStringSet("$FOLLOWED_TEAMS_PREFIX$tournamentId", followedTeams)
        editor.apply()
    }
}
