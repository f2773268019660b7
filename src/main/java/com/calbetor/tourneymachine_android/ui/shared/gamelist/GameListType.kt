/*
 * Kinds of game list handed to GameList by GameListWrapper.
 */
package com.calbetor.tourneymachine_android.ui.shared.gamelist

enum class GameListType {
    DIVISION,
    TEAM,
    FACILITY,
    MULTITEAM,
}
