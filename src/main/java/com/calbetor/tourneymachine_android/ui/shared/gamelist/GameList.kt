/*
 * Renders a tournament's games one date at a time: the list type picks which game IDs to use, the
 * distinct dates come from those IDs, and a local index chooses the date shown. The date header's
 * callbacks change that index, which rebuilds the rows for the new date. Non-TEAM lists scroll
 * lazily inside pull-to-refresh, while TEAM lists use a plain column.
 */
package com.calbetor.tourneymachine_android.ui.shared.gamelist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.ui.shared.AccentPullToRefresh
import com.calbetor.tourneymachine_android.util.DateTimeUtils

/**
 * Shows the games for the selected date, with a date header to step between the dates
 * returned by tournament.getGameDates(gameIds).
 */
@Composable
fun GameList(
    tournament: Tournament,
    listType: GameListType,
    id: String? = null,
    idList: IntArray? = null,
    refresh: Boolean = false,
    onRefresh: () -> Unit = {}
) {
    // MULTITEAM ignores id and uses idList, and a null idList becomes an empty array, which gives
    // no dates.
    val gameIds = when (listType) {
        GameListType.TEAM -> tournament.getTeamGameIDs(id)
        GameListType.DIVISION -> tournament.getDivisionGameIDs(id)
        GameListType.FACILITY -> tournament.getFacilityGameIDs(id)
        GameListType.MULTITEAM -> idList ?: intArrayOf()
    }
    // Arrays are compared by identity as remember keys, so the dates are recomputed whenever a
    // different IntArray instance arrives, even with equal contents.
    val dates = remember(gameIds) { tournament.getGameDates(gameIds) }
    // With no dates, non-TEAM lists still show an empty refresh container so the user can pull to
    // reload, while TEAM lists render nothing.
    if (dates.isEmpty()) {
        if (listType != GameListType.TEAM) {
            AccentPullToRefresh(refreshing = refresh, onRefresh = onRefresh) { }
        }
        return
    }
    var selectedDateIndex by remember { mutableIntStateOf(0) }
    val selectedDate = dates[selectedDateIndex]
    val displayList = remember(gameIds, selectedDate, tournament) {
        buildDisplayListForDate(tournament, listType, gameIds, selectedDate)
    }
    Column(Modifier.fillMaxWidth()) {
        val dateText = dates.getOrNull(selectedDateIndex)
            ?.let { DateTimeUtils.dateFromString(it) }
            ?.let { DateTimeUtils.longFormatDate(it) }
            ?: ""
        // Back is enabled only above the first index and forward only below the last; with 3
        // dates, index 2 disables forward.
        DateHeader(
            dateText,
            selectedDateIndex > 0,
            selectedDateIndex < dates.size - 1,
            { selectedDateIndex = selectedDateIndex - 1 },
            { selectedDateIndex = selectedDateIndex + 1 }
        )
        HorizontalDivInGameList(listType)
        if (listType != GameListType.TEAM) {
            AccentPullToRefresh(
                refreshing = refresh,
                onRefresh = onRefresh
            ) {
                LazyColumn(Modifier.fillMaxWidth()) {
                    // Game rows are keyed by game ID, while ads have no ID and are keyed by
                    // position, so an ad at index 3 gets "ad_3".
                    itemsIndexed(
                        displayList,
                        key = { index, item ->
                            when (item) {
                                is GameListItem.GameRowItem -> item.game.id
                                is GameListItem.AdItem -> "ad_$index"
                            }
                        }
                    ) { _, item ->
                        GameListItemRow(tournament = tournament, item = item)
                        HorizontalDivInGameList(listType)
                    }
                }
            }
        } else {
            // TEAM: no pull-to-refresh or LazyColumn
            Column(Modifier.fillMaxWidth()) {
                displayList.forEach { item ->
                    GameListItemRow(tournament = tournament, item = item)
                    HorizontalDivInGameList(listType)
                }
            }
        }
    }
}
