/*
 * Checks through the Koin graph how TournamentInteractorV2 loads a tournament: the first fetch
 * comes from storage, the cached copy is reused while the stored file's stamp is unchanged, and a
 * different service endpoint is used when storage is down. The asserts count the server's logged
 * requests whose path contains a given part.
 */
package com.calbetor.tourneymachine_android.data

import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractorV2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The repositories and interactors the jobs rest on, through the app's clients and Koin graph. */
@RunWith(RobolectricTestRunner::class)
class BackEndTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * A getter, so the interactor is looked up in Koin on each use, after the Application has
     * started Koin.
     */
    private val tournaments get() = GlobalContext.get().get<TournamentInteractorV2>()
    private fun requests(part: String) = standIn.server.requests().count { part in it }

    @Test
    fun tournamentComesFromStorageThenCacheUntilItsStampChanges() = runBlocking {
        assertEquals("Lone Star Winter Classic", tournaments.getTournament("1001", false)!!.name)
        assertEquals(1, requests("/TournamentResults/1001.json"))

        tournaments.getTournament("1001", false)
        assertEquals("same stamp: cached", 1, requests("/TournamentResults/1001.json"))

        // The identity edit keeps the content the same, so only the moved stamp causes the new
        // fetch.
        standIn.edit("tournaments/1001.json") { it }
        tournaments.getTournament("1001", false)
        assertEquals("new stamp: fetched again", 2, requests("/TournamentResults/1001.json"))
    }

    @Test
    fun storageFailureFallsBackToTheService() = runBlocking {
        // With storage down, the one request to the other endpoint shows that the fallback ran
        // once.
        standIn.server.setStorageDown(true)
        assertEquals("Peach State Soccer Cup", tournaments.getTournament("1002", false)!!.name)
        assertEquals(1, requests("TournamentResults.aspx"))
    }
}
