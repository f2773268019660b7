/*
 * Holds the tournament screen's data plus loading, refresh and error status; a zero state means no
 * tournament and no load running, and any non-null message counts as an error.
 */
package com.calbetor.tourneymachine_android.main

import com.calbetor.tourneymachine_android.data.model.Tournament

data class TournamentScreenState(
    val tournament: Tournament? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val wasReloaded: Boolean = false,
    val errorMessage: String? = null
) {
    val hasData: Boolean
        get() = tournament != null

    val isZeroState: Boolean
        get() = tournament == null && !isLoading

    val isError: Boolean
        get() = errorMessage != null
}
