/*
 * Binds the fragment_multiteam_schedule layout, whose root is a LinearLayout, to six typed child
 * fields. Both inflate overloads end in bind. bind looks up each id in order and throws with the
 * resource name of the first id it cannot find; otherwise it builds the object in one constructor
 * call.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calbetor.tourneymachine_android.R;

public final class FragmentMultiteamScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTeamsTitle;

  @NonNull
  public final LinearLayout multiteamScheduleOuterLL;

  @NonNull
  public final Spinner multiteamSpinner;

  @NonNull
  public final TextView multiteamSpinnerSelected;

  @NonNull
  public final Toolbar multiteamToolbar;

  @NonNull
  public final AppBarLayout multiteamToolbarHolder;

  /**
   * Reached only from bind once all six views were found; the parameter order must line up with
   * the argument order there.
   */
  private FragmentMultiteamScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allTeamsTitle, @NonNull LinearLayout multiteamScheduleOuterLL,
      @NonNull Spinner multiteamSpinner, @NonNull TextView multiteamSpinnerSelected,
      @NonNull Toolbar multiteamToolbar, @NonNull AppBarLayout multiteamToolbarHolder) {
    this.rootView = rootView;
    this.allTeamsTitle = allTeamsTitle;
    this.multiteamScheduleOuterLL = multiteamScheduleOuterLL;
    this.multiteamSpinner = multiteamSpinner;
    this.multiteamSpinnerSelected = multiteamSpinnerSelected;
    this.multiteamToolbar = multiteamToolbar;
    this.multiteamToolbarHolder = multiteamToolbarHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiteamScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiteamScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so the parent only supplies layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_multiteam_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiteamScheduleBinding bind(@NonNull View rootView) {
    // The root is not checked before the lookups; a non-LinearLayout root that has all ids present
    // throws ClassCastException only at the return.
    int id;
    missingId: {
      // Ids use snake case while fields are camel case; the order of these checks decides which id
      // is reported when several are absent.
      id = R.id.all_teams_title;
      TextView allTeamsTitle = ViewBindings.findChildViewById(rootView, id);
      if (allTeamsTitle == null) {
        break missingId;
      }

      id = R.id.multiteam_schedule_outer_LL;
      LinearLayout multiteamScheduleOuterLL = ViewBindings.findChildViewById(rootView, id);
      if (multiteamScheduleOuterLL == null) {
        break missingId;
      }

      id = R.id.multiteam_spinner;
      Spinner multiteamSpinner = ViewBindings.findChildViewById(rootView, id);
      if (multiteamSpinner == null) {
        break missingId;
      }

      id = R.id.multiteam_spinner_selected;
      TextView multiteamSpinnerSelected = ViewBindings.findChildViewById(rootView, id);
      if (multiteamSpinnerSelected == null) {
        break missingId;
      }

      id = R.id.multiteam_toolbar;
      // The field type is the AppCompat Toolbar, so the layout must declare that class under this
      // id or the assignment throws ClassCastException.
      Toolbar multiteamToolbar = ViewBindings.findChildViewById(rootView, id);
      if (multiteamToolbar == null) {
        break missingId;
      }

      id = R.id.multiteam_toolbar_holder;
      AppBarLayout multiteamToolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (multiteamToolbarHolder == null) {
        break missingId;
      }

      return new FragmentMultiteamScheduleBinding((LinearLayout) rootView, allTeamsTitle,
          multiteamScheduleOuterLL, multiteamSpinner, multiteamSpinnerSelected, multiteamToolbar,
          multiteamToolbarHolder);
    }
    // id still holds the failed lookup, so getResourceName reports exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
