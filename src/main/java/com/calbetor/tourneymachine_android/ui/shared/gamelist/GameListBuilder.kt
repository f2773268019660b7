package com.calbetor.tourneymachine_android.ui.shared.gamelist

import com.calbetor.tourneymachine_android.data.model.GameData
import com.calbetor.tourneymachine_android.data.model.Tournament

/**
 * Builds a flat display list for a selected date.
 *
 * Rules:
 * - When adsShowing and listType == TEAM: ad inserted before game index 1 (second game row)
 * - When adsShowing and listType is not TEAM: ad inserted before game indices 2, 8, 14
 *
 * @param tournament The current Tournament object.
 * @param listType The type of game list being built.
 * @param gameIdList The game IDs to show.
 * @param dateString The prefix of the game start time to filter games by.
 * @return Ordered list of GameListItem for the given date.
 */
fun buildDisplayListForDate(
    tournament: Tournament,
    listType: GameListType,
    gameIdList: IntArray,
    dateString: String,
): List<GameListItem> {
    val result = mutableListOf<GameListItem>()
    val isTeam = listType == GameListType.TEAM
    val adsShowing = tournament.adsShowing()

    // Filter to games matching the date
    val matchingGames = gameIdList.toList()
        .mapNotNull { tournament.gameDataHash[it.toString()] }
        .filter { it.startTime.startsWith(dateString) }

    // rowIndex counts ad rows as well as game rows, so isAlt striping alternates over the whole
    // visible list. For example, a non-TEAM list with ads puts games 0 and 1 on rows 0 and 1, the
    // ad on row 2, and game 2 on row 3 (alt).
    var rowIndex = 0
    // index counts only games found in gameDataHash that match the date, so ad positions follow
    // the filtered list.
    matchingGames.forEachIndexed { index, gameData ->
        // Insert ad at specific indices before the game
        val adBefore =
            // TEAM list: ad before index 1 (2nd game)
                if (isTeam && index == 1 && adsShowing) true else
                // Other lists: ad before indices 2, 8, 14
                    if (!isTeam && adsShowing && (index == 2 || index == 8 || index == 14)) true else false

        if (adBefore) {
            result.add(GameListItem.AdItem(isWhite = rowIndex % 2 != 0))
            rowIndex++
        }

        result.add(GameListItem.GameRowItem(game = gameData, isWhite = rowIndex % 2 != 0))
        rowIndex++
    }

    return result
}
