/*
 * Hosts the tournament's five main tabs as ViewPager2 pages and keeps them in step with a bottom
 * navigation bar, where each page index matches a menu item position. Each page is a
 * SETTabFragment with its own stack of pushed screens, and the show methods push onto whichever
 * tab is current. When the selected page changes, the tab being left has its stack cleared, the
 * matching menu item is checked, and the toolbar and refresh state are synced from the fragment
 * now on top. Pages are looked up by the tag FragmentStateAdapter gives them, so most lookups are
 * posted to run after the pager has laid out.
 */
package com.calbetor.tourneymachine_android.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.size
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.divisions.DivisionFragment
import com.calbetor.tourneymachine_android.divisions.SelectDivisionFragment
import com.calbetor.tourneymachine_android.home.TournamentHomeFragment
import com.calbetor.tourneymachine_android.inbox.InboxFragment
import com.calbetor.tourneymachine_android.morepage.MoreFragment
import com.calbetor.tourneymachine_android.places.ComplexFragment
import com.calbetor.tourneymachine_android.places.PlacesFragment
import com.calbetor.tourneymachine_android.team.TeamFragment
import com.calbetor.tourneymachine_android.ui.base.SETTabFragment

class SETTabsFragment : Fragment() {

    /**
     * Page indices; onPageSelected checks the menu item at the same index, so the bottom
     * navigation menu must list its items in this order.
     */
    companion object {
        const val HOME = 0
        private const val DIVISIONS = 1
        private const val PLACES = 2
        private const val INBOX = 3
        private const val MORE = 4
        private const val PAGE_COUNT = 5
    }

    private lateinit var viewPager: ViewPager2
    private lateinit var pagerAdapter: MainTabsPagerAdapter
    private lateinit var bottomNavigation: BottomNavigationView
    /**
     * Last selected page, set in onPageSelected and reselected in onResume; also tells
     * onPageSelected which tab is being left.
     */
    private var savedPagerPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_set_tabs, container, false)
        viewPager = view.findViewById(R.id.pager)
        bottomNavigation = view.findViewById(R.id.bottom_navigation)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = MainTabsPagerAdapter(this)
        viewPager.adapter = pagerAdapter
        // With 5 pages a limit of 4 keeps every page fragment alive once created, so
        // fragmentForPosition can still find the tab being left in order to clear its stack.
        viewPager.offscreenPageLimit = PAGE_COUNT - 1

        setupBottomNavigation()
        setupOnPageChangeCallback()
        fixViewPagerForEdgeToEdge()
        // Pushing or popping a screen on any tab changes which fragment owns the toolbar, so the
        // UI is synced again.
        childFragmentManager.addOnBackStackChangedListener { syncCurrentFragmentUi() }
    }

    override fun onResume() {
        super.onResume()
        setCurrentTab(savedPagerPosition)
    }

    fun showTournamentHome() {
        val current = currentVisibleFragment()
        // Already on the home tab: going home means returning to its root screen; otherwise
        // switching pages lets onPageSelected clear the tab being left.
        if (viewPager.currentItem == HOME) {
            current?.takeIf { it.isAdded }?.clearStack()
        } else {
            setCurrentTab(HOME)
        }
    }

    fun showDivisionFragment(divisionId: Int, showBrackets: Boolean, showStandings: Boolean) {
        // Posted, like setCurrentTab: a tournament opened from a push or link at start is ready
        // before the pager has laid out its pages, and the post runs after that layout.
        viewPager.post {
            currentVisibleFragment()?.addFragmentToStack(
                DivisionFragment.newInstance(divisionId.toString(), DivisionFragment.SCHEDULE, showBrackets, showStandings)
            )
        }
    }

    /**
     * Posted for the same reason as showDivisionFragment; the screen is pushed onto the current
     * tab, not onto a fixed one.
     */
    fun showTeamFragment(teamId: String) {
        viewPager.post { currentVisibleFragment()?.addFragmentToStack(TeamFragment.newInstance(teamId)) }
    }

    fun showComplexFragment(complexId: String) {
        viewPager.post { currentVisibleFragment()?.addFragmentToStack(ComplexFragment.newInstance(complexId)) }
    }

    fun showInboxFragment() {
        // Does nothing if no tab fragment is found for the current page; the push happens at once,
        // while the tab switch is posted and runs later.
        currentVisibleFragment()?.let { currentFragment ->
            currentFragment.addFragmentToStack(InboxFragment.newInstance())
            setCurrentTab(INBOX)
        }
    }

    fun disconnectAdapter() {
        // Only hides the pager; the adapter stays attached.
        viewPager.isVisible = false
    }

    fun reconnectAdapter() {
        viewPager.isVisible = true
    }

    /**
     * True only when the current tab's fragment reports that it handled the press; false when
     * detached or no page fragment is found.
     */
    fun onBackPressed(): Boolean = if (isAdded) {
        currentVisibleFragment()?.onBackPressed() == true
    } else {
        false
    }

    fun syncCurrentFragmentUi() {
        if (!isAdded) return
        val activeFragment = currentVisibleFragment() ?: return
        val activePageContainerId = (activeFragment.view?.parent as? ViewGroup)?.id
        // The last added tab fragment sharing the active page's container owns the UI state
        val ownerFragment = childFragmentManager.fragments
            .asReversed()
            .firstOrNull { fragment ->
                fragment is SETTabFragment &&
                    fragment !== activeFragment &&
                    fragment.isAdded &&
                    (fragment.view?.parent as? ViewGroup)?.id == activePageContainerId
            } as? SETTabFragment
            ?: activeFragment
        // Falls back to the active page fragment itself when nothing has been pushed over it in
        // the same container.
        showMainToolbar(ownerFragment.prefersMainToolbar)
        ownerFragment.setRefreshEnabled(true)
    }

    private fun setCurrentTab(tab: Int, smoothScroll: Boolean = false) {
        // Out-of-range tabs such as -1 or 5 are ignored; the move is posted and checked against
        // isAdded, since the fragment may be detached by the time it runs.
        if (tab < 0 || tab >= pagerAdapter.itemCount) return
        viewPager.post {
            if (isAdded) {
                viewPager.setCurrentItem(tab, smoothScroll)
            }
        }
    }

    private fun setupBottomNavigation() {
        // Any known item, including the tab already shown, clears the current tab's stack first,
        // so tapping the current tab returns it to its root screen.
        bottomNavigation.setOnItemSelectedListener { item ->
            val index = when (item.itemId) {
                R.id.home_item -> HOME
                R.id.divisions_item -> DIVISIONS
                R.id.places_item -> PLACES
                R.id.inbox_item -> INBOX
                R.id.more_item -> MORE
                else -> -1
            }
            if (index != -1) {
                currentVisibleFragment()?.clearStack()
                if (viewPager.currentItem != index) {
                    viewPager.setCurrentItem(index, false)
                }
            }
            // Returning true marks the tapped item as selected, even for an unknown id that maps
            // to -1.
            true
        }
    }

    private fun setupOnPageChangeCallback() {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Skips clearing when the same page is selected again, for example when page 0 is
                // first selected while savedPagerPosition is still 0.
                if (position != savedPagerPosition) {
                    fragmentForPosition(savedPagerPosition)?.clearStack()
                }
                savedPagerPosition = position
                // Keeps the bar in step when the page changes by swiping or by setCurrentTab; the
                // guard covers a menu with fewer items than pages.
                if (position < bottomNavigation.menu.size) {
                    bottomNavigation.menu.getItem(position).isChecked = true
                }
                // Deferred until after the page change is laid out, and skipped if the fragment
                // has been detached by then.
                viewPager.post {
                    if (isAdded) {
                        syncCurrentFragmentUi()
                    }
                }
            }
        })
    }

    /**
     * Relies on the adapter not overriding getItemId, so the item id, and thus the tag, equals the
     * position.
     */
    private fun fragmentForPosition(position: Int): SETTabFragment? = if (isAdded) {
        childFragmentManager.findFragmentByTag("f$position") as? SETTabFragment
    } else {
        null
    }

    private fun fixViewPagerForEdgeToEdge() {
        // Pads the pager's bottom by the navigation bar height so page content is not drawn under
        // it, then passes the insets on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(viewPager) { view, insets ->
            val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.updatePadding(bottom = navInsets.bottom)
            insets
        }
    }

    private fun currentVisibleFragment(): SETTabFragment? {
        if (!isAdded) return null
        // FragmentStateAdapter tags its page fragments as "f" followed by the item id
        val tag = "f${viewPager.currentItem}"
        return childFragmentManager.findFragmentByTag(tag) as? SETTabFragment
    }

    private fun showMainToolbar(show: Boolean) {
        // Looks up the toolbar in the host activity; nothing happens when the fragment is detached
        // or the view is absent.
        activity?.findViewById<View>(R.id.home_toolbar)?.isVisible = show
    }

    class MainTabsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Must stay equal to the number of cases in createFragment, since any other position
         * throws.
         */
        override fun getItemCount(): Int = PAGE_COUNT

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                HOME -> TournamentHomeFragment.newInstance()
                DIVISIONS -> SelectDivisionFragment.newInstance()
                PLACES -> PlacesFragment.newInstance()
                INBOX -> InboxFragment.newInstance()
                MORE -> MoreFragment.newInstance()
                else -> throw IllegalStateException("Invalid position $position for ViewPager2 adapter")
            }
        }
    }
}
