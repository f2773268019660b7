/*
 * Holds the main screen's tournament state and turns deep links and billing results into work for
 * the UI. At start it loads the most recently viewed tournament. loadTournament publishes loading,
 * refreshing, result and error states through a StateFlow, and saves first-time loads to the
 * recent list. Branch deep-link parameters are parsed into a tournament ID plus an optional
 * division, team or complex redirect, which is posted to LiveData. Subscription checks and the
 * session counter for promotions are kept in TmmPreferences.
 */
package com.calbetor.tourneymachine_android.main

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.data.model.SearchResult
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractorV2
import com.calbetor.tourneymachine_android.subscriptions.BillingClientWrapper
import com.calbetor.tourneymachine_android.util.IResourceProvider
import com.calbetor.tourneymachine_android.util.logLoading
import com.calbetor.tourneymachine_android.util.TmmPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class MainViewModel : ViewModel(), KoinComponent {

    private val interactorV2: TournamentInteractorV2 by inject()
    private val resourceProvider: IResourceProvider by inject()
    private val billingWrapper: BillingClientWrapper by inject()

    /**
     * The only mutable screen state; every update goes through update so that fields not being
     * changed keep their values.
     */
    private val _uiState = MutableStateFlow(TournamentScreenState())
    val uiState: StateFlow<TournamentScreenState> = _uiState

    /**
     * Carries the tournament ID, the page to open, and that page's ID, which is an empty string
     * when the redirect is NONE.
     */
    val loadDeepLinkedTournamentLD = MutableLiveData<Triple<String, RedirectType, String>>()
    val showSubsPromotionLD = MutableLiveData<Boolean>()

    val stateIdleOrError: Boolean
        get() = _uiState.value.isZeroState

    // Tournament currently held by the UI state
    private val currentTournament: Tournament?
        get() = _uiState.value.tournament

    /**
     * If no recent tournament ID is stored, nothing is loaded and the state stays at its default.
     */
    init {
        viewModelScope.launch {
            val mostRecentId = interactorV2.getMostRecentTournamentId()
            mostRecentId?.let { loadTournamentAndSetAsCurrent(it) }
        }
    }

    fun loadTournamentAndSetAsCurrent(tournamentId: String?) {
        loadTournament(tournamentId, false)
    }

    fun hasTournament(): Boolean {
        return currentTournament != null
    }

    /**
     * Does nothing when no tournament is loaded, so a refresh can never start a first load.
     */
    fun refreshTournament() {
        currentTournament?.let { tournament ->
            loadTournament(tournament.id, true)
        }
    }

    /**
     * optString returns an empty string when a key is missing, so a custom URI takes precedence
     * and the path is used only when the URI is absent; with neither key, nothing happens.
     */
    fun handleBranchDeepLink(refParams: JSONObject) {
        val customUriString = refParams.optString(CUSTOM_DEEPLINK_URI_PARAM)
        val deepLinkPath = refParams.optString(DEEPLINK_PATH_PARAM)

        if (customUriString.isNotEmpty()) {
            logLoading("Received custom deep link URI $customUriString")
            handleDeepLinkUri(customUriString)
        } else if (deepLinkPath.isNotEmpty()) {
            logLoading("Received deep link path URI $deepLinkPath")
            handleDeepLinkPath(deepLinkPath)
        }
    }

    /**
     * No purchases stores false and valid purchases store the check's result. A billing failure is
     * only logged, so the stored flag keeps its previous value.
     */
    suspend fun checkSubscriptionState() = withContext(Dispatchers.IO) {
        val result = billingWrapper.queryActivePurchases()
        when (result) {
            is BillingClientWrapper.OpResult.Success -> {
                val purchases = result.data
                if (purchases.isEmpty()) {
                    TmmPreferences.setSubscriptionPurchased(false)
                } else {
                    val valid = billingWrapper.checkIfHasValidPurchases(purchases)
                    TmmPreferences.setSubscriptionPurchased(valid)
                }
            }
            is BillingClientWrapper.OpResult.Failure -> Timber.e(result.error.debugMessage)
        }
    }

    /**
     * Promotes when the stored counter is a multiple of 3 and the current tournament shows ads;
     * for example counter 0, 3 and 6 qualify and 4 does not. The counter goes up on every call,
     * whether or not the promotion was shown.
     */
    fun promoteSubscriptionIfApplicable() {
        val sessionNumber = TmmPreferences.runningSessionNumber()
        if (sessionNumber % NO_SESSIONS_BETWEEN_PROMOTIONS == 0 &&
            currentTournamentShowsAds()
        ) {
            showSubsPromotionLD.value = true
        }
        TmmPreferences.setRunningSessionNumber(sessionNumber + 1)
    }

    fun syncSFMCAttributes() {
        interactorV2.syncSFMCAttributes()
    }

    /**
     * Returns the numeric division ID and whether brackets and standings are shown. With no
     * tournament loaded the result is (0, true, true), and a division missing from divisionHash
     * counts as showing standings.
     */
    fun getDivisionInfoFor(idStringForm: String): Triple<Int, Boolean, Boolean> {
        return currentTournament?.let {
            val id = it.getIntDivisionIdFromStringId(idStringForm)
            val displayBrackets = !it.hideBrackets
            val displayStandings = it.divisionHash[id.toString()]?.showStandings ?: true
            Triple(id, displayBrackets, displayStandings)
        } ?: Triple(0, true, true)
    }

    /**
     * A null or blank ID sets an error and returns before any coroutine starts.
     */
    private fun loadTournament(tournamentId: String?, isRefresh: Boolean) {
        if (tournamentId.isNullOrBlank()) {
            _uiState.update { it.copy(isLoading = false, errorMessage = "Invalid tournament ID") }
            return
        }

        // A first load sets isLoading, while a refresh sets isRefreshing instead, so a refresh can
        // keep the current tournament on screen while it reloads.
        _uiState.update {
            it.copy(
                isLoading = !isRefresh,
                isRefreshing = isRefresh,
                errorMessage = null
            )
        }

        viewModelScope.launch {
            val tournament = interactorV2.getTournament(tournamentId, isRefresh)
            if (tournament != null) {
                _uiState.update {
                    it.copy(tournament, false, false, isRefresh, null)
                }
                // Only non-refresh loads are added to the recent tournaments, so a refresh does
                // not add the same tournament again.
                if (!isRefresh) {
                    saveToRecentTournaments(tournament)
                }
            } else {
                _uiState.update {
                    it.copy(isLoading = false, isRefreshing = false, errorMessage = "Tournament not found")
                }
            }
        }
    }

    private fun handleDeepLinkUri(deepLinkUriString: String) {
        try {
            val deepLinkUri = Uri.parse(deepLinkUriString)
            // Only URIs whose scheme and host match the app's string resources are acted on; any
            // other URI is ignored without logging.
            if (deepLinkUri.scheme == resourceProvider.getString(R.string.user_deep_link_scheme) &&
                deepLinkUri.host == resourceProvider.getString(R.string.tournaments_link_host)
            ) {
                val tournamentPath = deepLinkUri.pathSegments ?: emptyList<String>()
                if (tournamentPath.isNotEmpty()) {
                    val tId = tournamentPath[0]
                    // Segments [t1, divisions, 12] give division 12, and [t1, complexes, 4] give
                    // complex 4. A team ID needs exactly five segments with "teams" at index 3,
                    // and the segments at indexes 1 and 2 are not checked.
                    val divisionId =
                        if (tournamentPath.size == 3 && tournamentPath[1] == DIVISIONS_HOST) tournamentPath[2] else ""
                    val teamId = if (tournamentPath.size == 5 && tournamentPath[3] == TEAMS_HOST) tournamentPath[4] else ""
                    val complexId = if (tournamentPath.size == 3 && tournamentPath[1] == COMPLEXES_HOST) tournamentPath[2] else ""

                    logLoading("Loading tournament with ID $tId from deep link")
                    val (redirectType, redirectId) = redirectToPage(divisionId, teamId, complexId)
                    loadDeepLinkedTournamentLD.value = Triple(tId, redirectType, redirectId)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error parsing custom deep link URI")
        }
    }

    private fun handleDeepLinkPath(deepLinkPathString: String) {
        // Keeps the text after the host followed by a slash. If that text is not in the path,
        // substringAfter returns the whole path as the ID.
        val tId = deepLinkPathString.substringAfter(resourceProvider.getString(R.string.tournaments_link_host) + "/")
        logLoading("Loading tournament with ID $tId from mobile web deep link")
        loadDeepLinkedTournamentLD.value = Triple(tId, RedirectType.NONE, "")
    }

    /**
     * Chooses a redirect in the order division, then team, then complex; with all three empty it
     * returns NONE and an empty ID.
     */
    private fun redirectToPage(
        divisionId: String,
        teamId: String,
        complexId: String,
    ): Pair<RedirectType, String> {
        var redirect = RedirectType.NONE
        var id = ""

        if (divisionId.isNotEmpty()) {
            redirect = RedirectType.DIVISION
            id = divisionId
        } else if (teamId.isNotEmpty()) {
            redirect = RedirectType.TEAM
            id = teamId
        } else if (complexId.isNotEmpty()) {
            redirect = RedirectType.COMPLEX
            id = complexId
        }

        return Pair(redirect, id)
    }

    /**
     * Saving runs in its own coroutine, so the UI state is already updated before the recent list
     * is written.
     */
    private fun saveToRecentTournaments(tournament: Tournament) {
        viewModelScope.launch {
            val rvEvent = tournament.toRVEvent()
            interactorV2.addRecentTournament(rvEvent)
        }
    }

    /**
     * Copies the fields the recent-tournament list needs from Tournament into a SearchResult.
     */
    private fun Tournament.toRVEvent(): SearchResult {
        return SearchResult(
            id,
            name,
            sport,
            logo,
            endDate,
            displayDate,
            displayLocation,
            registrationOpen,
            registrationDateRangeDisplay
        )
    }

    /**
     * No loaded tournament counts as not showing ads, so no promotion is shown.
     */
    private fun currentTournamentShowsAds(): Boolean {
        return currentTournament?.showAds ?: false
    }

    enum class RedirectType { NONE, DIVISION, TEAM, COMPLEX, INBOX }

    companion object {
        private const val NO_SESSIONS_BETWEEN_PROMOTIONS = 3
        private const val CUSTOM_DEEPLINK_URI_PARAM = "custom_deep_link_uri"
        /**
         * The backslash escapes the dollar sign, so the key is the literal text $deep_linkpath and
         * not a string template.
         */
        private const val DEEPLINK_PATH_PARAM = "\$deep_linkpath"
        private const val COMPLEXES_HOST = "complexes"
        private const val DIVISIONS_HOST = "divisions"
        private const val TEAMS_HOST = "teams"
    }
}
