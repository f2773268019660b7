/*
 * Exercises the team screens of a restored tournament under Robolectric. It covers finding a team
 * by name, following and unfollowing, the roster, the multi-team schedule, potential bracket games
 * and a sponsor notification sent after a follow. startOn makes the tournament recent, and may
 * mark teams followed in the cache, before MainActivity starts; top() is the screen in front and
 * home() is the bottom tab's current page. The test registers itself on the default EventBus
 * around each test, so every FollowTeamButtonClickEvent lands in events as F or U plus the team
 * id. Follow checks compare that list with the server's followed set for the messaging token, with
 * the cache and with the SDK's FollowingTeams attribute.
 */
package com.calbetor.tourneymachine_android.team

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.data.repository.CacheRepositoryV2Impl
import com.calbetor.tourneymachine_android.divisions.DivisionFragment
import com.calbetor.tourneymachine_android.home.findteam.FindTeamFragment
import com.calbetor.tourneymachine_android.home.multiteamschedule.MultiTeamScheduleFragment
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.main.topScreen
import com.calbetor.tourneymachine_android.tapText
import com.calbetor.tourneymachine_android.team.following.FollowTeamButtonClickEvent
import com.calbetor.tourneymachine_android.team.potentialgames.PotentialBracketGamesFragment
import com.calbetor.tourneymachine_android.typeText
import com.calbetor.tourneymachine_android.ui.base.SETBaseFragment
import com.calbetor.tourneymachine_android.ui.customview.ClickableItemView
import com.calbetor.tourneymachine_android.util.TmmPreferences
import com.calbetor.tourneymachine_android.visibleTexts
import com.calbetor.tourneymachine_android.waitUntil
import com.google.firebase.messaging.FirebaseMessaging
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TeamsTest {
    /**
     * JUnit reads the rule through its getter, and each test gets a fresh standIn.
     */
    @get:Rule
    val standIn = StandInRule()

    private lateinit var activity: MainActivity

    private fun startOn(id: String, vararg followed: String) {
        standIn.makeRecent(id)
        // Followed teams go into the cache before the activity starts, so the app reads them on
        // launch.
        followed.forEach { CacheRepositoryV2Impl().addFollowedTeam(id, it) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // top()?.view is null while the first screen is being built, so the check waits instead of
        // failing.
        waitUntil { top()?.view?.let { "Find a team" in visibleTexts(it) } == true }
    }

    private fun tabs(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.tabs_fragment)!!

    private fun home(): Fragment {
        val pager = tabs().view?.findViewById<ViewPager2>(R.id.pager)
        // ViewPager2's FragmentStateAdapter tags each page fragment f plus its item id, which by
        // default is the page's position, so this finds the page on screen. A missing pager yields
        // fnull, and the !! fails.
        return tabs().childFragmentManager.findFragmentByTag("f${pager?.currentItem}")!!
    }

    private fun top() = activity.topScreen()

    private fun texts() = visibleTexts(top()!!.requireView())

    private fun openTeam(teamId: String, name: String) {
        // The event is posted sticky, so a subscriber that registers later still receives it.
        EventBus.getDefault().postSticky(ShowTeamEvent(teamId))
        waitUntil { top() is TeamFragment && name in texts() }
    }

    private fun clickItem(text: String) {
        top()!!.requireView().findViewById<ViewGroup>(R.id.team_outer_LL).allViews
            .first { it is ClickableItemView && it.mainText == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idleMinutes(minutes: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))

    /**
     * The messaging token that the server keys followed teams by.
     */
    private val token get() = FirebaseMessaging.getInstance().token.result

    private val events = mutableListOf<String>()

    private fun followingTeamsInMarketingCloud(): String? {
        var teams: String? = null
        // Both SDK callbacks may run later on the main looper, so the looper is idled before the
        // attribute is returned; null means the callbacks never ran.
        SFMCSdk.requestSdk { sdk -> sdk.mp { teams = it.registrationManager.attributes["FollowingTeams"] } }
        shadowOf(Looper.getMainLooper()).idle()
        return teams
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread.
     */
    @Subscribe
    fun onFollowEvent(event: FollowTeamButtonClickEvent) {
        events += "${event.followOrUnfollow}${event.teamId}"
    }

    @Before
    fun recordFollowEvents() = EventBus.getDefault().register(this)

    @After
    fun stopRecording() = EventBus.getDefault().unregister(this)

    @Test
    fun findsATeamByPartOfItsNameAndOpensItsPage() {
        startOn("1001")
        tapText(top()!!.requireView(), "Find a team")
        waitUntil { top() is FindTeamFragment && "Georgetown Eagles" in texts() }

        typeText(top()!!.requireView(), "RATT")
        // Matching ignores case, so RATT leaves only the Rattlers.
        waitUntil { "Georgetown Eagles" !in texts() }
        // One-character texts, such as the follow glyph, are left out.
        assertEquals(setOf("Round Rock Rattlers", "11U Open", "Follow"), texts().filter { it.length > 1 }.toSet())
        typeText(top()!!.requireView(), "zebras")
        // A name that matches nothing shows No teams found.
        waitUntil { "No teams found" in texts() }

        typeText(top()!!.requireView(), "ratt")
        waitUntil { "Round Rock Rattlers" in texts() }
        tapText(top()!!.requireView(), "Round Rock Rattlers")
        waitUntil { top() is TeamFragment && "Round Rock Rattlers" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf(
            "11U | 3-0-0", "Full schedule", "Brackets", "Potential bracket games", "POOL A standings",
            "#2", "Texas Winter Series 2026", "Jake Morales", "Eli Carter"
        )))
        clickItem("Brackets")
        waitUntil { top() is DivisionFragment }
        // Brackets opens DivisionFragment on its third page, index 2.
        assertEquals("bracket tab", 2, top()!!.requireView().findViewById<ViewPager2>(R.id.division_pager).currentItem)
    }

    @Test
    fun followThenUnfollowGoesThroughTheServerTheCacheAndTheEvents() {
        startOn("1001")
        openTeam("1101", "Round Rock Rattlers")

        tapText(top()!!.requireView(), "Follow")
        waitUntil { events.isNotEmpty() }
        // The server stores the follow as tournament/team under this device's token.
        assertEquals(setOf("1001/1101"), standIn.server.followedTeams(token))
        assertEquals(setOf("1101"), CacheRepositoryV2Impl().getFollowedTeams("1001"))
        assertEquals(listOf("F1101"), events)
        // The SDK attribute holds 1101 after the follow and is empty after the unfollow.
        assertEquals("1101", followingTeamsInMarketingCloud())
        assertFalse("Follow" in texts())
        assertTrue("home lists it", "Round Rock Rattlers" in visibleTexts(home().requireView()))

        // While the team is followed the button shows FOLLOWING, and tapping it unfollows.
        tapText(top()!!.requireView(), FOLLOWING)
        waitUntil { events.size == 2 }
        assertEquals(emptySet<String>(), standIn.server.followedTeams(token))
        assertEquals(emptySet<String>(), CacheRepositoryV2Impl().getFollowedTeams("1001"))
        assertEquals(listOf("F1101", "U1101"), events)
        assertEquals("", followingTeamsInMarketingCloud())
        assertTrue("Follow" in texts())
        assertFalse("Round Rock Rattlers" in visibleTexts(home().requireView()))
    }

    @Test
    fun aFollowTheServerCannotTakeIsUndoneAndReported() {
        startOn("1001")
        openTeam("1101", "Round Rock Rattlers")
        // With the server stopped, the follow cannot be saved.
        standIn.server.stop()

        tapText(top()!!.requireView(), "Follow")
        waitUntil { "There was an error following this team. Please try again." in visibleTexts(activity.window.decorView) }
        // The button returns to Follow, the cache stays empty and no event is posted.
        assertTrue("Follow" in texts())
        assertEquals(emptySet<String>(), CacheRepositoryV2Impl().getFollowedTeams("1001"))
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun theRosterShowsBirthDatesAndAnAthleteWithoutOne() {
        standIn.edit("tournaments/1001.json") {
            // Birth dates are made public, and one athlete's birth date is blanked.
            it.replace("\"BirthDatePubliclyVisible\": false", "\"BirthDatePubliclyVisible\": true")
                .replace("\"BirthDate\": \"2014-08-19\"", "\"BirthDate\": \"\"")
        }
        startOn("1001")
        openTeam("1101", "Round Rock Rattlers")
        // The remaining birth date shows in served form, and both athletes are still listed.
        assertTrue(texts().containsAll(listOf("Jake Morales", standIn.server.servedDate("2014-04-02"), "Eli Carter")))
    }

    @Test
    fun aTeamFollowedOnItsPageShowsAsFollowedOnTheFindTeamRowAfterGoingBack() {
        startOn("1001")
        tapText(top()!!.requireView(), "Find a team")
        waitUntil { top() is FindTeamFragment && "Round Rock Rattlers" in texts() }
        typeText(top()!!.requireView(), "ratt")
        waitUntil { "Georgetown Eagles" !in texts() }
        tapText(top()!!.requireView(), "Round Rock Rattlers")
        waitUntil { top() is TeamFragment && "Round Rock Rattlers" in texts() }
        tapText(top()!!.requireView(), "Follow")
        waitUntil { events.isNotEmpty() }

        // The deprecated activity call goes back one screen.
        @Suppress("DEPRECATION") activity.onBackPressed()
        waitUntil { top() is FindTeamFragment }
        // Back on the find-team list, the row shows the follow made on the team page.
        assertFalse(texts().toString(), "Follow" in texts())
        tapText(top()!!.requireView(), FOLLOWING)
        waitUntil { events.size == 2 }
        assertEquals(listOf("F1101", "U1101"), events)
    }

    @Test
    fun multiTeamScheduleListsTheFollowedTeamsGamesAndRemembersTheChosenTeam() {
        // Teams 1103 and 1201 start out followed.
        startOn("1001", "1103", "1201")
        fun open() {
            waitUntil { "All my teams" in visibleTexts(home().requireView()) }
            tapText(home().requireView(), "All my teams")
            // Each opening waits until the schedule shows Final.
            waitUntil { top() is MultiTeamScheduleFragment && "Final" in texts() }
        }
        fun selected() = top()!!.requireView().findViewById<TextView>(R.id.multiteam_spinner_selected).text.toString()

        // First day: Hutto Hippos' two games (the day's other 9:00 game, Eagles v Lightning, is left out).
        open()
        assertEquals("All my teams", selected())
        assertTrue(texts().containsAll(listOf("Pflugerville Panthers", "Hutto Hippos", "Round Rock Rattlers")))
        assertFalse("Leander Lightning" in texts())

        val spinner = top()!!.requireView().findViewById<Spinner>(R.id.multiteam_spinner)
        // Selects the spinner position whose item is Taylor Ducks; first throws if that team is
        // not listed.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == "Taylor Ducks" })
        waitUntil { selected() == "Taylor Ducks" && "Manor Mustangs" in texts() }
        assertFalse("Pflugerville Panthers" in texts())
        // The choice is stored in TmmPreferences.
        assertEquals("Taylor Ducks", TmmPreferences.getSelectedTeamMTSchedule())

        activity.onBackPressedDispatcher.onBackPressed()
        open()
        // Reopened after going back, the schedule keeps the stored team.
        assertEquals("Taylor Ducks", selected())
        assertFalse("Pflugerville Panthers" in texts())

        // The remembered team is no longer followed: all teams again, and the choice is dropped.
        activity.onBackPressedDispatcher.onBackPressed()
        // The cache is changed directly, with no server call, before the schedule is opened again.
        CacheRepositoryV2Impl().removeFollowedTeam("1001", "1201")
        CacheRepositoryV2Impl().addFollowedTeam("1001", "1101")
        open()
        assertEquals("All my teams", selected())
        // The stored choice is reset to the empty string.
        assertEquals("", TmmPreferences.getSelectedTeamMTSchedule())
    }

    @Test
    fun potentialBracketGamesComeFromTheTeamResults() {
        // Each field's text is cut to its trailing time when it ends in one, so Sat 1:30 PM
        // becomes 1:30 PM; other texts are kept whole.
        fun shown() = listOf(R.id.wins_opponent_name, R.id.wins_game_time, R.id.wins_game_location,
            R.id.loses_opponent_name, R.id.loses_game_time, R.id.loses_game_location)
            .map { top()!!.requireView().findViewById<TextView>(it).text.toString().replace(Regex(".* (\\d+:\\d+ [AP]M)$"), "$1") }
        startOn("1001")
        openTeam("1105", "Georgetown Eagles")
        clickItem("Potential bracket games")
        waitUntil { top() is PotentialBracketGamesFragment && "Round Rock Rattlers" in texts() }
        // The title holds the team name and the screen name on two lines.
        assertTrue("Georgetown Eagles\nPotential bracket games" in texts())
        assertEquals(listOf("Round Rock Rattlers", "1:30 PM", "Brushy Creek Stadium", "Cedar Park Comets", "1:30 PM", "Old Settlers Field 2"), shown())

        activity.onBackPressedDispatcher.onBackPressed()
        openTeam("1103", "Hutto Hippos")
        clickItem("Potential bracket games")
        waitUntil { top() is PotentialBracketGamesFragment && "Hutto Hippos\nPotential bracket games" in texts() }
        // TBD only counts once team 1103's results have been requested and the refresh has
        // stopped, so the test waits for both.
        waitUntil {
            standIn.server.requests().any { "TeamResults" in it && "1103" in it } &&
                !top()!!.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing
        }
        assertEquals(listOf("TBD", "", "", "TBD", "", ""), shown())
    }

    @Test
    fun theSponsorNotificationComesOnceTenMinutesAfterAFollowWithAdsOnAndAPushText() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager)
        // Taps whichever label the button shows and waits for the posted event, so each call flips
        // the follow state once.
        fun toggleFollowAndWait() {
            val before = events.size
            tapText(top()!!.requireView(), if ("Follow" in texts()) "Follow" else FOLLOWING)
            waitUntil { events.size > before }
        }
        fun reload(change: (String) -> String) {
            val team = top() as SETBaseFragment
            // A refresh is over once the fragment holds a different tournament object, so identity
            // is compared, not equality.
            val before = team.currentTournament
            standIn.edit("tournaments/1001.json", change)
            team.triggerRefresh()
            waitUntil { team.currentTournament !== before }
        }
        // Ads are off from the start, and the first toggle follows.
        standIn.edit("tournaments/1001.json") { it.replace("\"ShowAds\": true", "\"ShowAds\": false") }
        startOn("1001")
        openTeam("1101", "Round Rock Rattlers")
        toggleFollowAndWait()
        idleMinutes(10)
        assertEquals("ads off", 0, notifications.size())

        // Ads are back on but the push text is removed, and the two toggles unfollow and then
        // follow again.
        reload { it.replace("\"ShowAds\": false", "\"ShowAds\": true").replace(PUSH_TEXT, "") }
        toggleFollowAndWait()
        toggleFollowAndWait()
        idleMinutes(10)
        assertEquals("no push text", 0, notifications.size())

        // After the earlier removal the PushText value is an empty string, which this replacement
        // refills.
        reload { it.replace("\"PushText\": \"\"", "\"PushText\": \"$PUSH_TEXT\"") }
        // The team is followed, so this toggle unfollows and no notification comes.
        toggleFollowAndWait()
        idleMinutes(10)
        assertEquals("unfollow", 0, notifications.size())
        toggleFollowAndWait()
        // After the follow, nothing has come at 9 minutes, and the notification is there at 10.
        idleMinutes(9)
        assertEquals(0, notifications.size())
        idleMinutes(1)
        val notification = notifications.allNotifications.single()
        assertEquals(PUSH_TEXT, shadowOf(notification).contentText)
        // Its content intent opens MainActivity with fromSponsor set.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertTrue(opens.getBooleanExtra("fromSponsor", false))

        // Once only: after it is dismissed, later follows post nothing.
        manager.cancelAll()
        toggleFollowAndWait()
        toggleFollowAndWait()
        idleMinutes(10)
        assertEquals(0, notifications.size())
    }

    companion object {
        /**
         * Must appear verbatim in the tournament data, since the test removes and restores it by
         * text.
         */
        const val PUSH_TEXT = "Show your wristband at Lone Star Burgers for a free shake!"
        /** The follow button shows this glyph alone while following (tm_font_si_team_following). */
        const val FOLLOWING = "*"
    }
}
