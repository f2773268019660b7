package com.calbetor.tourneymachine_android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties from the capitalised JSON keys without calling this constructor, so
 * a key missing from the JSON leaves even a non-null property null. The generated equals and
 * hashCode compare the three arrays by reference.
 */
data class DivisionData(
    @SerializedName("IDDivision") val divisionId: String?, // Unique Identifier per Division, optionally null.
    @SerializedName("Name") val name: String, // Name of division.
    @SerializedName("Abbreviation") val abbreviatedName: String, // Abbreviated Name of division.
    @SerializedName("IDPools") val poolIDs: IntArray, // Integer array containing all Pool IDs of the associated pools.
    @SerializedName("IDTeams") val teamIDs: Array<String>, // String array containing all Team IDs of the associated teams.
    @SerializedName("IDGames") val gameIDs: IntArray, // Integer array containing the IDs of the associated games.
    @SerializedName("BracketGameCount") val bracketGameCount: Int, // Integer count of how many bracket games are included for this division.
    @SerializedName("BracketWebPage") val bracketURL: String, // Website URL of the division's bracket.
    @SerializedName("ShowTies") val showTies: Boolean, // Determines visibility of ties.
    @SerializedName("ShowPoints") val showPoints: Boolean, // Determines visibility of points.
    @SerializedName("ShowPublicPoolStandings") val showStandings: Boolean, // Determines whether or not to show standings (public view).
    @SerializedName("ShowScoresFor") val showScoresFor: Boolean, // Determines whether or not to show “Scores For” (public view).
    @SerializedName("ShowScoresAgainst") val showScoresAgainst: Boolean, // Determines whether or not to show “Scores Against” (public view).
    @SerializedName("ShowScoreDifferential") val showScoreDifferential: Boolean, // Determines whether or not to show “Score Differential” (public view).
    @SerializedName("Note") val note: String
) {
    // Only a positive count means a bracket: 0 gives false and 3 gives true. bracketURL is not
    // checked.
    fun hasBracket(): Boolean {
        return bracketGameCount > 0
    }
}
