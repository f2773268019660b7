/*
 * Binds the fragment_division_standings layout: a ComposeView, a LinearLayout and a
 * SwipeRefreshLayout under a LinearLayout root. inflate creates the tree and hands it to bind.
 * bind resolves the three ids in a fixed order and returns an instance only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class FragmentDivisionStandingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView divisionStandingsAdLayout;

  @NonNull
  public final LinearLayout divisionStandingsOuterLayout;

  @NonNull
  public final SwipeRefreshLayout pulltorefresh;

  /**
   * Private; instances come only from bind, after every required view was found, so no field is
   * null.
   */
  private FragmentDivisionStandingsBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView divisionStandingsAdLayout,
      @NonNull LinearLayout divisionStandingsOuterLayout,
      @NonNull SwipeRefreshLayout pulltorefresh) {
    this.rootView = rootView;
    this.divisionStandingsAdLayout = divisionStandingsAdLayout;
    this.divisionStandingsOuterLayout = divisionStandingsOuterLayout;
    this.pulltorefresh = pulltorefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDivisionStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root whose layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDivisionStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching happens once, through addView below. That step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_division_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDivisionStandingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The order decides the report: if divisionStandingsAdLayout is missing, the method stops
    // there, and the two later ids are not checked at all.
    missingId: {
      id = R.id.divisionStandingsAdLayout;
      ComposeView divisionStandingsAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (divisionStandingsAdLayout == null) {
        break missingId;
      }

      id = R.id.divisionStandingsOuterLayout;
      LinearLayout divisionStandingsOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (divisionStandingsOuterLayout == null) {
        break missingId;
      }

      id = R.id.pulltorefresh;
      SwipeRefreshLayout pulltorefresh = ViewBindings.findChildViewById(rootView, id);
      if (pulltorefresh == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new FragmentDivisionStandingsBinding((LinearLayout) rootView,
          divisionStandingsAdLayout, divisionStandingsOuterLayout, pulltorefresh);
    }
    // getResourceName yields the package:type/entry form, so the message ends in id/ followed by
    // the missing name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
