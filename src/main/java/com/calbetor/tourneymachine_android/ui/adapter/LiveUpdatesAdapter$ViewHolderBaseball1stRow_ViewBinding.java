/*
 * Binds the latest-update timestamp view of the top baseball row, on top of the shared baseball
 * bindings. The constructor lets the superclass bind the common views first. unbind clears this
 * class's own field, then hands off to the superclass to clear the rest.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class LiveUpdatesAdapter$ViewHolderBaseball1stRow_ViewBinding extends LiveUpdatesAdapter$ViewHolderBaseball_ViewBinding {
  private LiveUpdatesAdapter.ViewHolderBaseball1stRow target;

  @UiThread
  public LiveUpdatesAdapter$ViewHolderBaseball1stRow_ViewBinding(LiveUpdatesAdapter.ViewHolderBaseball1stRow target,
      View source) {
    super(target, source);

    this.target = target;

    target.latestUpdateTsTV = Utils.findRequiredViewAsType(source, R.id.latest_update_ts, "field 'latestUpdateTsTV'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveUpdatesAdapter.ViewHolderBaseball1stRow target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.latestUpdateTsTV = null;

    super.unbind();
  }
}
