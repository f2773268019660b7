/*
 * Shows one division as swipeable tabs: a schedule page always, plus standings and bracket pages
 * when the creating arguments enable them. onViewCreated reads the arguments written by
 * newInstance and fills activeTabs with tab constants in display order. The pager adapter, the tab
 * titles and the page-change tracking then all index into that same list by position. The
 * requested starting tab is looked up in the list, and each later page switch reports a screen
 * view to Analytics unless the shared last-tracked name already matches.
 */
package com.calbetor.tourneymachine_android.divisions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.data.analytics.Analytics
import com.calbetor.tourneymachine_android.divisions.detail.DivisionBracketFragment
import com.calbetor.tourneymachine_android.divisions.detail.DivisionScheduleFragment
import com.calbetor.tourneymachine_android.divisions.detail.DivisionStandingsFragment
import com.calbetor.tourneymachine_android.ui.base.SETTabFragment
import java.util.ArrayList

class DivisionFragment : SETTabFragment() {

    private lateinit var divisionId: String
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2

    /**
     * Tab constants (SCHEDULE, STANDINGS, BRACKET) in page order. A pager position is an index
     * into this list, so it must be filled before the adapter and the mediator read it.
     */
    private val activeTabs = ArrayList<Int>()
    private var showBrackets: Boolean = false
    private var showStandings: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_division, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewPager = view.findViewById(R.id.division_pager)
        tabLayout = view.findViewById(R.id.division_pager_tab_strip)

        arguments?.run {
            divisionId = getString(EXTRA_DIVISION, "")
            val selectedTab = getInt(EXTRA_TAB, 0)
            showBrackets = getBoolean(EXTRA_SHOW_BRACKETS, false)
            // When the argument is absent, standings default to shown and brackets to hidden.
            showStandings = getBoolean(EXTRA_SHOW_STANDINGS, true)

            // The field outlives the view, and onViewCreated runs again each time the view is
            // recreated, so without clearing the tabs would be appended a second time.
            activeTabs.clear()
            activeTabs.add(SCHEDULE) //schedule is always active
            if (showStandings) {
                activeTabs.add(STANDINGS)
            }
            if (showBrackets) {
                activeTabs.add(BRACKET)
            }

            viewPager.adapter = DivisionPagerAdapter(this@DivisionFragment)

            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = getPageTitle(position)
            }.attach()

            // Maps the requested tab constant to its page position, and a tab that is not active
            // falls back to page 0. For example, with standings off and brackets on, activeTabs is
            // [SCHEDULE, BRACKET]: BRACKET opens page 1, while STANDINGS gives -1 and opens the
            // schedule.
            val index = activeTabs.indexOf(selectedTab)
            viewPager.setCurrentItem(if (index == -1) 0 else index, false)
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The position is turned back into its tab constant before tracking.
                    trackTabView(activeTabs[position])
                }
            })
        }
    }

    private fun getPageTitle(position: Int): CharSequence? {
        return when (activeTabs[position]) {
            SCHEDULE -> getString(R.string.tab_schedule)
            STANDINGS -> getString(R.string.tab_standings)
            BRACKET -> getString(R.string.tab_brackets)
            else -> null
        }
    }

    /**
     * Creates pages on demand from activeTabs and gives every child the same division id. The page
     * count follows the list size.
     */
    private inner class DivisionPagerAdapter constructor(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return activeTabs.size
        }

        override fun createFragment(position: Int): Fragment {
            // Any value other than the three tab constants throws, since no page exists for it.
            return when (activeTabs[position]) {
                SCHEDULE -> DivisionScheduleFragment.newInstance(divisionId)
                STANDINGS -> DivisionStandingsFragment.newInstance(divisionId)
                BRACKET -> DivisionBracketFragment.newInstance(divisionId)
                else -> throw IllegalStateException("Invalid tab type at position $position")
            }
        }

    }

    /**
     * Takes a tab constant, not a name, and turns it into the analytics screen name.
     */
    private fun trackTabView(tabName: Int) {
        val screenName = when (tabName) {
            SCHEDULE -> "Division Schedule"
            STANDINGS -> "Division Standings"
            BRACKET -> "Division Brackets"
            else -> ""
        }

        // The page's own resume tracks it too (SETScreenTracker), so both go through the shared last
        // name and the screen is tracked once.
        if (screenName != globalScreenTracker.lastGlobalScreenName) {
            Analytics.trackScreenView(screenName)
            globalScreenTracker.lastGlobalScreenName = screenName
        }
    }


    /**
     * The EXTRA keys tie the Bundle built by newInstance to the reads in onViewCreated. Callers
     * pass the public tab constants as the starting tab, and activeTabs stores them.
     */
    companion object {
        private const val EXTRA_DIVISION = "extra_division"
        private const val EXTRA_TAB = "extra_tab"
        private const val EXTRA_SHOW_BRACKETS = "extra_show_brackets"
        private const val EXTRA_SHOW_STANDINGS = "extra_show_standings"

        const val SCHEDULE = 0
        const val STANDINGS = 1
        const val BRACKET = 2

        @JvmStatic
        fun newInstance(divisionId: String, tab: Int, showBrackets: Boolean, showStandings: Boolean): Fragment {
            return DivisionFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_DIVISION, divisionId)
                    putInt(EXTRA_TAB, tab)
                    putBoolean(EXTRA_SHOW_BRACKETS, showBrackets)
                    putBoolean(EXTRA_SHOW_STANDINGS, showStandings)
                }
            }
        }
    }
}
