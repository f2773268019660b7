/*
 * Finds the follow button's icon and label TextViews by id and stores them in its fields. The
 * one-argument constructor searches the button's own view tree, and unbind clears both fields and
 * may run only once.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public final class FollowButtonView_ViewBinding implements Unbinder {
  private FollowButtonView target;

  @UiThread
  public FollowButtonView_ViewBinding(FollowButtonView target) {
    this(target, target);
  }

  @UiThread
  public FollowButtonView_ViewBinding(FollowButtonView target, View source) {
    this.target = target;

    // Either lookup throws if its id is absent or is not a TextView.
    target.icon = Utils.findRequiredViewAsType(source, R.id.followTeamIcon, "field 'icon'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.followTeamText, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowButtonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.text = null;
  }
}
