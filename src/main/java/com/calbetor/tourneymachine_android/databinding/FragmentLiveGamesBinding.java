/*
 * Binds the views of the live games screen (toolbar and title, division spinner, team search, a
 * pull-to-refresh list, a loading indicator, an empty-state text and a warning note) to typed,
 * non-null fields. Both inflate overloads end in bind, which looks up every required id in order
 * and throws at the first one that is missing. An instance therefore always holds all eleven views
 * and exposes the CoordinatorLayout root through getRoot.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.TMMSearchView;
import com.calbetor.tourneymachine_android.ui.customview.TMMSpinner;

/**
 * Holds only view references and keeps no other state.
 */
public final class FragmentLiveGamesBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so the layout root must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * TMMSpinner and TMMSearchView are the app's own view classes, so the layout must declare these
   * exact types under these ids for the lookups to return them.
   */
  @NonNull
  public final TMMSpinner divisionSpinner;

  @NonNull
  public final LinearLayout filteringLayout;

  @NonNull
  public final TMMSearchView findTeamSearchView;

  @NonNull
  public final RecyclerView liveGamesRv;

  @NonNull
  public final TextView liveGamesTitle;

  @NonNull
  public final Toolbar liveGamesToolbar;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView noGamesText;

  @NonNull
  public final SwipeRefreshLayout pulltorefresh;

  @NonNull
  public final AppBarLayout toolbarHolder;

  @NonNull
  public final TextView warningNote;

  /**
   * Private; only bind constructs an instance, and only after all eleven lookups returned non-null
   * views.
   */
  private FragmentLiveGamesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TMMSpinner divisionSpinner, @NonNull LinearLayout filteringLayout,
      @NonNull TMMSearchView findTeamSearchView, @NonNull RecyclerView liveGamesRv,
      @NonNull TextView liveGamesTitle, @NonNull Toolbar liveGamesToolbar,
      @NonNull ProgressBar loadingIndicator, @NonNull TextView noGamesText,
      @NonNull SwipeRefreshLayout pulltorefresh, @NonNull AppBarLayout toolbarHolder,
      @NonNull TextView warningNote) {
    this.rootView = rootView;
    this.divisionSpinner = divisionSpinner;
    this.filteringLayout = filteringLayout;
    this.findTeamSearchView = findTeamSearchView;
    this.liveGamesRv = liveGamesRv;
    this.liveGamesTitle = liveGamesTitle;
    this.liveGamesToolbar = liveGamesToolbar;
    this.loadingIndicator = loadingIndicator;
    this.noGamesText = noGamesText;
    this.pulltorefresh = pulltorefresh;
    this.toolbarHolder = toolbarHolder;
    this.warningNote = warningNote;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The caller adds getRoot to a container.
   */
  @NonNull
  public static FragmentLiveGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentLiveGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that root stays the inflated layout root; the parent only
    // supplies layout parameters, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_live_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is checked in the order listed, and the first one not found is reported. For example,
   * a layout without live_games_rv fails there and never checks live_games_title or the ids after
   * it.
   */
  @NonNull
  public static FragmentLiveGamesBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control breaks past the return, and id still holds the id that failed.
    missingId: {
      id = R.id.division_spinner;
      TMMSpinner divisionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (divisionSpinner == null) {
        break missingId;
      }

      id = R.id.filtering_layout;
      LinearLayout filteringLayout = ViewBindings.findChildViewById(rootView, id);
      if (filteringLayout == null) {
        break missingId;
      }

      id = R.id.find_team_search_view;
      TMMSearchView findTeamSearchView = ViewBindings.findChildViewById(rootView, id);
      if (findTeamSearchView == null) {
        break missingId;
      }

      id = R.id.live_games_rv;
      RecyclerView liveGamesRv = ViewBindings.findChildViewById(rootView, id);
      if (liveGamesRv == null) {
        break missingId;
      }

      id = R.id.live_games_title;
      TextView liveGamesTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveGamesTitle == null) {
        break missingId;
      }

      id = R.id.live_games_toolbar;
      Toolbar liveGamesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (liveGamesToolbar == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.no_games_text;
      TextView noGamesText = ViewBindings.findChildViewById(rootView, id);
      if (noGamesText == null) {
        break missingId;
      }

      id = R.id.pulltorefresh;
      SwipeRefreshLayout pulltorefresh = ViewBindings.findChildViewById(rootView, id);
      if (pulltorefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_holder;
      AppBarLayout toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }

      id = R.id.warning_note;
      TextView warningNote = ViewBindings.findChildViewById(rootView, id);
      if (warningNote == null) {
        break missingId;
      }

      // Runs only when every view was found. It can still throw a ClassCastException if the root
      // is not a CoordinatorLayout.
      return new FragmentLiveGamesBinding((CoordinatorLayout) rootView, divisionSpinner,
          filteringLayout, findTeamSearchView, liveGamesRv, liveGamesTitle, liveGamesToolbar,
          loadingIndicator, noGamesText, pulltorefresh, toolbarHolder, warningNote);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
