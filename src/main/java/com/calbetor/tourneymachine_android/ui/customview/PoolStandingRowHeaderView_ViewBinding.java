/*
 * Connects the five column-header TextViews of a PoolStandingRowHeaderView to the child views with
 * matching ids under a source view, and clears those fields again on unbind. The constructor must
 * run after the header layout exists, because each lookup throws if its id is missing or the view
 * found is not a TextView. unbind can run only once; after it, every bound field on the target is
 * null.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

/**
 * Holds the target only between construction and unbind; a null target means the binding has been
 * released.
 */
public final class PoolStandingRowHeaderView_ViewBinding implements Unbinder {
  private PoolStandingRowHeaderView target;

  @UiThread
  public PoolStandingRowHeaderView_ViewBinding(PoolStandingRowHeaderView target) {
    // The one-argument form searches the target itself, so the header view must already contain
    // its children when this runs.
    this(target, target);
  }

  @UiThread
  public PoolStandingRowHeaderView_ViewBinding(PoolStandingRowHeaderView target, View source) {
    this.target = target;

    target.tiesTextView = Utils.findRequiredViewAsType(source, R.id.tiesHeader, "field 'tiesTextView'", TextView.class);
    target.pointsTextView = Utils.findRequiredViewAsType(source, R.id.pointsHeader, "field 'pointsTextView'", TextView.class);
    target.scoreDiffTextView = Utils.findRequiredViewAsType(source, R.id.scoreDifferentialHeader, "field 'scoreDiffTextView'", TextView.class);
    target.scoresAgainstTextView = Utils.findRequiredViewAsType(source, R.id.scoresAgainstHeader, "field 'scoresAgainstTextView'", TextView.class);
    target.scoresForTextView = Utils.findRequiredViewAsType(source, R.id.scoresForHeader, "field 'scoresForTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoolStandingRowHeaderView target = this.target;
    // A second unbind fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the view fields, so any later call sees the released
    // state even if clearing stops partway.
    this.target = null;

    target.tiesTextView = null;
    target.pointsTextView = null;
    target.scoreDiffTextView = null;
    target.scoresAgainstTextView = null;
    target.scoresForTextView = null;
  }
}
