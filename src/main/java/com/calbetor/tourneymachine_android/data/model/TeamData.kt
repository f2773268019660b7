/*
 * Holds one team's pool record, season standing, game IDs and roster as read from JSON, where Gson
 * maps each capitalized key onto the property named in its annotation. Two small checks on the
 * parsed values tell callers whether the season fields are filled and whether a given athlete
 * belongs to the team.
 */
package com.calbetor.tourneymachine_android.data.model

import com.google.gson.annotations.SerializedName

data class TeamData(
    @SerializedName("IDDivision") val divisionId: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("Color") val color: String,
    @SerializedName("WinsPool") val winsPool: Int,
    @SerializedName("LossesPool") val lossesPool: Int,
    @SerializedName("TiesPool") val tiesPool: Int,
    @SerializedName("PointsPool") val pointsPool: Int,
    @SerializedName("ScoreDifferentialPool") val scoreDifferentialPool: Int,
    @SerializedName("ScoreAgainstPool") val scoreAgainstPool: Int,
    @SerializedName("ScoreForPool") val scoreForPool: Int,
    @SerializedName("DisplayRecord") val displayRecord: String,
    @SerializedName("IDSeasonTeam") val seasonTeamID: String,
    @SerializedName("SeasonTeamRank") val seasonTeamRank: Int,
    @SerializedName("SeasonTeamDisplayGroup") val seasonTeamDisplayGroup: String,
    @SerializedName("SeasonTeamDisplayRecord") val seasonTeamDisplayRecord: String,
    @SerializedName("SeasonTeamPublicWebPageURL") val seasonTeamPublicWebPageURL: String,
    @SerializedName("IDGames") val gameIDs: IntArray,
    @SerializedName("IDAthletes") val athletes: Array<String>,
    @SerializedName("City") val city: String,
    @SerializedName("State") val state: String
) {
    /**
     * Both season strings must be non-empty for this to return true, so a team with ID "123" but
     * an empty display group still returns false.
     */
    fun validSeasonData(): Boolean {
        return seasonTeamID.isNotEmpty() && seasonTeamDisplayGroup.isNotEmpty()
    }

    /**
     * Scans the athletes array in order and needs an exact, case-sensitive match, so an ID that
     * differs only in letter case is not found.
     */
    fun isPlayerInTeam(playerId: String): Boolean {
        return athletes.contains(playerId)
    }
}
