/*
 * ButterKnife binder that assigns the RosterRowView's player and jersey text view fields from a
 * source view when constructed, and nulls them on unbind; the one-argument constructor searches
 * the row itself.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class RosterRowView_ViewBinding implements Unbinder {
  private RosterRowView target;

  @UiThread
  public RosterRowView_ViewBinding(RosterRowView target) {
    this(target, target);
  }

  @UiThread
  public RosterRowView_ViewBinding(RosterRowView target, View source) {
    this.target = target;

    target.playerTextView = Utils.findRequiredViewAsType(source, R.id.playerTextView, "field 'playerTextView'", TextView.class);
    target.jerseyNumberTextView = Utils.findRequiredViewAsType(source, R.id.jerseyNumberTextView, "field 'jerseyNumberTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RosterRowView target = this.target;
    // Nulling target after this check makes any later unbind throw instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerTextView = null;
    target.jerseyNumberTextView = null;
  }
}
