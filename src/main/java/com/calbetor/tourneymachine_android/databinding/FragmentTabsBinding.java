/*
 * Holds the tab screen's views: inflate builds fragment_tabs, and bind checks the bottom
 * navigation and the pager before wrapping them with the CoordinatorLayout root. If either child
 * is missing, bind throws a NullPointerException naming the first missing id rather than returning
 * a partial binding.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calbetor.tourneymachine_android.R;

public final class FragmentTabsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Same object as the root; bind fills it by casting rather than by a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewPager pager;

  private FragmentTabsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.coordinatorLayout = coordinatorLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent but false to the inflater takes layout parameters from parent without attaching
   * it, so attachToParent true needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottom_navigation is checked before the root is cast, so its absence is reported even when
      // the root type is also wrong.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentTabsBinding((CoordinatorLayout) rootView, bottomNavigation,
          coordinatorLayout, pager);
    }
    // id holds whichever lookup broke out of the block. If both children are missing it is
    // bottom_navigation, since the search stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
