/*
 * Starts as loading, with both opponents "TBD" and all times and locations empty until a fetch
 * fills them.
 */
package com.calbetor.tourneymachine_android.team.potentialgames

data class PotentialGamesUiState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val ifWinOpponent: String = "TBD",
    val ifWinTime: String = "",
    val ifWinLocation: String = "",
    val ifLossOpponent: String = "TBD",
    val ifLossTime: String = "",
    val ifLossLocation: String = ""
)
