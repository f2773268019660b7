package com.calbetor.tourneymachine_android.ui.base

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.divisions.SelectDivisionFragment
import com.calbetor.tourneymachine_android.divisions.detail.DivisionScheduleFragment
import com.calbetor.tourneymachine_android.divisions.detail.DivisionStandingsFragment
import com.calbetor.tourneymachine_android.home.TournamentHomeFragment
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.morepage.MoreFragment
import com.calbetor.tourneymachine_android.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class ScreenTrackingTest {
    @get:Rule
    val standIn = StandInRule()

    private fun MainActivity.resumed(type: KClass<out Fragment>): Boolean {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(supportFragmentManager).any { type.isInstance(it) && it.isResumed }
    }

    @Test
    fun eachScreenShownIsTrackedOnce() {
        FirebaseAnalytics.loggedForTest.clear()
        standIn.makeRecent("1001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        waitUntil { activity.resumed(TournamentHomeFragment::class) }
        main.pause().resume()

        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        for ((item, page) in listOf(
            R.id.more_item to MoreFragment::class, R.id.home_item to TournamentHomeFragment::class,
            R.id.divisions_item to SelectDivisionFragment::class
        )) {
            nav.selectedItemId = item
            waitUntil { activity.resumed(page) }
        }
        waitUntil { activity.findViewById<ViewGroup>(R.id.selectDivLinearLayout).childCount > 0 }
        activity.findViewById<ViewGroup>(R.id.selectDivLinearLayout).getChildAt(0).performClick()
        waitUntil { activity.resumed(DivisionScheduleFragment::class) }
        val divisionTabs = activity.findViewById<TabLayout>(R.id.division_pager_tab_strip)
        divisionTabs.getTabAt(1)!!.select()
        waitUntil { activity.resumed(DivisionStandingsFragment::class) }
        divisionTabs.getTabAt(0)!!.select()
        waitUntil { activity.resumed(DivisionScheduleFragment::class) }

        val screens = FirebaseAnalytics.loggedForTest
            .filter { it.first == FirebaseAnalytics.Event.SCREEN_VIEW }
            .map { it.second.getString(FirebaseAnalytics.Param.SCREEN_NAME) }
        assertEquals(
            listOf(
                "Tournament Home", "Tournament More", "Tournament Home", "Division List",
                "Division Schedule", "Division Standings", "Division Schedule"
            ),
            screens
        )
    }
}
