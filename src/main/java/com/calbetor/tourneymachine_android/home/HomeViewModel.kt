/*
 * Loads and holds the home screen state for one tournament and decides whether an interstitial ad
 * should be shown. A load clears the state, cancels any load still running, then fetches season
 * data and followed teams in parallel and publishes one finished HomeUIState. The tournament from
 * the latest load is kept and later used by the refresh, ad and team-lookup methods. Until a load
 * has happened, those methods return early and change nothing.
 */
package com.calbetor.tourneymachine_android.home

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calbetor.tourneymachine_android.ads.AdsInteractor
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.domain.interactor.SeasonInteractor
import com.calbetor.tourneymachine_android.team.TeamInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class HomeViewModel(
    private val teamInteractor: TeamInteractor,
    private val seasonInteractor: SeasonInteractor,
    private val adsInteractor: AdsInteractor
) : ViewModel() {

    /**
     * A load replaces the whole state, while a refresh copies it and changes only the followed
     * teams.
     */
    private val _uiState = MutableStateFlow(HomeUIState())
    val uiState: StateFlow<HomeUIState> = _uiState

    /**
     * Null until the first load; set before the load coroutine starts, so the fetches read the new
     * tournament.
     */
    private var currentTournament: Tournament? = null

    private var loadJob: Job? = null

    fun loadHomeScreenData(tournament: com.calbetor.tourneymachine_android.data.model.Tournament, wasReloaded: Boolean) {
        // A repeat call for the same tournament id is skipped unless it is a reload or the
        // previous load has not finished yet, in which case it starts over.
        if (this.currentTournament?.id == tournament.id && !wasReloaded && !_uiState.value.isLoading) {
            return
        }
        this.currentTournament = tournament
        // Resetting first means the screen never shows the previous tournament's data while the
        // new load runs.
        _uiState.value = HomeUIState(isLoading = true)
        // Cancelling the older job stops its results from later overwriting this tournament's
        // state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Registration is only offered when it is open and a URL is present; an empty URL
            // gives null.
            val registrationInfo = if (tournament.registrationOpen && tournament.registrationURL.isNotEmpty()) {
                RegistrationInfo(tournament.registrationURL, tournament.registrationDateRangeDisplay)
            } else { null }
            // Both fetches run at the same time, and the state is written only after both have
            // finished.
            val seasonDataDeferred = async { fetchSeasonData(tournament.seasonId) }
            val followedTeamsDeferred = async { fetchFollowedTeams(tournament.id) }

            val seasonData = seasonDataDeferred.await()
            val followedTeamsList = followedTeamsDeferred.await()
            
            _uiState.value = HomeUIState(isLoading = false, seasonData = seasonData, followedTeams = followedTeamsList, registrationInfo = registrationInfo)
        }
    }
    
    fun refreshFollowedTeams() {
        viewModelScope.launch {
            // Refreshing needs the id of the tournament that is currently loaded.
            val tournamentId = currentTournament?.id ?: return@launch
            val followedTeamsList = fetchFollowedTeams(tournamentId)
            // Season data, registration info and the loading flag are kept as they are.
            _uiState.value = _uiState.value.copy(followedTeams = followedTeamsList)
        }
    }


    fun shouldShowInterstitialAd(): Boolean {
        Timber.tag("InterstitialTAG").d("Checking if it's time to show the interstitial ad")
        
        val tournament = currentTournament ?: return false
        
        // 1. Ad showing check
        if (!tournament.adsShowing()) {
            return false
        }
        
        // 2. Time to show ad check
        val timeToShowAd = tournament.timeToShowAd
        // A value of 0 means no ad for this tournament.
        if (timeToShowAd == 0) {
            return false
        }

        // Half of timeToShowAd is passed with integer division, so 7 becomes 3.
        return adsInteractor.shouldShowInterstitialAd(tournament.id, timeToShowAd / 2)
    }

    fun showInterstitialAd(activity: Activity, unitId: String) {
        val tournament = currentTournament ?: return
        adsInteractor.showInterstitialAd(activity, unitId, tournament.id, tournament.sport)
    }

    private suspend fun fetchSeasonData(seasonId: String): JSONObject? {
        // An empty season id skips the request and leaves seasonData null.
        if (seasonId.isEmpty()) return null
        
        return try {
            seasonInteractor.getSeasonData(seasonId)
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch season data")
            null
        }
    }

    private fun fetchFollowedTeams(tournamentId: String): List<FollowedTeamUIModel> {
        val followedTeamIds = teamInteractor.getFollowedTeams(tournamentId)
        // The team and division names come from the current tournament, not from the id argument.
        val tournament = currentTournament ?: return emptyList()

        return followedTeamIds.mapNotNull { teamId ->
            val teamData = tournament.teamDataHash[teamId]
            // If the team is unknown the key becomes "null", and the check below drops the entry
            // anyway, as it does for a missing division.
            val divisionData = tournament.divisionHash[teamData?.divisionId.toString()]
            if (teamData != null && divisionData != null) {
                FollowedTeamUIModel(teamId, teamData.name, divisionData.name, teamData.color)
            } else {
                null
            }
        }
    }
}
