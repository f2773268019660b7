/*
 * Looks up FindEventActivity's list view and ad view by id when constructed and clears both on
 * unbind. A lookup fails if the view is missing or has the wrong type.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class FindEventActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FindEventActivity target;

  @UiThread
  public FindEventActivity_ViewBinding(FindEventActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindEventActivity_ViewBinding(FindEventActivity target, View source) {
    super(target, source);

    this.target = target;

    target.findEventRV = Utils.findRequiredViewAsType(source, R.id.find_event_rv, "field 'findEventRV'", RecyclerView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.findEventAdLayout, "field 'adLayout'", ComposeView.class);
  }

  @Override
  public void unbind() {
    FindEventActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findEventRV = null;
    target.adLayout = null;

    // The base class's fields are released after this class's own.
    super.unbind();
  }
}
