package com.calbetor.tourneymachine_android.ui.shared.gamelist

import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.clickText
import com.calbetor.tourneymachine_android.divisions.DivisionFragment
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.places.ComplexFragment
import com.calbetor.tourneymachine_android.team.TeamFragment
import com.calbetor.tourneymachine_android.ui.customview.ClickableItemView
import com.calbetor.tourneymachine_android.visibleTexts
import com.calbetor.tourneymachine_android.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Taps on a division schedule's game rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class GameListTapsTest {
    @get:Rule
    val standIn = StandInRule()

    private lateinit var activity: MainActivity

    private fun pushed(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.tabs_fragment)!!
        .childFragmentManager.fragments.lastOrNull()

    /** Restores tournament [id] and opens [division]'s schedule from the DIVISIONS tab. */
    private fun openSchedule(id: String, division: String): Fragment {
        standIn.makeRecent(id)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.divisions_item
        fun row(): ClickableItemView? = activity.findViewById<ViewGroup>(R.id.selectDivLinearLayout)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) as ClickableItemView }.firstOrNull { it.mainText == division }
        }
        waitUntil { row() != null }
        row()!!.performClick()
        waitUntil { (pushed() as? DivisionFragment)?.isResumed == true }
        return pushed()!!
    }

    private fun <T : Fragment> waitForPushed(type: Class<T>): T {
        waitUntil { type.isInstance(pushed()) && pushed()!!.isResumed }
        return type.cast(pushed())
    }

    @Test
    fun tappingATeamOpensItsPageAndTappingAVenueItsComplex() {
        val schedule = openSchedule("1001", "11U Open")
        waitUntil { "Georgetown Eagles" in visibleTexts(schedule.requireView()) }
        clickText(schedule.requireView(), "Georgetown Eagles")
        val team = waitForPushed(TeamFragment::class.java)
        waitUntil { "Georgetown Eagles" in visibleTexts(team.requireView()) }

        @Suppress("DEPRECATION") activity.onBackPressed()
        waitUntil { pushed() === schedule }
        // Field 2 is on complex 41.
        clickText(schedule.requireView(), "Old Settlers Field 2")
        val complex = waitForPushed(ComplexFragment::class.java)
        waitUntil { "Old Settlers Park" in visibleTexts(complex.requireView()) }
    }

    @Test
    fun tappingTheVideoIconOpensTheGamesVideo() {
        val schedule = openSchedule("1003", "16U Boys")
        // Game 304 (with its replay) is on the second date.
        waitUntil { "Next" in visibleTexts(schedule.requireView()) }
        clickText(schedule.requireView(), "Next")
        val day = LocalDate.parse(standIn.server.servedDate("11/22/2026"), DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        waitUntil { day.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US)) in visibleTexts(schedule.requireView()) }
        clickText(schedule.requireView(), "Video status")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://video.example/1003/304", opened.dataString)
    }
}
