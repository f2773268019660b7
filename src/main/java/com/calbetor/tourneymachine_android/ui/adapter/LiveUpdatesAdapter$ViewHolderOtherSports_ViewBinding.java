/*
 * Looks up the seven TextViews shared by the non-baseball live-update rows and stores them in the
 * holder, then clears them on unbind. The top-row and lower-row bindings extend this class. They
 * run its constructor before binding their own timestamp view, and its unbind after clearing that
 * view.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class LiveUpdatesAdapter$ViewHolderOtherSports_ViewBinding implements Unbinder {
  private LiveUpdatesAdapter.ViewHolderOtherSports target;

  @UiThread
  public LiveUpdatesAdapter$ViewHolderOtherSports_ViewBinding(
      LiveUpdatesAdapter.ViewHolderOtherSports target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw
    // IllegalStateException. Every layout used with these holders must therefore contain all seven
    // ids.
    target.awayTeamTV = Utils.findRequiredViewAsType(source, R.id.away_team, "field 'awayTeamTV'", TextView.class);
    target.homeTeamTV = Utils.findRequiredViewAsType(source, R.id.home_team, "field 'homeTeamTV'", TextView.class);
    target.awayScoreTV = Utils.findRequiredViewAsType(source, R.id.away_score, "field 'awayScoreTV'", TextView.class);
    target.homeScoreTV = Utils.findRequiredViewAsType(source, R.id.home_score, "field 'homeScoreTV'", TextView.class);
    target.periodNumberTV = Utils.findRequiredViewAsType(source, R.id.period_number, "field 'periodNumberTV'", TextView.class);
    target.periodLabelTV = Utils.findRequiredViewAsType(source, R.id.period_label, "field 'periodLabelTV'", TextView.class);
    target.clockTV = Utils.findRequiredViewAsType(source, R.id.clock, "field 'clockTV'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveUpdatesAdapter.ViewHolderOtherSports target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.awayTeamTV = null;
    target.homeTeamTV = null;
    target.awayScoreTV = null;
    target.homeScoreTV = null;
    target.periodNumberTV = null;
    target.periodLabelTV = null;
    target.clockTV = null;
  }
}
