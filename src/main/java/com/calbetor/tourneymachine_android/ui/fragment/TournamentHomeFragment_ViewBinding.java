/*
 * Binds the tournament home fragment's view fields to views in its inflated layout, and clears
 * them again on unbind. The constructor first lets the parent binding bind its own fields, then
 * looks up each required view by id and assigns it to the fragment. It also attaches a debounced
 * click listener to the season item that calls the fragment's onSeasonItemClick. unbind reverses
 * these steps in the opposite order: it nulls the fragment's fields, detaches the listener, then
 * calls the parent's unbind. It may run only once.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class TournamentHomeFragment_ViewBinding extends TabFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; a null value marks this binding as already cleared.
   */
  private TournamentHomeFragment target;

  /**
   * Kept apart from target.seasonItem so unbind can still reach the view to remove its listener
   * after the fragment's field is nulled.
   */
  private View seasonItemView;

  public TournamentHomeFragment_ViewBinding(final TournamentHomeFragment target, View source) {
    // The parent binds its fields first; unbind mirrors this by calling the parent last.
    super(target, source);

    this.target = target;

    target.selectTeamLL = Utils.findRequiredViewAsType(source, R.id.selectTeamLinearLayout, "field 'selectTeamLL'", LinearLayout.class);
    target.tournamentNoteLL = Utils.findRequiredViewAsType(source, R.id.note_LL, "field 'tournamentNoteLL'", LinearLayout.class);
    target.tournamentNoteTV = Utils.findRequiredViewAsType(source, R.id.one_line_note_text, "field 'tournamentNoteTV'", TextView.class);
    target.tournamentNameTV = Utils.findRequiredViewAsType(source, R.id.TournamentName, "field 'tournamentNameTV'", TextView.class);
    target.tournamentDateLocationTV = Utils.findRequiredViewAsType(source, R.id.TournamentDateAndLocation, "field 'tournamentDateLocationTV'", TextView.class);
    target.mTournamentHomeHeaderBg = Utils.findRequiredViewAsType(source, R.id.tournamentHomeHeader_bg, "field 'mTournamentHomeHeaderBg'", ImageView.class);
    target.tournamentLogo = Utils.findRequiredViewAsType(source, R.id.tournamentHomeHeader_logo, "field 'tournamentLogo'", ImageView.class);
    target.sportLogo = Utils.findRequiredViewAsType(source, R.id.tournament_home_sport_logo, "field 'sportLogo'", TextView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    target.mHomeAdLayout = Utils.findRequiredViewAsType(source, R.id.homeAdLayout, "field 'mHomeAdLayout'", ComposeView.class);
    // The description string names both the field and the click method, so a missing id points at
    // both in the error.
    View view = Utils.findRequiredView(source, R.id.season_item_tournament, "field 'seasonItem' and method 'onSeasonItemClick'");
    target.seasonItem = view;
    seasonItemView = view;
    // A debouncing listener, so a quick double tap does not call onSeasonItemClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSeasonItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    TournamentHomeFragment target = this.target;
    // A second unbind fails here rather than nulling fields on a fragment it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTeamLL = null;
    target.tournamentNoteLL = null;
    target.tournamentNoteTV = null;
    target.tournamentNameTV = null;
    target.tournamentDateLocationTV = null;
    target.mTournamentHomeHeaderBg = null;
    target.tournamentLogo = null;
    target.sportLogo = null;
    target.loadingIndicator = null;
    target.mHomeAdLayout = null;
    target.seasonItem = null;

    // Removing the listener drops the anonymous class's hold on the fragment it captured.
    seasonItemView.setOnClickListener(null);
    seasonItemView = null;

    super.unbind();
  }
}
