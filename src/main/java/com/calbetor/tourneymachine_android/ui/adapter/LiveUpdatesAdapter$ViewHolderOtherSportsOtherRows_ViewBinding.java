/*
 * Binds the event-timestamp view of the lower non-baseball rows, on top of the shared other-sports
 * bindings. The constructor lets the superclass bind the common views first. unbind clears this
 * class's own field, then hands off to the superclass to clear the rest.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class LiveUpdatesAdapter$ViewHolderOtherSportsOtherRows_ViewBinding extends LiveUpdatesAdapter$ViewHolderOtherSports_ViewBinding {
  private LiveUpdatesAdapter.ViewHolderOtherSportsOtherRows target;

  @UiThread
  public LiveUpdatesAdapter$ViewHolderOtherSportsOtherRows_ViewBinding(
      LiveUpdatesAdapter.ViewHolderOtherSportsOtherRows target, View source) {
    super(target, source);

    this.target = target;

    target.timestampTV = Utils.findRequiredViewAsType(source, R.id.event_timestamp, "field 'timestampTV'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveUpdatesAdapter.ViewHolderOtherSportsOtherRows target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timestampTV = null;

    super.unbind();
  }
}
