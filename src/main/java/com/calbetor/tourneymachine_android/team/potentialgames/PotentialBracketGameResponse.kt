/*
 * Holds a team's possible next bracket games as read by Gson, one for a win and one for a loss,
 * and turns each nullable game into display text. A missing time or facility id becomes an empty
 * string. An unknown opponent becomes TBD; the shared opponent lookup finds the opponent by
 * comparing the game's team ids with this team's id.
 */
package com.calbetor.tourneymachine_android.team.potentialgames

import com.google.gson.annotations.SerializedName
import com.calbetor.tourneymachine_android.data.model.GameData
import com.calbetor.tourneymachine_android.util.DateTimeUtils

data class PotentialBracketGameResponse(
    @SerializedName("IDTeam") val teamId: String,
    @SerializedName("IDTournament") val tournamentId: String,
    @SerializedName("Name") val name: String,
    @SerializedName("IDDivision") val divisionId: String,
    @SerializedName("NextGameIfWin") val nextGameIfWin: GameData?,
    @SerializedName("NextGameIfLoss") val nextGameIfLoss: GameData?
) {
    fun isThereIfWinData(): Boolean {
        return nextGameIfWin != null
    }

    fun getOpponentNameIfWin(): String {
        return getOpponentName(nextGameIfWin)
    }

    fun getGameTimeIfWin(): String {
        // The formatter runs only when both the game and its start time are present; otherwise the
        // result is an empty string.
        return nextGameIfWin?.startTime
            ?.let { DateTimeUtils.formattedGameStartTime(it) }
            ?: ""
    }

    fun getFacilityIdIfWin(): String {
        return nextGameIfWin?.idFacility ?: ""
    }

    fun isThereIfLossData(): Boolean {
        return nextGameIfLoss != null
    }

    fun getOpponentNameIfLoss(): String {
        return getOpponentName(nextGameIfLoss)
    }

    fun getGameTimeIfLoss(): String {
        return nextGameIfLoss?.startTime
            ?.let { DateTimeUtils.formattedGameStartTime(it) }
            ?: ""
    }

    fun getFacilityIdIfLoss(): String {
        return nextGameIfLoss?.idFacility ?: ""
    }

    // The opponent is whichever valid team in the game is not this team
    private fun getOpponentName(game: GameData?): String {
        return if (game == null) {
            TBD
        } else if (validTeamId(game.team1Id) && game.team1Id != teamId) {
            game.team1
        } else if (validTeamId(game.team2Id) && game.team2Id != teamId) {
            game.team2
        } else {
            TBD
        }
    }

    private fun validTeamId(teamId: String?): Boolean {
        // Both null and empty ids count as invalid, so such a slot is never taken as the opponent.
        return !teamId.isNullOrEmpty()
    }

    companion object {
        private const val TBD = "TBD"
    }
}
