/*
 * Combines the tournament repository with CacheRepositoryV2. Tournament loads compare the
 * repository's last-update stamp with the cached stamp, and then either serve the cached copy or
 * fetch a new one and store it with that stamp. Recent tournaments are pruned on each read. Saved
 * searches are stored as indexes plus a Gson JSON string, and are only read back when the
 * registration-open flag matches the saved one.
 */
package com.calbetor.tourneymachine_android.domain.interactor

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calbetor.tourneymachine_android.data.RemoteConfigManager
import com.calbetor.tourneymachine_android.data.model.SearchResult
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.data.repository.CacheRepositoryV2
import com.calbetor.tourneymachine_android.data.repository.TournamentRepository
import com.calbetor.tourneymachine_android.team.potentialgames.PotentialBracketGameResponse
import com.calbetor.tourneymachine_android.util.DateTimeUtils
import com.calbetor.tourneymachine_android.util.MarketingCloudManager
import com.calbetor.tourneymachine_android.util.logLoading
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.HashMap

class TournamentInteractorV2Impl (
    private val tournamentRepo: TournamentRepository,
    private val cacheRepo: CacheRepositoryV2,
    remoteConfigMgr: RemoteConfigManager
) : TournamentInteractorV2, KoinComponent {

    /**
     * This is read once at construction, so a later config change only affects instances created
     * afterwards.
     */
    private val fetchFromAPIOnRefresh = remoteConfigMgr.fetchFromAPIOnRefresh()

    // Injection
    private val marketingCloudManager : MarketingCloudManager by inject()

    companion object {
        // Day threshold passed to DateTimeUtils.tournamentTooOld when pruning the recent
        // tournaments.
        private const val NUMBER_DAYS_TOURNAMENT_CONSIDERED_OLD = 30
    }

    /**
     * True only when the caller's regOpen equals the value saved with the last search; the saved
     * date index and results belong to that setting.
     */
    private fun regOpenCriteriaMatching(regOpen: Boolean) : Boolean {
        return regOpen == cacheRepo.getSavedRegOpenParameter()
    }

    override suspend fun getTournament(tournamentId: String, isRefresh: Boolean): Tournament? {
        val isRefreshText = if (isRefresh) " (refresh)" else ""
        val requestText = "--- Getting tournament $tournamentId$isRefreshText"

        try {
            // Any exception in these reads, including the stamp lookup, leads to the catch and
            // returns null instead of falling back to the cache.
            val lastUpdateFromAPI = tournamentRepo.getTournamentLastUpdate(tournamentId)
            val lastUpdateCached = cacheRepo.getCachedLastUpdate(tournamentId)
            val cached = cacheRepo.getCachedTournament(tournamentId)
            // The cache is used when not refreshing, or when refreshing with the config flag off,
            // as long as a copy exists and the stamps match. For example, isRefresh true with the
            // flag false and equal stamps still returns the cached copy.
            return if ((!isRefresh ||
                    !fetchFromAPIOnRefresh) &&
                cached != null &&
                lastUpdateFromAPI == lastUpdateCached) {
                logLoading(requestText + " from cache")
                cached
            } else {
                logLoading(requestText + " from server")
                // API fetch
                val tournament = tournamentRepo.getTournament(tournamentId)
                // The copy is saved with the stamp read above, so the next call compares against
                // it.
                cacheRepo.saveTournamentToCache(tournament, lastUpdateFromAPI)
                tournament
            }
        } catch (e: Exception) {
            logLoading(requestText + " failed, reason: ${e.localizedMessage}")
            return null
        }
    }

    override suspend fun getRecentTournaments() : List<SearchResult> {
        // Lazy loading for auto-removing tournaments that ended too long ago
        val recentTournamentsList = cacheRepo.getRecentTournaments()

        // filterNot drops the entries for which the lambda returns true, and the lambda also
        // removes them from the cache, so each read shrinks the stored list.
        return recentTournamentsList.filterNot {
            if (DateTimeUtils.tournamentTooOld(it.endDate, NUMBER_DAYS_TOURNAMENT_CONSIDERED_OLD)) {
                // Remove the tournament.  Too old
                removeRecentTournament(it.tournamentId)
                true
            } else false
        }
    }
    
    override suspend fun getMostRecentTournamentId() : String? {
        // Get the most recently viewed tournament, if not too old.
        return getRecentTournaments().firstOrNull()?.tournamentId
    }

    override suspend fun addRecentTournament(tournament: SearchResult) {
        cacheRepo.addRecentTournament(tournament)
    }

    override suspend fun removeRecentTournament(tournamentId: String) {
        cacheRepo.removeRecentTournament(tournamentId)
    }

    override suspend fun searchTournamentsByLocation(
        lat: Double,
        lng: Double
    ): HashMap<String, SearchResult> {
        return tournamentRepo.searchTournamentsByLocation(lat, lng)
    }

    override suspend fun searchTournaments(sport: String, state: String, start: String, end: String, register: Boolean) : HashMap<String, SearchResult> {
        return tournamentRepo.searchTournaments(sport, state, start, end, register)
    }

    override fun saveUserSearch(sportIndex: Int,
                       stateIndex: Int,
                       dateIndex: Int,
                       regOpen: Boolean,
                       results : List<SearchResult>?) {

        val gson = Gson()
        // A null results list is saved as an empty string, not as JSON.
        val resultsJsonString = results?.run {
            gson.toJson(results)
        } ?: ""

        cacheRepo.saveUserSearch(sportIndex, stateIndex, dateIndex, regOpen, resultsJsonString)
    }

    override fun getSavedSportParameter() : Int {
        return cacheRepo.getSavedSportParameter()
    }

    override fun getSavedStateParameter() : Int {
        return cacheRepo.getSavedStateParameter()
    }

    override fun getSavedDateParameter(regOpen: Boolean) : Int {
        // -1 means no saved date applies, because the registration-open setting differs.
        return if (regOpenCriteriaMatching(regOpen)) cacheRepo.getSavedDateParameter() else -1
    }

    override fun getSavedSearchResults(regOpen: Boolean) : List<SearchResult>? {
        return if (regOpenCriteriaMatching(regOpen)) {
            val gson = Gson()
            // TypeToken keeps the generic List<SearchResult> type, so Gson builds SearchResult
            // elements; an empty saved string makes fromJson return null.
            val type = object : TypeToken<List<SearchResult>>() {}.type

            return gson.fromJson(cacheRepo.getSavedSearchResults(), type)
        } else null
    }

    override suspend fun getPotentialBracketGames(
        tournamentId: String,
        teamId: String
    ) : PotentialBracketGameResponse = tournamentRepo.getPotentialBracketGames(tournamentId, teamId)

    override fun syncSFMCAttributes() {
        // The marketing manager is injected lazily through Koin and is resolved on first use.
        marketingCloudManager.syncSFMCFollowingAttributes()
    }
}
