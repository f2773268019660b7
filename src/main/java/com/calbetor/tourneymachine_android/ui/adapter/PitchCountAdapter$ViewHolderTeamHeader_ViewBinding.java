/*
 * Binds a team-header holder's single name TextView from its row view by id, and nulls it and the
 * stored holder on unbind.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class PitchCountAdapter$ViewHolderTeamHeader_ViewBinding implements Unbinder {
  private PitchCountAdapter.ViewHolderTeamHeader target;

  @UiThread
  public PitchCountAdapter$ViewHolderTeamHeader_ViewBinding(
      PitchCountAdapter.ViewHolderTeamHeader target, View source) {
    this.target = target;

    target.teamName = Utils.findRequiredViewAsType(source, R.id.pitch_count_team_name, "field 'teamName'", TextView.class);
  }

  @Override
  public void unbind() {
    PitchCountAdapter.ViewHolderTeamHeader target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamName = null;
  }
}
