/*
 * Hosts five tabs in a ViewPager kept in step with a bottom navigation bar. Tapping a menu item
 * moves the pager, and a page change checks the matching item. SectionsStatePagerAdapter builds
 * tab fragments by position and records the live instance for each, which lets navigation and back
 * handling reach the TabFragment on screen. Screens opened from outside, such as a team, complex
 * or inbox, are pushed onto the current tab's own stack.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.morepage.MoreFragment;
import com.calbetor.tourneymachine_android.ui.OnBackPressListener;

import java.util.HashMap;
import java.util.Locale;

public class TabsFragment extends Fragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView mBottomNavigation;
    SectionsStatePagerAdapter mSectionsStatePagerAdapter;

    public static final String EXTRA_SELECTED_TAB = "extra_Selected_tab";
    /**
     * Must match the position constants below and the cases in getItem and getPageTitle.
     */
    public static final int PAGE_COUNT = 5;

    /**
     * Positions double as menu item indexes in onPageSelected, so the bottom menu's items must
     * follow this order.
     */
    public static final int HOME = 0;
    public static final int DIVISIONS = 1;
    public static final int PLACES = 2;
    public static final int INBOX = 3;
    public static final int MORE = 4;

    public TabsFragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tabs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        FragmentManager manager = getChildFragmentManager();
        mSectionsStatePagerAdapter = new SectionsStatePagerAdapter(manager);
        // With five pages and a limit of four, every page is within range of any selected page.
        // Paging therefore never destroys a tab, and registeredFragments keeps each page once
        // created.
        mViewPager.setOffscreenPageLimit(PAGE_COUNT - 1);
        mViewPager.setAdapter(mSectionsStatePagerAdapter);
        mViewPager.addOnPageChangeListener(this);

        initTabs();
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // Checks the menu item at the page's index. For example, page 3 (INBOX) checks the fourth
        // item.
        mBottomNavigation.getMenu().getItem(position).setChecked(true);
    }

    public void setCurrentTab(int tab) {
        // The switch runs 200 ms later on the calling thread's looper, so the current item still
        // reads as the old one right after this returns.
        new Handler().postDelayed(() -> mViewPager.setCurrentItem(tab), 200);
    }

    public void showTeamFragment(String teamId) {
        if (getTabFragmentForCurrentItem() != null) {
            // The null check covers a current page that is not instantiated yet.
            getTabFragmentForCurrentItem().addFragmentToStackWithSL(TeamFragment.newInstance(teamId));
        }
    }

    public void showComplexFragment(String complexId) {
        // Has no null check and uses commit(), so the current tab must exist and its state must
        // not be saved yet.
        getTabFragmentForCurrentItem().addFragmentToStack(ComplexFragment.newInstance(complexId));
    }

    public void showInboxFragment() {
        if (getTabFragmentForCurrentItem() != null) {
            // The inbox screen is pushed onto the current tab's stack before the delayed switch to
            // the inbox tab.
            getTabFragmentForCurrentItem().addFragmentToStackWithSL(InboxFragment.newInstance());
            setCurrentTab(TabsFragment.INBOX);
        }
    }

    public void showTournamentHome() {
        // When already on home, its stack is popped to the first screen. From another tab the
        // pager only switches, and home's stack is left as it is.
        if (mViewPager.getCurrentItem() == TabsFragment.HOME) {
            TabFragment currentFragment = getTabFragmentForCurrentItem();
            if (currentFragment != null && currentFragment.isAdded()) {
                currentFragment.clearStack();
            }
        } else {
            mViewPager.setCurrentItem(TabsFragment.HOME);
        }
    }

    public boolean onBackPressed() {
        // Returns false when no tab is registered for the current page, leaving the back press to
        // the caller.
        OnBackPressListener listenerFragment = getTabFragmentForCurrentItem();
        if (listenerFragment != null) {
            return listenerFragment.onBackPressed();
        } else {
            return false;
        }
    }

    private TabFragment getTabFragmentForCurrentItem() {
        // Null when the current position has no registered fragment.
        return (TabFragment) mSectionsStatePagerAdapter.getRegisteredFragment(mViewPager.getCurrentItem());
    }

    private void initTabs() {
        mBottomNavigation.setSelectedItemId(R.id.home_item);
        mBottomNavigation.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.home_item:
                    mViewPager.setCurrentItem(HOME, true);
                    break;
                case R.id.divisions_item:
                    mViewPager.setCurrentItem(DIVISIONS, true);
                    break;
                case R.id.places_item:
                    mViewPager.setCurrentItem(PLACES, true);
                    break;
                case R.id.inbox_item:
                    mViewPager.setCurrentItem(INBOX, true);
                    break;
                case R.id.more_item:
                    mViewPager.setCurrentItem(MORE, true);
                    break;
            }
            // Returning false means the item is not checked here. onPageSelected checks it once
            // the pager moves.
            return false;
        });
    }

    public class SectionsStatePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Maps position to live fragment. It is filled in instantiateItem and emptied in
         * destroyItem, so it holds only pages the pager currently has.
         */
        HashMap<Integer, Fragment> registeredFragments = new HashMap<>();

        SectionsStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case HOME:
                    // Called only when no fragment exists yet for the position. Positions outside
                    // 0 to 4 yield null.
                    return TournamentHomeFragment.newInstance();
                case DIVISIONS:
                    return SelectDivisionFragment.newInstance();
                case PLACES:
                    return PlacesFragment.newInstance();
                case INBOX:
                    return InboxFragment.newInstance();
                case MORE:
                    return MoreFragment.newInstance();
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Locale l = Locale.getDefault();
            switch (position) {
                case HOME:
                    return getString(R.string.tab_home).toUpperCase(l);
                case DIVISIONS:
                    return getString(R.string.tab_divisions).toUpperCase(l);
                case PLACES:
                    return getString(R.string.tab_places).toUpperCase(l);
                case INBOX:
                    return getString(R.string.tab_inbox).toUpperCase(l);
                case MORE:
                    return getString(R.string.tab_more).toUpperCase(l);
            }
            return null;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // On notifyDataSetChanged, registered fragments keep their page. Any other object is
            // reported as gone.
            if (registeredFragments.containsValue(object)) {
                return POSITION_UNCHANGED;
            } else {
                return POSITION_NONE;
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass may hand back an existing fragment, so the record always holds the
            // instance actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Dropping the entry makes getRegisteredFragment return null for this position
            // afterwards.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }

        // Saved pager state is intentionally not restored
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

    }

}
