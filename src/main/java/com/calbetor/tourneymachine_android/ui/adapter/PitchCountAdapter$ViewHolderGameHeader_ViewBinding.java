/*
 * Connects a game-header row holder to its row view. The constructor finds five TextViews in the
 * given source view by id and stores them in the holder's fields. unbind later clears those fields
 * and the stored holder.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class PitchCountAdapter$ViewHolderGameHeader_ViewBinding implements Unbinder {
  private PitchCountAdapter.ViewHolderGameHeader target;

  @UiThread
  public PitchCountAdapter$ViewHolderGameHeader_ViewBinding(
      PitchCountAdapter.ViewHolderGameHeader target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or is not a
    // TextView, so the header layout must contain all five ids.
    target.team1Name = Utils.findRequiredViewAsType(source, R.id.pitch_count_team_1, "field 'team1Name'", TextView.class);
    target.team2Name = Utils.findRequiredViewAsType(source, R.id.pitch_count_team_2, "field 'team2Name'", TextView.class);
    target.score1 = Utils.findRequiredViewAsType(source, R.id.pitch_count_score_team_1, "field 'score1'", TextView.class);
    target.score2 = Utils.findRequiredViewAsType(source, R.id.pitch_count_score_team_2, "field 'score2'", TextView.class);
    target.gameDate = Utils.findRequiredViewAsType(source, R.id.pitch_count_date, "field 'gameDate'", TextView.class);
  }

  @Override
  public void unbind() {
    PitchCountAdapter.ViewHolderGameHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the null check above instead of
    // touching the holder again.
    this.target = null;

    target.team1Name = null;
    target.team2Name = null;
    target.score1 = null;
    target.score2 = null;
    target.gameDate = null;
  }
}
