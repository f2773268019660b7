/*
 * Robolectric tests of the inbox tab for tournament 1001. openInbox marks the tournament recent,
 * stores any followed teams, starts MainActivity and waits for the tournament to load. It then
 * switches the bottom navigation to the inbox and waits until the inbox page is resumed and shows
 * text. The first test checks the zero state, then follows two teams and posts a follow event,
 * expecting only those teams' messages, newest first, with their ids recorded as seen. The second
 * rewrites a message body to hold a URL and an email address, then reads the link annotations from
 * the Compose semantics tree.
 */
package com.calbetor.tourneymachine_android.inbox

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.LinkAnnotation
import androidx.core.view.allViews
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.data.repository.CacheRepositoryV2Impl
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.main.currentPage
import com.calbetor.tourneymachine_android.team.following.FollowTeamButtonClickEvent
import com.calbetor.tourneymachine_android.visibleTexts
import com.calbetor.tourneymachine_android.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InboxTest {
    @get:Rule
    val standIn = StandInRule()

    private lateinit var activity: MainActivity

    private fun openInbox(vararg followed: String) {
        standIn.makeRecent("1001")
        // Follows stored here exist before the activity starts, so the inbox sees them on its
        // first load without any follow event.
        followed.forEach { CacheRepositoryV2Impl().addFollowedTeam("1001", it) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tournament must have loaded before the tab switch, or the inbox could open with no
        // tournament.
        waitUntil { "Lone Star Winter Classic" in visibleTexts(activity.window.decorView) }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.inbox_item
        // A resumed page alone is not enough: texts() must also be non-empty, so the content has
        // rendered before any assertion.
        waitUntil { (activity.currentPage() as? InboxFragment)?.isResumed == true && texts().isNotEmpty() }
    }

    /**
     * The !! makes the test fail outright if the tabs host has no current page.
     */
    private fun texts() = visibleTexts(activity.currentPage()!!.requireView())

    private val subjects = listOf("Field 1 delay", "11U semifinals set", "12U schedule")
    private fun shownSubjects() = texts().filter { it in subjects }
    private fun seen() = CacheRepositoryV2Impl().getMessagesSeen("1001")

    @Test
    fun showsOnlyTheFollowedTeamsMessagesNewestFirstAndMarksThemSeen() {
        openInbox()
        // The zero state (after its icon) while no team is followed.
        assertEquals(listOf("No messages yet", "Messages from the tournament will show up here."), texts().drop(1))
        assertEquals(emptySet<String>(), seen())

        // Following as the team page does: 1103 gets message 7001, 1201 the 12U message 7003;
        // 7002 is for neither.
        CacheRepositoryV2Impl().addFollowedTeam("1001", "1103")
        CacheRepositoryV2Impl().addFollowedTeam("1001", "1201")
        // The event is posted only after both follows are stored, so whatever the inbox reloads on
        // it already includes both teams.
        EventBus.getDefault().post(FollowTeamButtonClickEvent("1201", 'F'))
        // The reload finishes asynchronously; asserting right after the post could still see the
        // zero state.
        waitUntil { shownSubjects().size == 2 }
        // 7003 (12U schedule) comes before 7001 (Field 1 delay), newest first; 7002 (11U
        // semifinals set) belongs to neither team and is absent.
        assertEquals(listOf("12U schedule", "Field 1 delay"), shownSubjects())
        // Only the messages actually shown are marked seen, so 7002 stays out of the set.
        assertEquals(setOf("7001", "7003"), seen())
    }

    @Test
    fun linksTheUrlsAndEmailsOfAMessage() {
        // The tournament data is edited before openInbox, so the first load already holds a body
        // with one URL and one email address.
        standIn.edit("tournaments/1001.json") {
            it.replace("start 30 minutes late because of rain.",
                "start late, see https://docs.example/1001/rain.pdf or mail desk@lonestar.org today.")
        }
        openInbox("1101")

        // Collects link URLs from every node depth-first, in text order; the cast to
        // LinkAnnotation.Url throws if any link is of another kind.
        fun links(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().flatMap { text ->
                text.getLinkAnnotations(0, text.length).map { (it.item as LinkAnnotation.Url).url }
            } + node.children.flatMap(::links)
        // single() requires exactly one Compose root in the inbox page; the unmerged tree keeps
        // each text on its own node instead of merging it into a parent.
        val compose = activity.currentPage()!!.requireView().allViews.filterIsInstance<ViewRootForTest>().single()
        // The email is expected as a mailto: URL, after the web URL, matching their order in the
        // text.
        assertEquals(
            listOf("https://docs.example/1001/rain.pdf", "mailto:desk@lonestar.org"),
            links(compose.semanticsOwner.unmergedRootSemanticsNode)
        )
        // Exactly one visible text equals the whole body, so linking neither splits nor alters the
        // message text.
        assertEquals(1, texts().count { it == "Games on Old Settlers Field 1 start late, see https://docs.example/1001/rain.pdf or mail desk@lonestar.org today." })
    }
}
