/*
 * Immutable snapshot of the home screen's loading flag, season data, followed teams, registration
 * and error.
 */
package com.calbetor.tourneymachine_android.home

import org.json.JSONObject

data class HomeUIState(
    val isLoading: Boolean = true,
    val seasonData: JSONObject? = null,
    val followedTeams: List<FollowedTeamUIModel> = emptyList(),
    val registrationInfo: RegistrationInfo? = null,
    val error: String? = null,
)
