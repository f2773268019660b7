/*
 * Binds a layout merged into a caller-supplied parent that shows two sides, away and home, each
 * with a RelativeLayout container, a team name text and a score text, plus a teams_layout
 * LinearLayout. The parent becomes the root: inflate attaches the views to it, and bind looks up
 * all seven views beneath it. Any view not found makes bind throw a NullPointerException naming
 * the first missing one, so a binding is only built when all seven exist.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewLiveUpdateTeams1rBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout awayLayout;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final TextView awayTeam;

  @NonNull
  public final RelativeLayout homeLayout;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView homeTeam;

  @NonNull
  public final LinearLayout teamsLayout;

  private ViewLiveUpdateTeams1rBinding(@NonNull View rootView,
      @NonNull RelativeLayout awayLayout, @NonNull TextView awayScore, @NonNull TextView awayTeam,
      @NonNull RelativeLayout homeLayout, @NonNull TextView homeScore, @NonNull TextView homeTeam,
      @NonNull LinearLayout teamsLayout) {
    this.rootView = rootView;
    this.awayLayout = awayLayout;
    this.awayScore = awayScore;
    this.awayTeam = awayTeam;
    this.homeLayout = homeLayout;
    this.homeScore = homeScore;
    this.homeTeam = homeTeam;
    this.teamsLayout = teamsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUpdateTeams1rBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime null guard, since the annotation does not stop a null parent from being passed.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_live_update_teams_1r, parent);
    // Parent is searched, rather than a separate inflated root, because the layout's views were
    // attached directly to it.
    return bind(parent);
  }

  @NonNull
  public static ViewLiveUpdateTeams1rBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups follow field order: away views, then home views, then teams_layout. If away_score
      // and home_team are both missing, the message names away_score.
      RelativeLayout awayLayout = ViewBindings.findChildViewById(rootView, R.id.away_layout);
      if (awayLayout == null) {
        id = R.id.away_layout;
        break missingId;
      }
      TextView awayScore = ViewBindings.findChildViewById(rootView, R.id.away_score);
      if (awayScore == null) {
        id = R.id.away_score;
        break missingId;
      }
      TextView awayTeam = ViewBindings.findChildViewById(rootView, R.id.away_team);
      if (awayTeam == null) {
        id = R.id.away_team;
        break missingId;
      }
      RelativeLayout homeLayout = ViewBindings.findChildViewById(rootView, R.id.home_layout);
      if (homeLayout == null) {
        id = R.id.home_layout;
        break missingId;
      }
      TextView homeScore = ViewBindings.findChildViewById(rootView, R.id.home_score);
      if (homeScore == null) {
        id = R.id.home_score;
        break missingId;
      }
      TextView homeTeam = ViewBindings.findChildViewById(rootView, R.id.home_team);
      if (homeTeam == null) {
        id = R.id.home_team;
        break missingId;
      }
      LinearLayout teamsLayout = ViewBindings.findChildViewById(rootView, R.id.teams_layout);
      if (teamsLayout == null) {
        id = R.id.teams_layout;
        break missingId;
      }
      // Reached only when all seven lookups succeeded; rootView is kept as a plain View because
      // the parent's type is not fixed.
      return new ViewLiveUpdateTeams1rBinding(rootView, awayLayout, awayScore, awayTeam, homeLayout,
          homeScore, homeTeam, teamsLayout);
    }
    // Entered only via a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
