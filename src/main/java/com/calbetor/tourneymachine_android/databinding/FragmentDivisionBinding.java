/*
 * Binds the division layout to a ViewPager2 and a TabLayout, the two children bind requires under
 * a LinearLayout root. Both inflate methods end in bind, which throws on an absent child and
 * otherwise builds the instance through the private constructor.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calbetor.tourneymachine_android.R;

public final class FragmentDivisionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 divisionPager;

  @NonNull
  public final TabLayout divisionPagerTabStrip;

  private FragmentDivisionBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 divisionPager, @NonNull TabLayout divisionPagerTabStrip) {
    this.rootView = rootView;
    this.divisionPager = divisionPager;
    this.divisionPagerTabStrip = divisionPagerTabStrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params. The root is added to parent by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_division, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDivisionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The pager is checked before the tab strip, so when both IDs are absent the message names
    // division_pager.
    missingId: {
      id = R.id.division_pager;
      ViewPager2 divisionPager = ViewBindings.findChildViewById(rootView, id);
      if (divisionPager == null) {
        break missingId;
      }

      id = R.id.division_pager_tab_strip;
      TabLayout divisionPagerTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (divisionPagerTabStrip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentDivisionBinding((LinearLayout) rootView, divisionPager,
          divisionPagerTabStrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
