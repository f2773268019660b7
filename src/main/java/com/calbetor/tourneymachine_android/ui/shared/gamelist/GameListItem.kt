/*
 * Items a game list can show, either a game row or an ad, each with an isWhite flag.
 */
package com.calbetor.tourneymachine_android.ui.shared.gamelist

import com.calbetor.tourneymachine_android.data.model.GameData

sealed interface GameListItem {
    data class GameRowItem(val game: GameData, val isWhite: Boolean) : GameListItem
    data class AdItem(val isWhite: Boolean) : GameListItem
}
