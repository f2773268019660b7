/*
 * Covers the tournament home page inside MainActivity: its header, note, season entry, followed
 * teams, registration link and rating prompt. startOn records a recent tournament and followed
 * teams, sets the package's last-update time, builds the activity through a kept
 * ActivityController for later lifecycle calls, and waits for the tournament name. home() finds
 * the current ViewPager2 page by its "f" tag, and pushed() waits for a fragment stacked over it.
 * back, idleFor and the dialog helpers drive the main looper so results can be read right after.
 */
package com.calbetor.tourneymachine_android.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.data.repository.CacheRepositoryV2Impl
import com.calbetor.tourneymachine_android.home.findteam.FindTeamFragment
import com.calbetor.tourneymachine_android.home.multiteamschedule.MultiTeamScheduleFragment
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.tapText
import com.calbetor.tourneymachine_android.team.TeamFragment
import com.calbetor.tourneymachine_android.team.TeamInteractor
import com.calbetor.tourneymachine_android.ui.activity.SeasonGroupSelectActivity
import com.calbetor.tourneymachine_android.ui.activity.SeasonWebViewActivity
import com.calbetor.tourneymachine_android.ui.shared.TournamentNoteFragment
import com.calbetor.tourneymachine_android.visibleTexts
import com.calbetor.tourneymachine_android.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val standIn = StandInRule()

    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, so after startOn replaces controller this returns the new activity.
     */
    private val activity get() = controller.get()

    /** Starts the app on [id]'s home, following [followed], the app updated [updatedHoursAgo] ago. */
    private fun startOn(id: String, vararg followed: String, updatedHoursAgo: Long = 0) {
        standIn.makeRecent(id)
        // Followed teams are written to the cache before launch, so the home shows them on its
        // first load.
        followed.forEach { CacheRepositoryV2Impl().addFollowedTeam(id, it) }
        // Set before setup, so any check the app makes at start reads this time.
        setLastUpdate(updatedHoursAgo)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A non-empty tournament_name shows that the home has bound the loaded tournament.
        waitUntil { home().view?.findViewById<TextView>(R.id.tournament_name)?.text?.isNotEmpty() == true }
    }

    private fun setLastUpdate(hoursAgo: Long) {
        val context = RuntimeEnvironment.getApplication()
        // Changes the lastUpdateTime the package manager reports for the app, counted back from
        // now; for example, 24 puts it exactly a day ago.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).lastUpdateTime =
            System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hoursAgo)
    }

    private fun tabs(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.tabs_fragment)!!

    private fun home(): TournamentHomeFragment {
        val pager = tabs().requireView().findViewById<ViewPager2>(R.id.pager)
        // FragmentStateAdapter tags each page "f" plus its item id, taken here to equal the
        // position; the cast fails if that page is not a TournamentHomeFragment.
        return tabs().childFragmentManager.findFragmentByTag("f${pager.currentItem}") as TournamentHomeFragment
    }

    private fun homeTexts() = visibleTexts(home().requireView())

    /** The screen last pushed onto the home page, once it has its view. */
    private fun <T : Fragment> pushed(type: KClass<T>): T {
        // Polls until the newest fragment in the tabs host is of this type, so a fragment still
        // being added is waited for.
        waitUntil { type.isInstance(tabs().childFragmentManager.fragments.last()) }
        return type.java.cast(tabs().childFragmentManager.fragments.last())!!
    }

    private fun back() {
        @Suppress("DEPRECATION") activity.onBackPressed()
        // Idling lets the pop finish before the next tap on the home.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Advances the looper clock without any real wait, running the delayed tasks that fall due
     * within that many seconds.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Robolectric's nextStartedActivity also removes the intent from the shadow's queue, so each
     * call returns the next intent.
     */
    private fun nextViewIntent(): Intent = shadowOf(activity).nextStartedActivity.also {
        assertEquals(Intent.ACTION_VIEW, it.action)
    }

    private fun ratingDialogTexts(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        // A dialog that was shown and later dismissed counts as none, because only a latest dialog
        // that is still showing is read.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
        return visibleTexts(dialog.window!!.decorView)
    }

    private fun clickInRatingDialog(text: String) {
        // tapText climbs from the button's text to its clickable parent and idles afterwards.
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, text)
    }

    private fun follow(teamId: String, followOrUnfollow: Char = 'F') = runBlocking {
        val teams: TeamInteractor = get(TeamInteractor::class.java)
        // Calls the interactor directly with tournament 1001; 'F' follows and any other char
        // unfollows.
        if (followOrUnfollow == 'F') teams.followTeam("1001", teamId, "test-token")
        else teams.unFollowTeam("1001", teamId, "test-token")
    }

    @Test
    fun homeShowsTheHeaderNoteSeasonAndFollowedTeamsAndOpensTheirScreens() {
        startOn("1001", "1101", "1104")
        // The expected range is built from the server's served dates, so the test does not depend
        // on their exact values.
        val dates = "${standIn.server.servedDate("12/11/2026")} - ${standIn.server.servedDate("12/13/2026")}"
        waitUntil { "Round Rock Rattlers" in homeTexts() }
        val texts = homeTexts()
        for (text in listOf(
            "Lone Star Winter Classic", "$dates - Round Rock, TX",
            "Gates open one hour before the first game. No outside coolers.",
            "Texas Winter Series 2026", "3 groups",
            "All my teams", "Round Rock Rattlers", "Cedar Park Comets", "11U Open", "Find a team"
        )) assertTrue(text, text in texts)
        assertFalse("Register" in texts)

        tapText(home().requireView(), "All my teams")
        pushed(MultiTeamScheduleFragment::class)
        // back pops each pushed screen, so the next tap lands on the home again.
        back()
        tapText(home().requireView(), "Find a team")
        pushed(FindTeamFragment::class)
        back()
        tapText(home().requireView(), "Cedar Park Comets")
        // The team id reaches TeamFragment under the bundle_team_id argument.
        assertEquals("1104", pushed(TeamFragment::class).requireArguments().getString("bundle_team_id"))
    }

    @Test
    fun theNoteOpensInFull() {
        startOn("1001")
        // Tapping the one-line note pushes the full note.
        home().requireView().findViewById<TextView>(R.id.one_line_note_text).performClick()
        val note = pushed(TournamentNoteFragment::class)
        assertEquals(
            "Gates open one hour before the first game. No outside coolers.",
            note.requireView().findViewById<TextView>(R.id.full_note_text).text.trim()
        )
        assertEquals("Tournament Note", note.screenName)
        // It covers the home it is pushed over.
        assertNotNull(note.requireView().background)
    }

    @Test
    fun theSeasonItemOpensTheSeasonGroupsAndAGroupItsWebPage() {
        startOn("1001")
        // The season row shows only after its data has loaded.
        waitUntil { home().requireView().findViewById<View>(R.id.season_item_tournament).isShown }
        home().requireView().findViewById<View>(R.id.season_item_tournament).performClick()
        // Robolectric records the started activity's intent instead of launching it, so the test
        // builds that activity itself.
        val groupsIntent = shadowOf(activity).nextStartedActivity
        assertEquals(SeasonGroupSelectActivity::class.java.name, groupsIntent.component!!.className)

        val groups = Robolectric.buildActivity(SeasonGroupSelectActivity::class.java, groupsIntent).setup().get()
        val texts = visibleTexts(groups.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Select a season group", "11U Open", "12U Open", "13U Open")))
        // Rows are read from the RecyclerView's laid-out children, so 12U Open must be among the
        // bound rows.
        val list = groups.findViewById<RecyclerView>(R.id.group_select_recyclerview)
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.group_name) }
            .first { it.text == "12U Open" }.performClick()

        val pageIntent = shadowOf(groups).nextStartedActivity
        assertEquals(SeasonWebViewActivity::class.java.name, pageIntent.component!!.className)
        val page = Robolectric.buildActivity(SeasonWebViewActivity::class.java, pageIntent).setup().get()
        assertTrue("12U Open" in visibleTexts(page.window.decorView))
        // The web view loads the group's page address from the data.
        assertEquals(
            "https://season.example/501/groups/12u",
            shadowOf(page.findViewById<WebView>(R.id.base_webview)).lastLoadedUrl
        )
    }

    @Test
    fun registerOpensTheRegistrationUrl() {
        // 1002: registration open, no season, no note, no followed teams.
        standIn.edit("tournaments/1002.json") { it.replace("Shin guards required. Check in at the HQ tent.", "") }
        // Because the note text was blanked, the note row stays hidden below.
        startOn("1002")
        val range = "${standIn.server.servedDate("10/01/2026")} - ${standIn.server.servedDate("01/02/2027")}"
        waitUntil { "Register" in homeTexts() }
        assertTrue(range in homeTexts())
        assertFalse("All my teams" in homeTexts())
        val view = home().requireView()
        // isShown also checks ancestors, so a hidden container makes this false.
        assertFalse(view.findViewById<View>(R.id.note_LL).isShown)
        assertFalse(view.findViewById<View>(R.id.season_item_tournament).isShown)

        tapText(view, "Register")
        assertEquals(Uri.parse("https://register.example/1002"), nextViewIntent().data)

        // A link without a scheme is opened over http.
        standIn.edit("tournaments/1002.json") {
            it.replace("https://register.example/1002", "register.example/1002")
                .replace("\"RegistrationDateRangeDisplay\": \"[^\"]*\"".toRegex(), "\"RegistrationDateRangeDisplay\": \"Until Jan 2\"")
        }
        // A file edit alone changes nothing on screen until the home refreshes.
        home().triggerRefresh()
        // Waiting on the new range text shows the refreshed data is bound before Register is
        // tapped again.
        waitUntil { "Until Jan 2" in homeTexts() }
        tapText(home().requireView(), "Register")
        // The link without a scheme now opens with http added.
        assertEquals(Uri.parse("http://register.example/1002"), nextViewIntent().data)
    }

    @Test
    fun theRatingPromptAppearsAfterTheFirstFollowAndNotAgainUnlessAnswered() {
        startOn("1001", "1101")
        follow("1101", 'U')
        // Unfollowing a team brings no prompt.
        assertEquals(emptyList<String>(), ratingDialogTexts())

        follow("1102")
        waitUntil { "Pflugerville Panthers" in homeTexts() }
        // With 1101 unfollowed, only 1102 is followed, and All my teams is not shown.
        assertFalse("All my teams" in homeTexts())
        assertTrue("Enjoying Tourney Machine?" in ratingDialogTexts())
        // Answering no leads to a follow-up question.
        clickInRatingDialog("NOT REALLY")
        assertTrue("Would you tell us how we can do better?" in ratingDialogTexts())

        // The app is closed before the last answer: a later follow does not ask again.
        controller.pause().stop().destroy()
        startOn("1001")
        follow("1103")
        // Even though the last question went unanswered, a later follow brings no prompt.
        assertEquals(emptyList<String>(), ratingDialogTexts())
    }

    @Test
    fun theRatingPromptAppearsOnAHomeVisitADayAfterAnUpdateAndOpensThePlayStore() {
        // 23 hours since the update is under a day, so no prompt appears even after 5 s.
        startOn("1001", updatedHoursAgo = 23)
        idleFor(5)
        assertEquals(emptyList<String>(), ratingDialogTexts())

        setLastUpdate(24)
        // Pausing and resuming counts as a new home visit, which checks the update time again.
        controller.pause().resume()
        idleFor(4)
        // The prompt is delayed: none at 4 s of looper time, shown by 5 s.
        assertEquals(emptyList<String>(), ratingDialogTexts())
        idleFor(1)
        assertTrue("Enjoying Tourney Machine?" in ratingDialogTexts())
        clickInRatingDialog("YES!")
        assertTrue("How about a rating on the Play Store, then?" in ratingDialogTexts())
        clickInRatingDialog("OK, SURE")
        // OK, SURE opens the store page through a view intent with the app's package id, and the
        // dialog closes.
        assertEquals(Uri.parse("market://details?id=com.calbetor.tourneymachine_android"), nextViewIntent().data)
        assertEquals(emptyList<String>(), ratingDialogTexts())

        // This version is rated now.
        controller.pause().resume()
        idleFor(5)
        // Once the app is rated, another visit brings no prompt even after 5 s.
        assertEquals(emptyList<String>(), ratingDialogTexts())
    }
}
