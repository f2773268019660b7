package com.calbetor.tourneymachine_android.data

import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractorV2
import com.calbetor.tourneymachine_android.team.TeamInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The repositories and interactors the jobs rest on, through the app's clients and Koin graph. */
@RunWith(RobolectricTestRunner::class)
class BackEndTest {
    @get:Rule
    val standIn = StandInRule()

    private val tournaments get() = GlobalContext.get().get<TournamentInteractorV2>()
    private fun requests(part: String) = standIn.server.requests().count { part in it }

    @Test
    fun tournamentComesFromStorageThenCacheUntilItsStampChanges() = runBlocking {
        assertEquals("Lone Star Winter Classic", tournaments.getTournament("1001", false)!!.name)
        assertEquals(1, requests("/TournamentResults/1001.json"))

        tournaments.getTournament("1001", false)
        assertEquals("same stamp: cached", 1, requests("/TournamentResults/1001.json"))

        standIn.edit("tournaments/1001.json") { it }
        tournaments.getTournament("1001", false)
        assertEquals("new stamp: fetched again", 2, requests("/TournamentResults/1001.json"))
    }

    @Test
    fun storageFailureFallsBackToTheServiceAndUnknownIdGivesNull() = runBlocking {
        standIn.server.setStorageDown(true)
        assertEquals("Peach State Soccer Cup", tournaments.getTournament("1002", false)!!.name)
        assertEquals(1, requests("TournamentResults.aspx"))
        assertNull(tournaments.getTournament("9999", false))
    }

    @Test
    fun searchFiltersBySportStateDatesAndStatus() = runBlocking {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val today = Calendar.getInstance()
        val start = day.format(today.apply { add(Calendar.DAY_OF_MONTH, -7) }.time)
        val end = day.format(today.apply { add(Calendar.DAY_OF_MONTH, 60) }.time)
        val baseball = tournaments.searchTournaments("Baseball", "TX", start, end, false)
        assertTrue(baseball.keys.toString(), baseball.keys.containsAll(listOf("1001", "1004")))
        assertTrue(baseball.values.all { it.sport == "Baseball" })
        assertEquals(setOf("1002"), tournaments.searchTournaments("Soccer", "GA", start, end, true).keys)
        assertTrue(tournaments.searchTournaments("Soccer", "TX", start, end, false).isEmpty())
    }

    @Test
    fun followThenUnfollowIsRecordedOnTheServiceAndInTheCache() = runBlocking {
        val teams = GlobalContext.get().get<TeamInteractor>()
        teams.followTeam("1001", "1105", "token-1")
        assertEquals(setOf("1001/1105"), standIn.server.followedTeams("token-1"))
        assertEquals(hashSetOf("1105"), teams.getFollowedTeams("1001"))

        teams.unFollowTeam("1001", "1105", "token-1")
        assertTrue(standIn.server.followedTeams("token-1").isEmpty())
        assertTrue(teams.getFollowedTeams("1001").isEmpty())
    }
}
