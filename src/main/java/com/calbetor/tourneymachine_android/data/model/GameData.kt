package com.calbetor.tourneymachine_android.data.model

import com.calbetor.tourneymachine_android.util.DateTimeUtils
import com.google.gson.annotations.SerializedName

/**
 * Gson maps these keys; a missing key can leave non-null fields null.
 */
data class GameData(
    @SerializedName("IDG") val id: String,
    @SerializedName("T1") val team1: String,
    @SerializedName("IDT1") val team1Id: String?,
    @SerializedName("T2") val team2: String,
    @SerializedName("IDT2") val team2Id: String?,
    @SerializedName("S") val startTime: String,
    @SerializedName("T") val timeStr: String,
    @SerializedName("S1") val scoreTeam1: String,
    @SerializedName("S2") val scoreTeam2: String,
    @SerializedName("F") val finished: Boolean,
    @SerializedName("T3") val team3: String,
    @SerializedName("SS") val subGameScore: String,
    @SerializedName("IDF") val idFacility: String?,
    @SerializedName("LiveVideoStatus") val liveVideoStatus: String?,
    @SerializedName("LiveVideoUrl") val liveVideoUrl: String,
    @SerializedName("Team1Exhibition") val team1ExhibitionGame: Boolean,
    @SerializedName("Team2Exhibition") val team2ExhibitionGame: Boolean,
) {
    enum class LiveVideoStatus(val status: String) {
        LIVE("LIVE"),
        UPCOMING("UPCOMING"),
        SCHEDULED("SCHEDULED"),
        REPLAY("REPLAY"),
        NONE("");

        companion object {
            /**
             * Null or any text matching no entry yields NONE, so unknown statuses never throw.
             */
            fun fromString(status: String?): LiveVideoStatus {
                return values().firstOrNull { it.status == status } ?: NONE
            }
        }
    }

    /** Where a game stands for live scoring. */
    enum class ScoreStatus {
        /** Not started yet: it can be scored once it starts. */
        SCORE,
        /** Started and not finished: scores come from live scoring. */
        LIVE,
        /** Finished: its final score can be reviewed. */
        RECAP
    }

    /**
     * The id live scoring knows the game by. The live service keys a game by its tournament game
     * id, so it is [id].
     */
    val iScoreID: String
        get() = id

    /** RECAP once finished, LIVE from the start time on, SCORE before it. */
    val scoreStatus: ScoreStatus
        get() = when {
            finished -> ScoreStatus.RECAP
            DateTimeUtils.timeDifferenceFromNow(startTime) >= 0 -> ScoreStatus.LIVE
            else -> ScoreStatus.SCORE
        }

    /**
     * First ten characters of startTime; throws StringIndexOutOfBoundsException when startTime is
     * shorter than ten.
     */
    val gameDate: String
        get() = startTime.substring(0, 10)

    /**
     * False for a null or unrecognised liveVideoStatus.
     */
    val isLiveStatusValid: Boolean
        get() = LiveVideoStatus.fromString(liveVideoStatus) != LiveVideoStatus.NONE
}
