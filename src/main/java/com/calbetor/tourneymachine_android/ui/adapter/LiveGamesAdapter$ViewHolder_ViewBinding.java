/*
 * Wires one live-game row's views into a LiveGamesAdapter.ViewHolder and later removes that
 * wiring. The constructor looks up each view by id under the source view and stores it in the
 * holder's fields. It also attaches debounced click listeners to the away team, home team and
 * status label, which forward to the holder's click methods. unbind reverses all of this, and it
 * keeps the three clickable views in its own fields so it can detach their listeners.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class LiveGamesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which marks the bindings as cleared.
   */
  private LiveGamesAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove these views' click listeners after the holder's fields have
   * been nulled.
   */
  private View awayTeamView;
  private View homeTeamView;
  private View gameStatusView;

  public LiveGamesAdapter$ViewHolder_ViewBinding(final LiveGamesAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks that id, so a
    // layout missing any of these ids cannot be bound.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.live_game_main_layout, "field 'mainLayout'", LinearLayout.class);
    target.divisionTV = Utils.findRequiredViewAsType(source, R.id.live_game_division, "field 'divisionTV'", TextView.class);
    target.awayTeamJerseyTV = Utils.findRequiredViewAsType(source, R.id.live_game_away_team_jersey, "field 'awayTeamJerseyTV'", TextView.class);
    // The away team view is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.live_game_away_team, "field 'awayTeamTV' and method 'onTeamNameClick'");
    target.awayTeamTV = Utils.castView(view, R.id.live_game_away_team, "field 'awayTeamTV'", TextView.class);
    awayTeamView = view;
    // Both team names share onTeamNameClick, and the holder tells them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTeamNameClick(clicked);
      }
    });
    target.awayScoreTV = Utils.findRequiredViewAsType(source, R.id.live_game_away_score, "field 'awayScoreTV'", TextView.class);
    target.homeTeamJerseyTV = Utils.findRequiredViewAsType(source, R.id.live_game_home_team_jersey, "field 'homeTeamJerseyTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_game_home_team, "field 'homeTeamTV' and method 'onTeamNameClick'");
    target.homeTeamTV = Utils.castView(view, R.id.live_game_home_team, "field 'homeTeamTV'", TextView.class);
    homeTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTeamNameClick(clicked);
      }
    });
    target.homeScoreTV = Utils.findRequiredViewAsType(source, R.id.live_game_home_score, "field 'homeScoreTV'", TextView.class);
    target.periodInningTV = Utils.findRequiredViewAsType(source, R.id.live_game_period_inning, "field 'periodInningTV'", TextView.class);
    target.clockOutsTV = Utils.findRequiredViewAsType(source, R.id.live_game_clock_outs, "field 'clockOutsTV'", TextView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.live_game_location, "field 'locationTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_status_label, "field 'gameStatusTV' and method 'onGameStatusLabelClick'");
    target.gameStatusTV = Utils.castView(view, R.id.game_status_label, "field 'gameStatusTV'", TextView.class);
    gameStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGameStatusLabelClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiveGamesAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mainLayout = null;
    target.divisionTV = null;
    target.awayTeamJerseyTV = null;
    target.awayTeamTV = null;
    target.awayScoreTV = null;
    target.homeTeamJerseyTV = null;
    target.homeTeamTV = null;
    target.homeScoreTV = null;
    target.periodInningTV = null;
    target.clockOutsTV = null;
    target.locationTV = null;
    target.gameStatusTV = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the holder.
    awayTeamView.setOnClickListener(null);
    awayTeamView = null;
    homeTeamView.setOnClickListener(null);
    homeTeamView = null;
    gameStatusView.setOnClickListener(null);
    gameStatusView = null;
  }
}
