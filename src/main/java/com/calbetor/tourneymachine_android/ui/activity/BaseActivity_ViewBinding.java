/*
 * Fills the toolbar title and logo fields of a BaseActivity by looking both up by resource id
 * under a given view, and clears them again on unbind, which may run only once per instance.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // The window's decor view is the search root, so views anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Optional lookup: a layout without this id leaves the field null instead of failing.
    target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.home_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarLogo = Utils.findOptionalViewAsType(source, R.id.home_toolbar_logo, "field 'mToolbarLogo'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbarLogo = null;
  }
}
