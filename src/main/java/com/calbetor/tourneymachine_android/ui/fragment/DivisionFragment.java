/*
 * Hosts a division's tabs in a ViewPager with a TabLayout strip: schedule and standings always,
 * plus the bracket page when the showBrackets argument is true. onViewCreated reads the arguments
 * set by newInstance, builds the pager adapter over the child fragment manager, selects the
 * requested tab and reports that tab as a screen view. Page positions map to child fragments
 * through the SCHEDULE, STANDINGS and BRACKET constants, and pageCount decides how many of them
 * the adapter exposes.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.data.analytics.Analytics;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class DivisionFragment extends TabFragment {

    /* The division's ID */
    private String idDivision;

    /**
     * Boxed and set only in onViewCreated; pageCount unboxes it, so calling pageCount earlier
     * throws NullPointerException.
     */
    private Boolean showBrackets;

    /**
     * Positions are fixed, so hiding brackets just cuts the count from 3 to 2, dropping BRACKET at
     * index 2 from the end.
     */
    public static final int PAGE_COUNT = 3;
    public static final int PAGE_COUNT_WITHOUT_BRACKETS = 2;
    public static final int SCHEDULE = 0;
    public static final int STANDINGS = 1;
    public static final int BRACKET = 2;

    @BindView(R.id.division_pager)
    ViewPager mViewPager;

    /* Extras */
    private static final String EXTRA_DIVISION = "extra_division";
    private static final String EXTRA_TAB = "extra_tab";
    private static final String EXTRA_SHOW_BRACKETS = "extra_show_brackets";

    public static Fragment newInstance(String idDivision, int tab, Boolean showBrackets) {
        Fragment fragment = new DivisionFragment();

        /* Put arguments in bundle */
        Bundle args = new Bundle();
        args.putString(EXTRA_DIVISION, idDivision);
        args.putInt(EXTRA_TAB, tab);
        // The Boolean is unboxed here, so a null showBrackets throws.
        args.putBoolean(EXTRA_SHOW_BRACKETS, showBrackets);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_division, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        idDivision = args.getString(EXTRA_DIVISION);
        // Defaults to 0, the schedule tab; ViewPager clamps an index past the last page, so 2 with
        // brackets hidden lands on standings.
        int selectedTab = (args.getInt(EXTRA_TAB, 0));
        showBrackets = (args.getBoolean(EXTRA_SHOW_BRACKETS));

        DivisionPagerAdapter adapter = new DivisionPagerAdapter(getChildFragmentManager());

        // A limit of pageCount minus one keeps every page alive from any position: 2 with three
        // pages, 1 with two, so switching tabs never rebuilds a page.
        mViewPager.setOffscreenPageLimit(pageCount() - 1);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(selectedTab);
        // Only the initially selected tab is reported from this class.
        trackTabView(selectedTab);

        TabLayout tabLayout = view.findViewById(R.id.division_pager_tab_strip);
        tabLayout.setupWithViewPager(mViewPager);
    }

    public int pageCount() {
        // Unboxes showBrackets; true gives 3 pages, false gives 2.
        if (showBrackets) return PAGE_COUNT;
        else return PAGE_COUNT_WITHOUT_BRACKETS;
    }

    /**
     * Adapter
     */
    public class DivisionPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Live page fragments by position: instantiateItem adds, destroyItem removes, and
         * getItemPosition reads it when the data set changes.
         */
        HashMap<Integer, Fragment> registeredFragments = new HashMap<>();

        DivisionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case SCHEDULE:
                    return DivisionScheduleFragment.newInstance(idDivision);
                case STANDINGS:
                    return DivisionStandingsFragment.newInstance(idDivision);
                case BRACKET:
                    return DivisionBracketFragment.newInstance(idDivision);
                // Unreachable while getCount stays within the three constants.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return pageCount();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case SCHEDULE:
                    return getString(R.string.tab_schedule);
                case STANDINGS:
                    return getString(R.string.tab_standings);
                case BRACKET:
                    return getString(R.string.tab_brackets);
                default:
                    return null;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            /* Registered fragments keep their position, any other one is recreated */
            if (registeredFragments.containsValue(object)) return POSITION_UNCHANGED;
            else return POSITION_NONE;
        }

        @NotNull
        @Override
        public Object instantiateItem(@NotNull ViewGroup container, int position) {
            // super returns an existing or new fragment; recording it is what lets getItemPosition
            // report it unchanged.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
            // Removed before super so the map never lists a fragment being destroyed.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        /**
         * Left empty, so saved page state is never restored; pages are rebuilt through getItem and
         * re-registered on instantiateItem.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {}
    }

    private void trackTabView(int pos) {
        String currentScreen;
        // Names match each child's screen name, for example the bracket page's getScreenName.
        switch (pos) {
            case SCHEDULE: {
                currentScreen = "Division Schedule";
                break;
            }

            case STANDINGS: {
                currentScreen = "Division Standings";
                break;
            }
            case BRACKET: {
                currentScreen = "Division Brackets";
                break;
            }
            default:
                // An unknown position reports an empty screen name.
                currentScreen = "";
        }

        Analytics.INSTANCE.trackScreenView(currentScreen);
    }
}
