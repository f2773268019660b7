/*
 * Extends the toolbar bindings of BaseActivity_ViewBinding with the activity's required group list
 * RecyclerView, and clears both on unbind.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class SeasonGroupSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SeasonGroupSelectActivity target;

  @UiThread
  public SeasonGroupSelectActivity_ViewBinding(SeasonGroupSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeasonGroupSelectActivity_ViewBinding(SeasonGroupSelectActivity target, View source) {
    // The base constructor binds the toolbar fields first, from the same source view.
    super(target, source);

    // Kept separately because the base class's target field is private.
    this.target = target;

    target.mGroupSelectRV = Utils.findRequiredViewAsType(source, R.id.group_select_recyclerview, "field 'mGroupSelectRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SeasonGroupSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupSelectRV = null;

    // The own field is cleared first, then super.unbind runs, as @CallSuper on the base method
    // requires.
    super.unbind();
  }
}
