/*
 * Binds the pool title TextView and the nested column-header row of a PoolStandingsView, and
 * clears both on unbind. The header lookup casts to PoolStandingRowHeaderView, so the layout's
 * teamHeaderRow element must be that custom class, or binding throws.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public final class PoolStandingsView_ViewBinding implements Unbinder {
  private PoolStandingsView target;

  @UiThread
  public PoolStandingsView_ViewBinding(PoolStandingsView target) {
    this(target, target);
  }

  @UiThread
  public PoolStandingsView_ViewBinding(PoolStandingsView target, View source) {
    this.target = target;

    target.poolHeader = Utils.findRequiredViewAsType(source, R.id.poolHeader, "field 'poolHeader'", TextView.class);
    // The header row is a custom view rather than a plain TextView, so a layout change to another
    // class breaks this lookup at bind time.
    target.poolStandingRowHeaderView = Utils.findRequiredViewAsType(source, R.id.teamHeaderRow, "field 'poolStandingRowHeaderView'", PoolStandingRowHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoolStandingsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled in the same order they were bound; a second unbind throws before reaching here.
    target.poolHeader = null;
    target.poolStandingRowHeaderView = null;
  }
}
