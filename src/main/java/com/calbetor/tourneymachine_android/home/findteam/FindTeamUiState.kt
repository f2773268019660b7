/*
 * Screen state for team search; isLoading starts true and a null tournament hides everything.
 */
package com.calbetor.tourneymachine_android.home.findteam

import com.calbetor.tourneymachine_android.data.model.Tournament

data class FindTeamUiState(
    val tournament: Tournament? = null,
    val searchQuery: String = "",
    val listItems: List<FindTeamListItem> = emptyList(),
    val isLoading: Boolean = true
)
