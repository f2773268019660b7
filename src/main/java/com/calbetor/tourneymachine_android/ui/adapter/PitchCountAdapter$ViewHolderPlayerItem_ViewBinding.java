/*
 * Fills a player-row holder's three TextView fields from its row view by id at construction, and
 * clears them again on unbind, which may run only once.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class PitchCountAdapter$ViewHolderPlayerItem_ViewBinding implements Unbinder {
  private PitchCountAdapter.ViewHolderPlayerItem target;

  @UiThread
  public PitchCountAdapter$ViewHolderPlayerItem_ViewBinding(
      PitchCountAdapter.ViewHolderPlayerItem target, View source) {
    this.target = target;

    // A missing id or a view that isn't a TextView makes the lookup throw, so building the holder
    // fails for a layout lacking any of these three.
    target.jerseyNumber = Utils.findRequiredViewAsType(source, R.id.pitch_score_item_jersey_no, "field 'jerseyNumber'", TextView.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.pitch_score_item_player_name, "field 'playerName'", TextView.class);
    target.pitchCount = Utils.findRequiredViewAsType(source, R.id.pitch_score_item_pitch_count, "field 'pitchCount'", TextView.class);
  }

  @Override
  public void unbind() {
    PitchCountAdapter.ViewHolderPlayerItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jerseyNumber = null;
    target.playerName = null;
    target.pitchCount = null;
  }
}
