/*
 * Binds the views of the live-update teams layout (home and away name, score and container views
 * plus the row that holds them) into final fields, so callers reach them without repeated lookups.
 * inflate puts the layout straight into a parent supplied by the caller, and bind then searches
 * that parent, which also serves as the binding's root. The lookups run in a fixed order, and the
 * first missing ID stops with an exception naming that resource, so the constructor only ever
 * receives non-null views.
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

public final class ViewLiveUpdateTeamsBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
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

  private ViewLiveUpdateTeamsBinding(@NonNull View rootView, @NonNull RelativeLayout awayLayout,
      @NonNull TextView awayScore, @NonNull TextView awayTeam,
      @NonNull RelativeLayout homeLayout, @NonNull TextView homeScore,
      @NonNull TextView homeTeam, @NonNull LinearLayout teamsLayout) {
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
  public static ViewLiveUpdateTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout has no root of its own to return; the explicit
    // check turns a null into a NullPointerException with the message "parent" before any
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root to the two-argument inflate attaches the new views to parent at
    // once, so the return value is ignored and bind searches parent for the children.
    inflater.inflate(R.layout.view_live_update_teams, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLiveUpdateTeamsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just searched, so
    // the code after the block reports exactly that view; for example, if away_score is absent, id
    // equals R.id.away_score when the throw is reached.
    missingId: {
      id = R.id.away_layout;
      RelativeLayout awayLayout = ViewBindings.findChildViewById(rootView, id);
      if (awayLayout == null) {
        break missingId;
      }

      id = R.id.away_score;
      TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.away_team;
      TextView awayTeam = ViewBindings.findChildViewById(rootView, id);
      if (awayTeam == null) {
        break missingId;
      }

      id = R.id.home_layout;
      RelativeLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.home_score;
      TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.home_team;
      TextView homeTeam = ViewBindings.findChildViewById(rootView, id);
      if (homeTeam == null) {
        break missingId;
      }

      id = R.id.teams_layout;
      LinearLayout teamsLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamsLayout == null) {
        break missingId;
      }

      return new ViewLiveUpdateTeamsBinding(rootView, awayLayout, awayScore, awayTeam, homeLayout,
          homeScore, homeTeam, teamsLayout);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message names
    // the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
