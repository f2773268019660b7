/*
 * Binds the fragment_pitch_count layout, a LinearLayout root, to nine typed child fields. These
 * include app views (TMMSpinner, TMMSearchView), a ComposeView, a RecyclerView and an AppBarLayout
 * with its Toolbar. inflate loads the layout and passes the root to bind. bind looks each id up in
 * order and throws with the resource name of the first absent one. Otherwise it passes every view
 * to the private constructor, and the object then only hands out the references it holds.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.TMMSearchView;
import com.calbetor.tourneymachine_android.ui.customview.TMMSpinner;

public final class FragmentPitchCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own spinner class, so the layout must declare that class under
   * divisionSpinner; a plain Spinner would fail the assignment in bind.
   */
  @NonNull
  public final TMMSpinner divisionSpinner;

  @NonNull
  public final LinearLayout filteringLayout;

  @NonNull
  public final TMMSearchView findTeamSearchView;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * bind only finds this ComposeView; any composable content has to be set on it by the caller.
   */
  @NonNull
  public final ComposeView pitchCountAdLayout;

  @NonNull
  public final Toolbar pitchCountReportToolbar;

  @NonNull
  public final RecyclerView pitchCountRv;

  @NonNull
  public final TextView selectDateIcon;

  @NonNull
  public final AppBarLayout toolbarHolder;

  /**
   * Called only from bind after all nine lookups succeed; the argument order there must match this
   * parameter list.
   */
  private FragmentPitchCountBinding(@NonNull LinearLayout rootView,
      @NonNull TMMSpinner divisionSpinner, @NonNull LinearLayout filteringLayout,
      @NonNull TMMSearchView findTeamSearchView, @NonNull ProgressBar loadingIndicator,
      @NonNull ComposeView pitchCountAdLayout, @NonNull Toolbar pitchCountReportToolbar,
      @NonNull RecyclerView pitchCountRv, @NonNull TextView selectDateIcon,
      @NonNull AppBarLayout toolbarHolder) {
    this.rootView = rootView;
    this.divisionSpinner = divisionSpinner;
    this.filteringLayout = filteringLayout;
    this.findTeamSearchView = findTeamSearchView;
    this.loadingIndicator = loadingIndicator;
    this.pitchCountAdLayout = pitchCountAdLayout;
    this.pitchCountReportToolbar = pitchCountReportToolbar;
    this.pitchCountRv = pitchCountRv;
    this.selectDateIcon = selectDateIcon;
    this.toolbarHolder = toolbarHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPitchCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPitchCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params; the explicit addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pitch_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPitchCountBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so the failure branch can name whichever id was tried last.
    int id;
    missingId: {
      // Each assignment narrows the generic result of findChildViewById to the declared type, so
      // an id bound to a different view class throws ClassCastException instead of reaching the
      // null check.
      id = R.id.divisionSpinner;
      TMMSpinner divisionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (divisionSpinner == null) {
        break missingId;
      }

      id = R.id.filteringLayout;
      LinearLayout filteringLayout = ViewBindings.findChildViewById(rootView, id);
      if (filteringLayout == null) {
        break missingId;
      }

      id = R.id.findTeamSearchView;
      TMMSearchView findTeamSearchView = ViewBindings.findChildViewById(rootView, id);
      if (findTeamSearchView == null) {
        break missingId;
      }

      // This id is the snake-case loading_indicator while the field is camel case; the other ids
      // here match their field names.
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.pitchCountAdLayout;
      ComposeView pitchCountAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pitchCountAdLayout == null) {
        break missingId;
      }

      id = R.id.pitchCountReportToolbar;
      Toolbar pitchCountReportToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pitchCountReportToolbar == null) {
        break missingId;
      }

      id = R.id.pitchCountRv;
      RecyclerView pitchCountRv = ViewBindings.findChildViewById(rootView, id);
      if (pitchCountRv == null) {
        break missingId;
      }

      id = R.id.selectDateIcon;
      TextView selectDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectDateIcon == null) {
        break missingId;
      }

      id = R.id.toolbarHolder;
      AppBarLayout toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException rather than the missing-id message.
      return new FragmentPitchCountBinding((LinearLayout) rootView, divisionSpinner,
          filteringLayout, findTeamSearchView, loadingIndicator, pitchCountAdLayout,
          pitchCountReportToolbar, pitchCountRv, selectDateIcon, toolbarHolder);
    }
    // Reached only via break; getResourceName turns the int id into its full package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
