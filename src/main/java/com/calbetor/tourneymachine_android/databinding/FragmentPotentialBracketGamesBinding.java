/*
 * Binds the views of the fragment_potential_bracket_games layout to typed public fields, so
 * callers reach them without their own id lookups. A caller gets an instance from an inflate
 * overload, which inflates the layout and hands the root to bind, or calls bind directly on a root
 * that is already inflated. bind looks up each required view by id in a fixed order. It then
 * either returns a binding that holds all of them, with the root as a CoordinatorLayout, or throws
 * naming the first id it could not find. Once built, the binding only hands out these same view
 * references and keeps no other state.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calbetor.tourneymachine_android.R;

/**
 * The constructor is private, so instances come only from bind, and every field below refers to a
 * view that was actually found in the layout.
 */
public final class FragmentPotentialBracketGamesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the root it is given to
   * CoordinatorLayout, so a root of another type fails with ClassCastException after the lookups
   * instead of with the missing-view message.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The loses and wins fields mirror each other. Each side has three TextViews, three TableRows
   * and one TableLayout, and all of them are looked up by the ids in bind.
   */
  @NonNull
  public final TextView losesGameLocation;

  @NonNull
  public final TextView losesGameTime;

  @NonNull
  public final TableRow losesLocationRow;

  @NonNull
  public final TextView losesOpponentName;

  @NonNull
  public final TableRow losesOpponentRow;

  @NonNull
  public final TableRow losesTimeRow;

  @NonNull
  public final LinearLayout pbgMainLayout;

  @NonNull
  public final TextView pbgScreenTitle;

  @NonNull
  public final Toolbar pbgToolbar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TableLayout teamLosesTable;

  @NonNull
  public final TableLayout teamWinsTable;

  @NonNull
  public final AppBarLayout toolbarHolder;

  @NonNull
  public final TextView winsGameLocation;

  @NonNull
  public final TextView winsGameTime;

  @NonNull
  public final TableRow winsLocationRow;

  @NonNull
  public final TextView winsOpponentName;

  @NonNull
  public final TableRow winsOpponentRow;

  @NonNull
  public final TableRow winsTimeRow;

  /**
   * Only stores its arguments. bind passes the root first and then the views in the same order it
   * looked them up.
   */
  private FragmentPotentialBracketGamesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView losesGameLocation, @NonNull TextView losesGameTime,
      @NonNull TableRow losesLocationRow, @NonNull TextView losesOpponentName,
      @NonNull TableRow losesOpponentRow, @NonNull TableRow losesTimeRow,
      @NonNull LinearLayout pbgMainLayout, @NonNull TextView pbgScreenTitle,
      @NonNull Toolbar pbgToolbar, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TableLayout teamLosesTable, @NonNull TableLayout teamWinsTable,
      @NonNull AppBarLayout toolbarHolder, @NonNull TextView winsGameLocation,
      @NonNull TextView winsGameTime, @NonNull TableRow winsLocationRow,
      @NonNull TextView winsOpponentName, @NonNull TableRow winsOpponentRow,
      @NonNull TableRow winsTimeRow) {
    this.rootView = rootView;
    this.losesGameLocation = losesGameLocation;
    this.losesGameTime = losesGameTime;
    this.losesLocationRow = losesLocationRow;
    this.losesOpponentName = losesOpponentName;
    this.losesOpponentRow = losesOpponentRow;
    this.losesTimeRow = losesTimeRow;
    this.pbgMainLayout = pbgMainLayout;
    this.pbgScreenTitle = pbgScreenTitle;
    this.pbgToolbar = pbgToolbar;
    this.refreshLayout = refreshLayout;
    this.teamLosesTable = teamLosesTable;
    this.teamWinsTable = teamWinsTable;
    this.toolbarHolder = toolbarHolder;
    this.winsGameLocation = winsGameLocation;
    this.winsGameTime = winsGameTime;
    this.winsLocationRow = winsLocationRow;
    this.winsOpponentName = winsOpponentName;
    this.winsOpponentRow = winsOpponentRow;
    this.winsTimeRow = winsTimeRow;
  }

  /**
   * Returns the same root that bind received, so repeated calls give one view object and never
   * inflate again.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere. The caller must add it to a parent if needed.
   */
  @NonNull
  public static FragmentPotentialBracketGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPotentialBracketGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // parameters for the root, and then adds the view by hand. When attachToParent is true the
    // parent must be non-null, or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_potential_bracket_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks a required id fails the same way as
    // a direct bind call.
    return bind(root);
  }

  /**
   * Checks views in a fixed order and reports only the first missing one. For example, if both
   * loses_game_time and wins_game_time are absent, the message names loses_game_time because it is
   * checked earlier.
   */
  @NonNull
  public static FragmentPotentialBracketGamesBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Each id is assigned just before its lookup. When a break leaves this block, id still holds
    // the view that was not found, and the compiler accepts reading id afterwards because every
    // break follows such an assignment.
    missingId: {
      id = R.id.loses_game_location;
      TextView losesGameLocation = ViewBindings.findChildViewById(rootView, id);
      if (losesGameLocation == null) {
        break missingId;
      }

      id = R.id.loses_game_time;
      TextView losesGameTime = ViewBindings.findChildViewById(rootView, id);
      if (losesGameTime == null) {
        break missingId;
      }

      id = R.id.loses_location_row;
      TableRow losesLocationRow = ViewBindings.findChildViewById(rootView, id);
      if (losesLocationRow == null) {
        break missingId;
      }

      id = R.id.loses_opponent_name;
      TextView losesOpponentName = ViewBindings.findChildViewById(rootView, id);
      if (losesOpponentName == null) {
        break missingId;
      }

      id = R.id.loses_opponent_row;
      TableRow losesOpponentRow = ViewBindings.findChildViewById(rootView, id);
      if (losesOpponentRow == null) {
        break missingId;
      }

      id = R.id.loses_time_row;
      TableRow losesTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (losesTimeRow == null) {
        break missingId;
      }

      id = R.id.pbg_main_layout;
      LinearLayout pbgMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbgMainLayout == null) {
        break missingId;
      }

      id = R.id.pbg_screen_title;
      TextView pbgScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (pbgScreenTitle == null) {
        break missingId;
      }

      id = R.id.pbg_toolbar;
      Toolbar pbgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pbgToolbar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.team_loses_table;
      TableLayout teamLosesTable = ViewBindings.findChildViewById(rootView, id);
      if (teamLosesTable == null) {
        break missingId;
      }

      id = R.id.team_wins_table;
      TableLayout teamWinsTable = ViewBindings.findChildViewById(rootView, id);
      if (teamWinsTable == null) {
        break missingId;
      }

      id = R.id.toolbar_holder;
      AppBarLayout toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }

      id = R.id.wins_game_location;
      TextView winsGameLocation = ViewBindings.findChildViewById(rootView, id);
      if (winsGameLocation == null) {
        break missingId;
      }

      id = R.id.wins_game_time;
      TextView winsGameTime = ViewBindings.findChildViewById(rootView, id);
      if (winsGameTime == null) {
        break missingId;
      }

      id = R.id.wins_location_row;
      TableRow winsLocationRow = ViewBindings.findChildViewById(rootView, id);
      if (winsLocationRow == null) {
        break missingId;
      }

      id = R.id.wins_opponent_name;
      TextView winsOpponentName = ViewBindings.findChildViewById(rootView, id);
      if (winsOpponentName == null) {
        break missingId;
      }

      id = R.id.wins_opponent_row;
      TableRow winsOpponentRow = ViewBindings.findChildViewById(rootView, id);
      if (winsOpponentRow == null) {
        break missingId;
      }

      id = R.id.wins_time_row;
      TableRow winsTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (winsTimeRow == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views, and the root is cast only
      // at this point.
      return new FragmentPotentialBracketGamesBinding((CoordinatorLayout) rootView, losesGameLocation,
          losesGameTime, losesLocationRow, losesOpponentName, losesOpponentRow, losesTimeRow,
          pbgMainLayout, pbgScreenTitle, pbgToolbar, refreshLayout, teamLosesTable, teamWinsTable,
          toolbarHolder, winsGameLocation, winsGameTime, winsLocationRow, winsOpponentName,
          winsOpponentRow, winsTimeRow);
    }
    // This turns the numeric id back into "package:id/name", for example
    // "com.calbetor.tourneymachine_android:id/wins_time_row". The message can then be matched to the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // The view's absence surfaces here with its name in the message, instead of as a later null
    // dereference on one of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
