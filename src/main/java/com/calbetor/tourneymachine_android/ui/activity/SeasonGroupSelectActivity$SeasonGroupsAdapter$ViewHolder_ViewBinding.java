/*
 * Binds the row holder's group name text view from a row view and clears it again on unbind.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class SeasonGroupSelectActivity$SeasonGroupsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeasonGroupSelectActivity.SeasonGroupsAdapter.ViewHolder target;

  @UiThread
  public SeasonGroupSelectActivity$SeasonGroupsAdapter$ViewHolder_ViewBinding(SeasonGroupSelectActivity.SeasonGroupsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: a row layout without R.id.group_name fails here with an exception naming
    // groupNameTV, rather than leaving the field null.
    target.groupNameTV = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeasonGroupSelectActivity.SeasonGroupsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNameTV = null;
  }
}
