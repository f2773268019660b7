/*
 * Binds the fragment_facility layout: a LinearLayout and a SwipeRefreshLayout under a
 * RelativeLayout root. inflate builds the view tree and passes it to bind. bind looks up both ids
 * in order and returns an instance only if both are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first one missing.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class FragmentFacilityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout facilityScheduleOuterLinearLayout;

  @NonNull
  public final SwipeRefreshLayout pulltorefresh;

  /**
   * Private, so only bind creates instances, and both view fields are non-null.
   */
  private FragmentFacilityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout facilityScheduleOuterLinearLayout,
      @NonNull SwipeRefreshLayout pulltorefresh) {
    this.rootView = rootView;
    this.facilityScheduleOuterLinearLayout = facilityScheduleOuterLinearLayout;
    this.pulltorefresh = pulltorefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned unattached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent is handled by addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_facility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacilityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // If both ids were missing, the message names facilityScheduleOuterLinearLayout, since it is
    // checked first and the method stops there.
    missingId: {
      id = R.id.facilityScheduleOuterLinearLayout;
      LinearLayout facilityScheduleOuterLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (facilityScheduleOuterLinearLayout == null) {
        break missingId;
      }

      id = R.id.pulltorefresh;
      SwipeRefreshLayout pulltorefresh = ViewBindings.findChildViewById(rootView, id);
      if (pulltorefresh == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a RelativeLayout fails with
      // ClassCastException.
      return new FragmentFacilityBinding((RelativeLayout) rootView,
          facilityScheduleOuterLinearLayout, pulltorefresh);
    }
    // The message uses the package:type/entry name, ending in id/ and the missing name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
