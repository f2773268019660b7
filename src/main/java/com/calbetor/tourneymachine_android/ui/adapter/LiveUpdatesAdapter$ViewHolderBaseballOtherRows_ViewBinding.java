/*
 * Binds the event-timestamp view of the lower baseball rows, on top of the shared baseball
 * bindings. The constructor lets the superclass bind the common views first. unbind clears this
 * class's own field, then hands off to the superclass to clear the rest.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class LiveUpdatesAdapter$ViewHolderBaseballOtherRows_ViewBinding extends LiveUpdatesAdapter$ViewHolderBaseball_ViewBinding {
  private LiveUpdatesAdapter.ViewHolderBaseballOtherRows target;

  @UiThread
  public LiveUpdatesAdapter$ViewHolderBaseballOtherRows_ViewBinding(
      LiveUpdatesAdapter.ViewHolderBaseballOtherRows target, View source) {
    super(target, source);

    this.target = target;

    target.timestampTV = Utils.findRequiredViewAsType(source, R.id.event_timestamp, "field 'timestampTV'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveUpdatesAdapter.ViewHolderBaseballOtherRows target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timestampTV = null;

    super.unbind();
  }
}
