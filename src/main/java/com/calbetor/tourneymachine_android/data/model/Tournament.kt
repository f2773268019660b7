/*
 * Holds one tournament as parsed by Gson from the keys named in each SerializedName, with games,
 * teams, divisions, facilities and other records stored in dictionaries keyed by string ids. The
 * helper methods turn an id into the matching record's game ids, name or colour, and fall back to
 * an empty array, empty string, 0 or white when nothing matches. Division ids come in two forms,
 * the dictionary key and each division's own divisionId, and getIntDivisionIdFromStringId converts
 * between them. Whether ads appear depends on both the tournament's flag and AdsHelper.
 */
package com.calbetor.tourneymachine_android.data.model

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.calbetor.tourneymachine_android.ads.AdsHelper
import com.calbetor.tourneymachine_android.pitchcountreport.model.PitchData
import java.util.LinkedHashMap

/**
 * Id arrays such as gameIDs and divisionIDs hold integers, while the dictionaries use their string
 * forms as keys, so lookups call toString first.
 */
data class Tournament(
        @SerializedName("RosterPubliclyVisible") val rosterPubliclyVisible: Boolean = false,
        @SerializedName("IDTournament") var id: String,
        @SerializedName("Name") val name: String,
        @SerializedName("Sport") val sport: String,
        @SerializedName("Logo") var logo: String,
        @SerializedName("Note") var note: String,
        @SerializedName("ShowAds") val showAds: Boolean,
        @SerializedName("ShowPitchCount") val showPitchCountReport: Boolean,
        @SerializedName("EndDate") val endDate: String,
        @SerializedName("DisplayDate") val displayDate: String,
        @SerializedName("DisplayLocation") val displayLocation: String,
        @SerializedName("ScoreDifferentialHeader") val scoreDifferentialHeader: String,
        @SerializedName("ScoresAgainstHeader") val scoresAgainstHeader: String,
        @SerializedName("ScoresForHeader") val scoresForHeader: String,
        @SerializedName("IDDivisions") val divisionIDs: IntArray,
        @SerializedName("RegistrationOpen") val registrationOpen: Boolean,
        @SerializedName("RegistrationDateRangeDisplay") val registrationDateRangeDisplay: String,
        @SerializedName("RegistrationURL") val registrationURL: String,
        @SerializedName("TimeForAdShow") val timeToShowAd: Int,
        @SerializedName("ShowTeamCityState") val showTeamCityState: Boolean,
        @SerializedName("CanLiveScore") val liveScoringEnabled: Boolean,
        @SerializedName("Sponsors") val sponsors: Array<Sponsor>,
        @SerializedName("IDGames") val gameIDs: IntArray,
        @SerializedName("DivisionDictionary") val divisionHash: HashMap<String, DivisionData>,
        @SerializedName("TeamDictionary") val teamDataHash: HashMap<String, TeamData>,
        @SerializedName("AthleteDictionary") val athleteHash: HashMap<String, AthleteData>,
        @SerializedName("PitchCountDictionary") val pitchCountHash: LinkedHashMap<String, PitchData>,
        @SerializedName("PoolDictionary") val poolHash: HashMap<String, PoolData>,
        @SerializedName("ComplexDictionary") val complexHash: HashMap<String, ComplexData>,
        @SerializedName("FacilityDictionary") val facilityHash: HashMap<String, FacilityData>,
        @SerializedName("GameDictionary") val gameDataHash: HashMap<String, GameData>,
        @SerializedName("Messages") val messages: Array<Message>,
        @SerializedName("Documents") val documents: Array<Document>,
        @SerializedName("IDSeason") val seasonId: String,
        @SerializedName("Season") val season: String,
        @SerializedName("RosterSettings") val rosterSettings: RosterSettings,
        @SerializedName("HideBracketFromPublicSite") val hideBrackets: Boolean
)  {
    /**
     * returns the distinct dates (first 10 characters of the start time) of
     * consecutive games, in the order of the given ids
     */
    fun getGameDates(idList: IntArray): Array<String> {
        var dateList: ArrayList<String> = ArrayList()
        // Starting at "" rather than null means a first game with a date is always added.
        var last: String? = ""
        for (gameId in idList) {
            // Yields null when the id has no game or the game has no start time, and needs a start
            // time of at least 10 characters.
            val d = gameDataHash[gameId.toString()]?.startTime?.substring(0, 10)
            // Only adjacent entries are compared, so dates A, A, B, A give [A, B, A], not [A, B].
            if (d != last) {
                dateList.add(d!!)
            }
            last = d
        }
        return dateList.toTypedArray()
    }

    fun getDivisionGameIDs(divisionID: String?) : IntArray {
        val divisionData = divisionHash[divisionID]
        // A null or unknown id gives an empty array rather than null, and the same holds for the
        // team and facility lookups below.
        return divisionData?.gameIDs ?: intArrayOf()
    }

    fun getTeamGameIDs(teamId: String?) : IntArray {
        val teamData = teamDataHash[teamId]
        return teamData?.gameIDs ?: intArrayOf()
    }

    fun getFacilityGameIDs(facilityId: String?) : IntArray {
        val facilityData = facilityHash[facilityId]
        return facilityData?.gameIDs ?: intArrayOf()
    }

    fun getIntDivisionIdFromStringId(idStringForm: String) : Int {
        val hashIdMap = getDivisionHashIdToIntegerIdMap()
        // Returns 0 when no division carries this divisionId; the map is rebuilt on every call.
        return hashIdMap[idStringForm] ?: 0
    }

    fun getTeamName(teamId: String) : String {
        return teamDataHash[teamId]?.name ?: ""
    }

    fun getTeamColor(teamId: String) : Int {
        val teamData = teamDataHash[teamId]
        val teamColor = teamData?.color
        // parseColor takes forms such as "#RRGGBB" and throws IllegalArgumentException for text it
        // cannot parse; a missing team or colour gives white.
        return if (teamColor != null) Color.parseColor(teamColor) else Color.WHITE
    }

    fun adsShowing() : Boolean {
        // Ads show only when the tournament allows them and AdsHelper also reports them as
        // showing.
        return showAds && AdsHelper.adsShowingBcNoSubscription()
    }

    /** The divisions' names in divisionIDs order; an id with no division is skipped. */
    fun getDivisionNames(): List<String> =
        divisionIDs.asList().mapNotNull { divisionHash[it.toString()]?.name }

    /** The id of the division at [position] in divisionIDs (the order of getDivisionNames). */
    fun getDivisionIdFromPosition(position: Int): Int = divisionIDs[position]

    fun getSortedDivisionEntries() : List<MutableMap.MutableEntry<String, DivisionData>> {
        // Keys are ordered as numbers, so "10", "2", "x" become "2", "10", "x"; keys that are not
        // numbers sort last.
        return divisionHash.entries.sortedBy { a -> a.key.toIntOrNull() ?: Int.MAX_VALUE }
    }

    /**
     * return a map which maps the string division ids (found in the values)
     * to the integer values of the keys
     */
    private fun getDivisionHashIdToIntegerIdMap() : Map<String, Int> {
        val dictionary = mutableMapOf<String, Int>()
        for (divEntry in divisionHash) {
            val divData = divEntry.value
            // Each key must be a numeric string, or toInt throws NumberFormatException.
            val key = divEntry.key.toInt()
            val value : String? = divData.divisionId
            // Divisions with a null divisionId are skipped; if two divisions share a divisionId,
            // the one visited later in hash order wins.
            value?.let { dictionary.put(it, key) }
        }

        return dictionary
    }
}
