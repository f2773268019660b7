/*
 * Binds the fragment_division_schedule layout: a SwipeRefreshLayout, a ScrollView and a
 * LinearLayout under a FrameLayout root. inflate creates the view tree and passes it to bind. bind
 * resolves the three ids in order and builds the instance only if all exist. Otherwise it throws a
 * NullPointerException whose message holds the resource name of the first id that was not found.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class FragmentDivisionScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout divisionScheduleOuterLL;

  @NonNull
  public final ScrollView divisionScheduleOuterScroll;

  @NonNull
  public final SwipeRefreshLayout pulltorefresh;

  /**
   * Private, so bind is the only way to get an instance, and all three view fields are non-null.
   */
  private FragmentDivisionScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout divisionScheduleOuterLL,
      @NonNull ScrollView divisionScheduleOuterScroll,
      @NonNull SwipeRefreshLayout pulltorefresh) {
    this.rootView = rootView;
    this.divisionScheduleOuterLL = divisionScheduleOuterLL;
    this.divisionScheduleOuterScroll = divisionScheduleOuterScroll;
    this.pulltorefresh = pulltorefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDivisionScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached, with no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDivisionScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the optional attach is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_division_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDivisionScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in the order listed. If both divisionScheduleOuterScroll and pulltorefresh were
    // missing, the message would report divisionScheduleOuterScroll, because the check for
    // pulltorefresh is never reached.
    missingId: {
      id = R.id.divisionScheduleOuterLL;
      LinearLayout divisionScheduleOuterLL = ViewBindings.findChildViewById(rootView, id);
      if (divisionScheduleOuterLL == null) {
        break missingId;
      }

      id = R.id.divisionScheduleOuterScroll;
      ScrollView divisionScheduleOuterScroll = ViewBindings.findChildViewById(rootView, id);
      if (divisionScheduleOuterScroll == null) {
        break missingId;
      }

      id = R.id.pulltorefresh;
      SwipeRefreshLayout pulltorefresh = ViewBindings.findChildViewById(rootView, id);
      if (pulltorefresh == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root that is not a FrameLayout throws
      // ClassCastException instead.
      return new FragmentDivisionScheduleBinding((FrameLayout) rootView, divisionScheduleOuterLL,
          divisionScheduleOuterScroll, pulltorefresh);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/ plus the name
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
