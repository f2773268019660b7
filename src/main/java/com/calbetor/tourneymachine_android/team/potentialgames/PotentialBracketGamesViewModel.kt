/*
 * Loads, for one team, the bracket game it would play next after a win and after a loss, and
 * exposes both in one state flow. getPotentialGames sets loading and fetches in the view-model
 * scope. It then fills both outcomes or sets an error, and errorShown clears that error.
 */
package com.calbetor.tourneymachine_android.team.potentialgames

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractorV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class PotentialBracketGamesViewModel(
    private val interactor: TournamentInteractorV2
) : ViewModel() {

    private val _uiState = MutableStateFlow(PotentialGamesUiState())
    val uiState: StateFlow<PotentialGamesUiState> = _uiState.asStateFlow()

    fun getPotentialGames(tournament: Tournament, teamId: String) {
        // Set before the coroutine starts, so loading shows at once; success and failure both
        // clear it.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                val response = interactor.getPotentialBracketGames(tournament.id, teamId)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = null,
                        ifWinOpponent = response.getOpponentNameIfWin(),
                        ifWinTime = response.getGameTimeIfWin(),
                        ifWinLocation = facilityName(tournament, response.getFacilityIdIfWin()),
                        ifLossOpponent = response.getOpponentNameIfLoss(),
                        ifLossTime = response.getGameTimeIfLoss(),
                        ifLossLocation = facilityName(tournament, response.getFacilityIdIfLoss())
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to get potential bracket games")
                // A null exception message falls back to fixed text, so every failure leaves a
                // non-null error.
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "An unknown error occurred") }
            }
        }
    }

    /**
     * Clearing the error keeps the same message from being shown again.
     */
    fun errorShown() {
        _uiState.update { it.copy(error = null) }
    }

    /**
     * An id not found in the tournament's facility map gives an empty location, not null.
     */
    private fun facilityName(tournament: Tournament, facilityId: String): String =
        tournament.facilityHash[facilityId]?.displayName ?: ""
}
