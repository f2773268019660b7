/*
 * Robolectric tests of MainActivity starting with a recent tournament. The first test restores
 * tournament 1001 on the home page and then visits every bottom tab. The second edits the
 * tournament data and expects a refresh to show the new name. The third expects the loading error
 * for a tournament the server cannot give. Loading is asynchronous, so every check polls with
 * waitUntil instead of asserting right after start.
 */
package com.calbetor.tourneymachine_android.main

import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.divisions.SelectDivisionFragment
import com.calbetor.tourneymachine_android.home.TournamentHomeFragment
import com.calbetor.tourneymachine_android.inbox.InboxFragment
import com.calbetor.tourneymachine_android.morepage.MoreFragment
import com.calbetor.tourneymachine_android.places.PlacesFragment
import com.calbetor.tourneymachine_android.ui.base.SETBaseFragment
import com.calbetor.tourneymachine_android.visibleTexts
import com.calbetor.tourneymachine_android.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val standIn = StandInRule()

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Reads texts from the whole window, not just the current page.
     */
    private fun MainActivity.texts() = visibleTexts(window.decorView)

    @Test
    fun restoresTheMostRecentTournamentAndOpensEachTab() {
        standIn.makeRecent("1001")
        val activity = start()
        waitUntil { "Lone Star Winter Classic" in activity.texts() }
        assertTrue(activity.currentPage() is TournamentHomeFragment)

        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Home comes last, so the loop also checks returning to the first tab after visiting the
        // others.
        val tabs = listOf(
            R.id.divisions_item to SelectDivisionFragment::class, R.id.places_item to PlacesFragment::class,
            R.id.inbox_item to InboxFragment::class, R.id.more_item to MoreFragment::class,
            R.id.home_item to TournamentHomeFragment::class
        )
        for ((item, page) in tabs) {
            nav.selectedItemId = item
            // Both the class and the resumed state are awaited, since a page may exist before it
            // resumes.
            waitUntil { page.isInstance(activity.currentPage()) && activity.currentPage()!!.isResumed }
        }
    }

    @Test
    fun refreshPicksUpAChangedTournament() {
        standIn.makeRecent("1001")
        val activity = start()
        waitUntil { "Lone Star Winter Classic" in activity.texts() }

        // The edit comes after the first load, so only the refresh can bring the new name on
        // screen.
        standIn.edit("tournaments/1001.json") { it.replace("Lone Star Winter Classic", "Lone Star Winter Finals") }
        (activity.currentPage() as SETBaseFragment).triggerRefresh()
        waitUntil { "Lone Star Winter Finals" in activity.texts() }
    }

    @Test
    fun aTournamentTheServerCannotGiveShowsTheLoadingError() {
        standIn.makeRecent("9999")
        val activity = start()
        // endsWith allows a prefix before the error message.
        waitUntil { activity.texts().any { it.endsWith("Tournament not found") } }
        // After the error, the activity is expected to offer the tournament search.
        waitUntil { "Find a Tournament" in activity.texts() }
    }
}
