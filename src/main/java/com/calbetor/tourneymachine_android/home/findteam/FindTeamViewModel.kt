/*
 * Builds the Find Team list for a tournament. loadTeamsFor turns the tournament's team map into a
 * team list sorted by name, and onSearchQueryChanged applies a new query; both end in filterTeams,
 * which publishes a flat list of headers and teams through uiState. The cached allTeams list is
 * shared between them, so a query change before any load filters an empty list.
 */
package com.calbetor.tourneymachine_android.home.findteam

import androidx.lifecycle.ViewModel
import com.calbetor.tourneymachine_android.data.model.DivisionData
import com.calbetor.tourneymachine_android.data.model.Tournament
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class FindTeamViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(FindTeamUiState())
    val uiState: StateFlow<FindTeamUiState> = _uiState

    private var allTeams: List<Team> = emptyList()

    fun loadTeamsFor(tournament: Tournament) {
        // Rebuilds only when the tournament changes or a load is still flagged; a repeat call with
        // the same tournament after a finished load returns without refiltering.
        if (_uiState.value.tournament?.id != tournament.id || _uiState.value.isLoading) {
            _uiState.update { it.copy(tournament = tournament, isLoading = true) }
        } else {
            return
        }

        allTeams = tournament.teamDataHash.map { (teamId, teamData) ->
            val divisionName = tournament.divisionHash[teamData.divisionId.toString()]?.name ?: ""
            Team(
                id = teamId,
                name = teamData.name,
                divisionId = teamData.divisionId.toString(),
                divisionName = divisionName,
                color = teamData.color
            )
        }.sortedBy { it.name }

        val allDivisions = tournament.getSortedDivisionEntries()
        // Reuses the query already in state, so a search stays applied when the tournament
        // changes.
        filterTeams(allDivisions, _uiState.value.searchQuery)

        _uiState.update { it.copy(isLoading = false) }
    }

    fun onSearchQueryChanged(tournament: Tournament, query: String) {
        _uiState.update { it.copy(searchQuery = query) }
        val allDivisions = tournament.getSortedDivisionEntries()
        filterTeams(allDivisions, query)
    }

    private fun filterTeams(allDivisions: List<Map.Entry<String, DivisionData>>, query: String) {
        val filteredTeams = if (query.isBlank()) {
            allTeams
        } else {
            val lowerCaseQuery = query.lowercase()
            // A case-insensitive substring match: the query "ha" matches both "Hawks" and "Thunder
            // Hawks".
            allTeams.filter { team ->
                team.name.lowercase(Locale.ROOT).contains(lowerCaseQuery)
            }
        }

        val filteredTeamsByDivision = filteredTeams.groupBy { it.divisionId }

        val flatList = mutableListOf<FindTeamListItem>()

        // Looping over allDivisions sets section order. A team whose divisionId is not in
        // allDivisions never appears, and a division with no matching team gets no header.
        allDivisions.forEach { (divisionId, division) ->
            if (filteredTeamsByDivision.containsKey(divisionId)) {
                // Division headers are only shown when no search is active
                if (query.isBlank()) {
                    flatList.add(FindTeamListItem.Header(division.name))
                }
                filteredTeamsByDivision[divisionId]?.forEach { team ->
                    flatList.add(FindTeamListItem.TeamItem(team = team))
                }
            }
        }

        _uiState.update { it.copy(listItems = flatList) }
    }
}
