/*
 * Binds one live game row: the status label, the home and away team, jersey and score texts, the
 * clock/outs and period/inning texts, division, location, and the nested layouts that group them.
 * Inflation follows the same path as the smaller detached bindings here. bind resolves seventeen
 * child IDs in declaration order and stops at the first absent one. The eighteenth field, the main
 * layout, is the root itself. After bind returns, every field is non-null and points into one view
 * tree for as long as the binding is kept.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewLiveGameItemBinding implements ViewBinding {
  /**
   * This is the top-level view that was inflated or passed to bind. Every other field is a
   * descendant found under it, except liveGameMainLayout, which is this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameStatusLabel;

  @NonNull
  public final LinearLayout liveGameAwayLayout;

  @NonNull
  public final TextView liveGameAwayScore;

  @NonNull
  public final TextView liveGameAwayTeam;

  @NonNull
  public final TextView liveGameAwayTeamJersey;

  @NonNull
  public final TextView liveGameClockOuts;

  @NonNull
  public final TextView liveGameDivision;

  @NonNull
  public final ConstraintLayout liveGameFooterLayout;

  @NonNull
  public final LinearLayout liveGameHomeLayout;

  @NonNull
  public final TextView liveGameHomeScore;

  @NonNull
  public final TextView liveGameHomeTeam;

  @NonNull
  public final TextView liveGameHomeTeamJersey;

  @NonNull
  public final TextView liveGameLocation;

  /**
   * This is not a separate child. bind assigns the root LinearLayout here, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout liveGameMainLayout;

  @NonNull
  public final TextView liveGamePeriodInning;

  @NonNull
  public final LinearLayout liveGameProgressLayout;

  @NonNull
  public final LinearLayout liveGameScoringLayout;

  @NonNull
  public final LinearLayout liveGameTeamsLayout;

  /**
   * The constructor is private, so instances come only from bind after every lookup has returned a
   * non-null view. The arguments arrive in the same order as the fields are declared.
   */
  private ViewLiveGameItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameStatusLabel, @NonNull LinearLayout liveGameAwayLayout,
      @NonNull TextView liveGameAwayScore, @NonNull TextView liveGameAwayTeam,
      @NonNull TextView liveGameAwayTeamJersey, @NonNull TextView liveGameClockOuts,
      @NonNull TextView liveGameDivision, @NonNull ConstraintLayout liveGameFooterLayout,
      @NonNull LinearLayout liveGameHomeLayout, @NonNull TextView liveGameHomeScore,
      @NonNull TextView liveGameHomeTeam, @NonNull TextView liveGameHomeTeamJersey,
      @NonNull TextView liveGameLocation, @NonNull LinearLayout liveGameMainLayout,
      @NonNull TextView liveGamePeriodInning, @NonNull LinearLayout liveGameProgressLayout,
      @NonNull LinearLayout liveGameScoringLayout, @NonNull LinearLayout liveGameTeamsLayout) {
    this.rootView = rootView;
    this.gameStatusLabel = gameStatusLabel;
    this.liveGameAwayLayout = liveGameAwayLayout;
    this.liveGameAwayScore = liveGameAwayScore;
    this.liveGameAwayTeam = liveGameAwayTeam;
    this.liveGameAwayTeamJersey = liveGameAwayTeamJersey;
    this.liveGameClockOuts = liveGameClockOuts;
    this.liveGameDivision = liveGameDivision;
    this.liveGameFooterLayout = liveGameFooterLayout;
    this.liveGameHomeLayout = liveGameHomeLayout;
    this.liveGameHomeScore = liveGameHomeScore;
    this.liveGameHomeTeam = liveGameHomeTeam;
    this.liveGameHomeTeamJersey = liveGameHomeTeamJersey;
    this.liveGameLocation = liveGameLocation;
    this.liveGameMainLayout = liveGameMainLayout;
    this.liveGamePeriodInning = liveGamePeriodInning;
    this.liveGameProgressLayout = liveGameProgressLayout;
    this.liveGameScoringLayout = liveGameScoringLayout;
    this.liveGameTeamsLayout = liveGameTeamsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters. Attaching is left to addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_live_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveGameItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before each lookup, so when a lookup returns null and control breaks out of
    // this block, id names exactly that view. For example, if live_game_away_score is absent, the
    // two lookups before it passed and the fourteen after it never run.
    missingId: {
      id = R.id.game_status_label;
      // Each lookup casts its result on assignment. A view with the right ID but the wrong class
      // throws ClassCastException instead of taking the missing-ID path.
      TextView gameStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameStatusLabel == null) {
        break missingId;
      }

      id = R.id.live_game_away_layout;
      LinearLayout liveGameAwayLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveGameAwayLayout == null) {
        break missingId;
      }

      id = R.id.live_game_away_score;
      TextView liveGameAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (liveGameAwayScore == null) {
        break missingId;
      }

      id = R.id.live_game_away_team;
      TextView liveGameAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (liveGameAwayTeam == null) {
        break missingId;
      }

      id = R.id.live_game_away_team_jersey;
      TextView liveGameAwayTeamJersey = ViewBindings.findChildViewById(rootView, id);
      if (liveGameAwayTeamJersey == null) {
        break missingId;
      }

      id = R.id.live_game_clock_outs;
      TextView liveGameClockOuts = ViewBindings.findChildViewById(rootView, id);
      if (liveGameClockOuts == null) {
        break missingId;
      }

      id = R.id.live_game_division;
      TextView liveGameDivision = ViewBindings.findChildViewById(rootView, id);
      if (liveGameDivision == null) {
        break missingId;
      }

      id = R.id.live_game_footer_layout;
      // This is the only view declared as a ConstraintLayout; the other grouping views are
      // LinearLayouts. A footer of any other class under this ID fails the cast on assignment.
      ConstraintLayout liveGameFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveGameFooterLayout == null) {
        break missingId;
      }

      id = R.id.live_game_home_layout;
      LinearLayout liveGameHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveGameHomeLayout == null) {
        break missingId;
      }

      id = R.id.live_game_home_score;
      TextView liveGameHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (liveGameHomeScore == null) {
        break missingId;
      }

      id = R.id.live_game_home_team;
      TextView liveGameHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (liveGameHomeTeam == null) {
        break missingId;
      }

      id = R.id.live_game_home_team_jersey;
      TextView liveGameHomeTeamJersey = ViewBindings.findChildViewById(rootView, id);
      if (liveGameHomeTeamJersey == null) {
        break missingId;
      }

      id = R.id.live_game_location;
      TextView liveGameLocation = ViewBindings.findChildViewById(rootView, id);
      if (liveGameLocation == null) {
        break missingId;
      }

      // The main layout is taken from the root with no lookup and no null check, so it can never
      // take the missing-ID path and id is left unchanged. The cast throws ClassCastException if
      // the row's root is not a LinearLayout.
      LinearLayout liveGameMainLayout = (LinearLayout) rootView;

      id = R.id.live_game_period_inning;
      TextView liveGamePeriodInning = ViewBindings.findChildViewById(rootView, id);
      if (liveGamePeriodInning == null) {
        break missingId;
      }

      id = R.id.live_game_progress_layout;
      LinearLayout liveGameProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveGameProgressLayout == null) {
        break missingId;
      }

      id = R.id.live_game_scoring_layout;
      LinearLayout liveGameScoringLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveGameScoringLayout == null) {
        break missingId;
      }

      id = R.id.live_game_teams_layout;
      LinearLayout liveGameTeamsLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveGameTeamsLayout == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups found views. The root is cast again here
      // and is the same object passed as liveGameMainLayout.
      return new ViewLiveGameItemBinding((LinearLayout) rootView, gameStatusLabel,
          liveGameAwayLayout, liveGameAwayScore, liveGameAwayTeam, liveGameAwayTeamJersey,
          liveGameClockOuts, liveGameDivision, liveGameFooterLayout, liveGameHomeLayout,
          liveGameHomeScore, liveGameHomeTeam, liveGameHomeTeamJersey, liveGameLocation,
          liveGameMainLayout, liveGamePeriodInning, liveGameProgressLayout, liveGameScoringLayout,
          liveGameTeamsLayout);
    }
    // The message names the failing ID in package:type/entry form, e.g.
    // "com.calbetor.tourneymachine_android:id/live_game_home_score".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
