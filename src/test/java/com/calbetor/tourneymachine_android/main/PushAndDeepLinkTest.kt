/*
 * Robolectric tests of MainActivity launched from pushes and deep links, plus MainActivity
 * extensions that other tests use to find fragments. launch points the given intent at
 * MainActivity and builds the activity; waitFor polls topScreen until it has the expected class
 * and shows the expected text. A sponsor push opens the inbox, while a marketing push starts a
 * view intent for its URL. Each deep-link form, custom scheme or web URL, loads tournament 1001
 * and opens the matching screen.
 */
package com.calbetor.tourneymachine_android.main

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.data.repository.CacheRepositoryV2Impl
import com.calbetor.tourneymachine_android.divisions.DivisionFragment
import com.calbetor.tourneymachine_android.home.TournamentHomeFragment
import com.calbetor.tourneymachine_android.inbox.InboxFragment
import com.calbetor.tourneymachine_android.places.ComplexFragment
import com.calbetor.tourneymachine_android.team.TeamFragment
import com.calbetor.tourneymachine_android.visibleTexts
import com.calbetor.tourneymachine_android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class PushAndDeepLinkTest {
    @get:Rule
    val standIn = StandInRule()

    private fun launch(intent: Intent): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java))
            .setup().get()

    private fun MainActivity.waitFor(screen: KClass<*>, text: String) = waitUntil {
        // The !! is never reached with null, because isInstance(null) is false and && stops there.
        topScreen().let { screen.isInstance(it) && text in visibleTexts(it!!.requireView()) }
    }

    @Test
    fun sponsorPushOpensTheInboxAndAMarketingPushItsPage() {
        // The sponsor push follows a team's follow; the inbox shows that team's message.
        CacheRepositoryV2Impl().addFollowedTeam("1001", "1105")
        val sponsor = launch(Intent().putExtra("idTournament", "1001").putExtra("fromSponsor", true))
        sponsor.waitFor(InboxFragment::class, "11U semifinals set")

        val marketing = launch(Intent().putExtra("sfmc_url_extra", "https://example.com/winter-sale"))
        // The marketing push opens no screen of the app; its URL goes out as an ACTION_VIEW
        // intent.
        val tab = shadowOf(marketing).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https://example.com/winter-sale", tab.dataString)
    }

    @Test
    fun eachDeepLinkFormLoadsTheTournamentAndOpensItsScreen() {
        val links = listOf(
            "tourneymachine://tournaments/1001/divisions/lswc26-11u" to (DivisionFragment::class to "Round Rock Rattlers"),
            TEAM_LINK to (TeamFragment::class to "Georgetown Eagles"),
            "tourneymachine://tournaments/1001/complexes/41" to (ComplexFragment::class to "Old Settlers Park"),
            "https://www.tourneymachine.com/tournaments/1001" to (TournamentHomeFragment::class to "Lone Star Winter Classic"),
        )
        for ((link, screen) in links) {
            // Each link is a first start: no tournament viewed before.
            CacheRepositoryV2Impl().removeRecentTournament("1001")
            launch(Intent(Intent.ACTION_VIEW, Uri.parse(link))).waitFor(screen.first, screen.second)
        }
    }

    @Test
    fun divisionLinkOpensItWithNoStandingsTabWhenItsStandingsAreHidden() {
        val main = launch(Intent(Intent.ACTION_VIEW, Uri.parse("tourneymachine://tournaments/1001/divisions/lswc26-12u")))
        main.waitFor(DivisionFragment::class, "Schedule")
        // Division lswc26-12u has its standings hidden, so only the schedule shows.
        assertFalse("Standings" in visibleTexts(main.topScreen()!!.requireView()))
    }

    private companion object {
        const val TEAM_LINK = "tourneymachine://tournaments/1001/divisions/lswc26-11u/teams/1105"
    }
}

/** The current tab's page. */
internal fun MainActivity.currentPage(): Fragment? {
    // Returns null while the tabs host or its view is not ready, so callers poll.
    val tabs = supportFragmentManager.findFragmentById(R.id.tabs_fragment) ?: return null
    val pager = tabs.view?.findViewById<ViewPager2>(R.id.pager) ?: return null
    // FragmentStateAdapter tags each page "f" plus its item id, so this finds the current page
    // only while item ids equal positions.
    return tabs.childFragmentManager.findFragmentByTag("f${pager.currentItem}")
}

/** The screen on top of the current tab page: the last one pushed onto it, else the page. */
internal fun MainActivity.topScreen(): Fragment? {
    val tabs = supportFragmentManager.findFragmentById(R.id.tabs_fragment) ?: return null
    val page = currentPage() ?: return null
    // A page with no parent container has nothing pushed over it, so the page itself is returned.
    val container = (page.view?.parent as? ViewGroup)?.id ?: return page
    // Screens pushed onto a page share its container, and the fragment list keeps the order of
    // adding, so the last match is the top.
    return tabs.childFragmentManager.fragments.lastOrNull { (it.view?.parent as? ViewGroup)?.id == container }
}
