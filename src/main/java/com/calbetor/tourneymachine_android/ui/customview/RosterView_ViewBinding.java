/*
 * Binds a RosterView's rosterTableLayout field to the ComposeView with id composeView inside the
 * roster view, and nulls the field on unbind.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.compose.ui.platform.ComposeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public final class RosterView_ViewBinding implements Unbinder {
  private RosterView target;

  @UiThread
  public RosterView_ViewBinding(RosterView target) {
    // The roster view is both the target and the root searched for the id.
    this(target, target);
  }

  @UiThread
  public RosterView_ViewBinding(RosterView target, View source) {
    this.target = target;

    // Required lookup: a missing composeView id or a view of another type throws here.
    target.rosterTableLayout = Utils.findRequiredViewAsType(source, R.id.composeView, "field 'rosterTableLayout'", ComposeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RosterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rosterTableLayout = null;
  }
}
