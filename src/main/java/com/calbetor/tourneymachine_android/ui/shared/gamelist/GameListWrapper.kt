/*
 * Puts the shared GameList composable into a ComposeView and drives its refreshing flag from a
 * screen-state flow.
 */
package com.calbetor.tourneymachine_android.ui.shared.gamelist

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.main.TournamentScreenState

import kotlinx.coroutines.flow.StateFlow

object GameListWrapper {
    @JvmStatic
    fun setGameListContent(
        composeView: ComposeView,
        tournament: Tournament,
        listType: GameListType,
        idList: IntArray?,
        uiState: StateFlow<TournamentScreenState>,
        onRefresh: Runnable,
    ) {
        composeView.setContent {
            // Reading isRefreshing recomposes the list on each state change while the lifecycle is
            // at least started.
            val refreshing = uiState.collectAsStateWithLifecycle().value.isRefreshing
            GameList(
                tournament,
                listType,
                null,
                idList,
                refreshing,
                remember(onRefresh) { { onRefresh.run() } },
            )
        }
    }
}
