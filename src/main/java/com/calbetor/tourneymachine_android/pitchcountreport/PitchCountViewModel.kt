/*
 * Builds a flat pitch count report for a tournament and publishes it through LiveData, along with
 * the list of division names. Each filter change stores the new value in the view state and
 * rebuilds the whole report from scratch. The rebuild walks the tournament's pitch entries and
 * opens a game header whenever the game ID changes. It collects pitch counts per team in two
 * temporary maps and flushes them as team headers and player rows when the next game starts or the
 * loop ends. The row list and both team maps are fields shared by these steps.
 */
package com.calbetor.tourneymachine_android.pitchcountreport

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calbetor.tourneymachine_android.data.model.AthleteData
import com.calbetor.tourneymachine_android.data.model.DivisionData
import com.calbetor.tourneymachine_android.data.model.GameData
import com.calbetor.tourneymachine_android.data.model.TeamData
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.pitchcountreport.model.PCGameHeader
import com.calbetor.tourneymachine_android.pitchcountreport.model.PCPlayerItem
import com.calbetor.tourneymachine_android.pitchcountreport.model.PCTeamHeader
import com.calbetor.tourneymachine_android.pitchcountreport.model.PitchCountRow
import com.calbetor.tourneymachine_android.pitchcountreport.model.PitchData
import com.calbetor.tourneymachine_android.util.DateTimeUtils
import com.calbetor.tourneymachine_android.util.TmmStringUtils

class PitchCountViewModel(private val tournament: Tournament) : ViewModel() {

    /**
     * Defaults mean no filter (division -1, empty search and date), and every onXChanged method
     * mutates this object in place.
     */
    private var pitchCountViewState = PitchCountViewState()

    val divisionsLiveData = MutableLiveData<List<String>>()
    val pitchCountLiveData = MutableLiveData<List<PitchCountRow>>()

    /**
     * Holds the rows of the report being built; it is cleared at the start of every rebuild, and
     * the list handed to pitchCountLiveData is this same instance.
     */
    private val pitchCountRows = ArrayList<PitchCountRow>()

    // Temporary hashes per team of the current game, {athlete ID, # of pitches}
    private val team1Players = HashMap<String, Int>()
    /**
     * Filled while one game's entries are read and emptied by processPreviousBatch, so they hold
     * only the current game's pitchers.
     */
    private val team2Players = HashMap<String, Int>()

    init {
        // Position n in this list matches divisionIDs[n] only if every division ID resolves in
        // divisionHash, because unresolved IDs are skipped here but not in
        // getDivisionIdFromPosition.
        divisionsLiveData.value = getDivisionNames()

        // Builds the first report with the default, unfiltered state.
        getPitchCountReport()
    }

    fun onDivisionChanged(position: Int) {
        // A position of -1 clears the division filter; any other position is mapped to a division
        // ID by index.
        pitchCountViewState.selectedDivision = if (position != -1) {
            getDivisionIdFromPosition(position)
        } else {
            -1
        }

        getPitchCountReport()
    }

    fun onSearchTermsChanged(searchTerms: String) {
        pitchCountViewState.searchTermsEntered = searchTerms

        getPitchCountReport()
    }

    fun onDateChanged(date: String) {
        pitchCountViewState.selectedDate = date

        getPitchCountReport()
    }

    private fun getPitchCountReport() {
        pitchCountRows.clear()

        val selectedDivisionId = pitchCountViewState.selectedDivision
        val searchTermsForTeam = pitchCountViewState.searchTermsEntered
        val selectedDate = pitchCountViewState.selectedDate

        pitchCountLiveData.value =
            getPitchCountReportItems(selectedDivisionId, searchTermsForTeam, selectedDate)
    }

    private fun getDivisionNames(): List<String> {
        val divisionNames = ArrayList<String>()

        for (divisionId in tournament.divisionIDs) {
            val division = tournament.divisionHash[divisionId.toString()]

            if (division != null) {
                divisionNames.add(division.name)
            }
        }

        return divisionNames
    }

    private fun getDivisionIdFromPosition(position: Int): Int {
        // Throws IndexOutOfBoundsException for a position outside divisionIDs.
        return tournament.divisionIDs[position]
    }

    private fun getPitchCountReportItems(
        divisionId: Int,
        searchTermsForTeam: String,
        date: String
    ): List<PitchCountRow> {
        // Cache values, as part of memoizing logic
        var cachedGameId = ""
        // Keeps pointing at the last game that passed the filters, and that game is what the flush
        // after the loop uses.
        var cachedGame: GameData? = null

        var gameShouldAppearInReport = false
        // Starts true, but the first entry never flushes because cachedGameId is still empty then.
        var previousGameWasAdded = true

        /*
         * Loop through all pitch entries
         *
         * For each entry, verify whether the game ID is the same as the cached value:
         *   - If yes, do not re-call function to assess whether game should appear in report
         *   - If no, flush the players collected for the previous game (if it was added),
         *     re-assess whether the new game should appear in report, cache the result
         *     and append the game header
         *
         * If game should appear in report, store the player's pitch count
         * in the temp hash of the team the player belongs to
         *
         * After the loop, flush the players of the last game
         */
        val pitchCountKeySet = tournament.pitchCountHash.keys

        // Games are grouped by runs of equal game ID in key iteration order, so a game whose
        // entries are not adjacent gets a second header and batch. Example: for entries A, A, B
        // with A shown and B filtered out, the first A adds A's header and both A entries are
        // stored. B then flushes A's batch, and since B is not shown nothing is flushed after the
        // loop.
        for (pitchCountHashKey in pitchCountKeySet) {
            val pitch = tournament.pitchCountHash[pitchCountHashKey]

            val gameId = pitch?.gameId

            if (cachedGameId != gameId) {
                // old game
                if (cachedGameId.isNotEmpty() && previousGameWasAdded) {
                    processPreviousBatch(cachedGame)
                }

                // new game
                val game = findGameKey(gameId)

                gameShouldAppearInReport =
                    gameShouldAppearInReport(game, divisionId, searchTermsForTeam, date)

                if (gameShouldAppearInReport) {
                    cachedGame = tournament.gameDataHash[game]

                    if (cachedGame != null) {
                        pitchCountRows.add(
                            PCGameHeader(
                                cachedGame.team1,
                                cachedGame.team2,
                                cachedGame.scoreTeam1,
                                cachedGame.scoreTeam2,
                                cachedGame.startTime
                            )
                        )
                    }
                }
            }

            if (gameShouldAppearInReport) {
                putPlayerOnTeam(pitch, cachedGame)
            }

            // Throws if a key maps to null, so every pitchCountHash entry must be non-null.
            cachedGameId = pitch!!.gameId
            previousGameWasAdded = gameShouldAppearInReport
        }

        // Flushes the last game, since no later change of game ID is left to trigger it.
        if (gameShouldAppearInReport) {
            processPreviousBatch(cachedGame)
        }

        return pitchCountRows
    }

    private fun gameShouldAppearInReport(
        gameKey: String,
        divisionId: Int,
        searchTermsForTeam: String,
        date: String
    ): Boolean {
        val game = tournament.gameDataHash[gameKey]

        // division check
        val divisionMatches = if (divisionId != -1) {
            // A game passes only if its key equals, as a string, one of the division's game IDs.
            tournament.getDivisionGameIDs(divisionId.toString()).any { gameKey == it.toString() }
        } else {
            true
        }

        // search terms check
        val searchTermsMatch = searchTermsForTeam.isEmpty()
                || TmmStringUtils.match(game?.team1, searchTermsForTeam)
                || TmmStringUtils.match(game?.team2, searchTermsForTeam)

        // date check
        val dateMatches = if (date.isNotEmpty()) {
            // The converted date is compared with the first ten characters of the start time. The
            // substring throws if startTime is shorter than ten characters, and a missing game or
            // start time gives null, which never matches.
            val formattedDate1 = DateTimeUtils.mmDdYyToYyyyMmDd(date)
            val formattedDate2 = game?.startTime?.substring(0, 10)

            formattedDate1 == formattedDate2
        } else {
            true
        }

        // All three checks must pass, and a filter that is off counts as passing.
        return divisionMatches && searchTermsMatch && dateMatches
    }

    private fun processPreviousBatch(game: GameData?) {
        // team name add
        pitchCountRows.add(PCTeamHeader(game?.team1))
        val team1PlayerKeySet: Set<String> = team1Players.keys

        // add team1 players to results and clear out extra holder
        for (player1Id in team1PlayerKeySet) {
            val player =
                tournament.athleteHash[player1Id]
            // An athlete ID missing from athleteHash still gives a row with its count, but with a
            // null number and name.
            val number = player?.jerseyNumber
            val name = player?.completeName()
            val count = team1Players[player1Id]!!
            pitchCountRows.add(
                PCPlayerItem(
                    number, name, count
                )
            )
        }

        // team name add
        pitchCountRows.add(PCTeamHeader(game?.team2))

        // add team2 players to results and clear out extra holder
        val team2PlayerKeySet: Set<String> = team2Players.keys

        for (player2Id in team2PlayerKeySet) {
            val player =
                tournament.athleteHash[player2Id]
            val number = player?.jerseyNumber
            val name = player?.completeName()
            val count = team2Players[player2Id]!!
            pitchCountRows.add(
                PCPlayerItem(
                    number, name, count
                )
            )
        }

        // Clearing here keeps one game's pitchers out of the next game's batch.
        team1Players.clear()
        team2Players.clear()
    }

    private fun findGameKey(gameId: String?): String {
        for (gameDataHashKey in tournament.gameDataHash.keys) {
            val game = tournament.gameDataHash[gameDataHashKey]

            // Throws if any map value is null; the scan is linear over all games and runs once per
            // new game ID.
            if (gameId == game!!.id) {
                return gameDataHashKey
            }
        }

        return ""
    }

    private fun putPlayerOnTeam(
        pitch: PitchData?,
        game: GameData?
    ) {
        // Only team1's roster is checked, so any athlete not found on it is counted for team2, as
        // is every athlete when team1's data is missing.
        val team1Data = tournament.teamDataHash[game?.team1Id]

        if (pitch != null) {
            if (team1Data != null && team1Data.isPlayerInTeam(pitch.athleteId)) {
                // A repeat athlete within one game overwrites the earlier count instead of adding
                // to it.
                team1Players[pitch.athleteId] = pitch.pitchCount
            } else {
                team2Players[pitch.athleteId] = pitch.pitchCount
            }
        }
    }

    /**
     * A division of -1 or an empty string means the matching filter is off.
     */
    data class PitchCountViewState(
        var selectedDivision: Int = -1,
        var searchTermsEntered: String = "",
        var selectedDate: String = ""
    )
}
