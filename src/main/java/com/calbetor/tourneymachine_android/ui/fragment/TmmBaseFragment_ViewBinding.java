/*
 * Binds TmmBaseFragment's optional pull-to-refresh layout from a view tree and clears it on
 * unbind, so a layout without that id leaves the field null.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class TmmBaseFragment_ViewBinding implements Unbinder {
  private TmmBaseFragment target;

  public TmmBaseFragment_ViewBinding(TmmBaseFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findOptionalViewAsType(source, R.id.pulltorefresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TmmBaseFragment target = this.target;
    // A second unbind fails, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
