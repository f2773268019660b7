/*
 * Looks up the nine views of a baseball live-update row under the source view and stores them in
 * the holder's fields, then clears those fields again on unbind. The row-specific bindings extend
 * this class. They call its constructor first and its unbind last, so the shared fields are set
 * before their own field and cleared after it.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class LiveUpdatesAdapter$ViewHolderBaseball_ViewBinding implements Unbinder {
  private LiveUpdatesAdapter.ViewHolderBaseball target;

  @UiThread
  public LiveUpdatesAdapter$ViewHolderBaseball_ViewBinding(LiveUpdatesAdapter.ViewHolderBaseball target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field from its quoted
    // description, if the id is absent or the view has another type. The three base diamonds are
    // looked up as plain View, so any view type fits them.
    target.awayTeamTV = Utils.findRequiredViewAsType(source, R.id.away_team, "field 'awayTeamTV'", TextView.class);
    target.homeTeamTV = Utils.findRequiredViewAsType(source, R.id.home_team, "field 'homeTeamTV'", TextView.class);
    target.awayScoreTV = Utils.findRequiredViewAsType(source, R.id.away_score, "field 'awayScoreTV'", TextView.class);
    target.homeScoreTV = Utils.findRequiredViewAsType(source, R.id.home_score, "field 'homeScoreTV'", TextView.class);
    target.inningNumberTV = Utils.findRequiredViewAsType(source, R.id.inning_number, "field 'inningNumberTV'", TextView.class);
    target.firstBaseDiamond = Utils.findRequiredView(source, R.id.first_base_sb, "field 'firstBaseDiamond'");
    target.secondBaseDiamond = Utils.findRequiredView(source, R.id.second_base_sb, "field 'secondBaseDiamond'");
    target.thirdBaseDiamond = Utils.findRequiredView(source, R.id.third_base_sb, "field 'thirdBaseDiamond'");
    target.ballStrikeOutTV = Utils.findRequiredViewAsType(source, R.id.ball_strike_out, "field 'ballStrikeOutTV'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LiveUpdatesAdapter.ViewHolderBaseball target = this.target;
    // Nulling target before clearing the fields makes any repeated unbind fail fast instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.awayTeamTV = null;
    target.homeTeamTV = null;
    target.awayScoreTV = null;
    target.homeScoreTV = null;
    target.inningNumberTV = null;
    target.firstBaseDiamond = null;
    target.secondBaseDiamond = null;
    target.thirdBaseDiamond = null;
    target.ballStrikeOutTV = null;
  }
}
