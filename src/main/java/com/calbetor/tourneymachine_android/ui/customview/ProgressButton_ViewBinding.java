/*
 * Connects ProgressButton's button, progress indicator, progress text and loader panel to its
 * fields by id. Built with one argument, it searches the button's own view tree, and unbind clears
 * all four fields and fails if called twice.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.calbetor.tourneymachine_android.R;

public class ProgressButton_ViewBinding implements Unbinder {
  private ProgressButton target;

  @UiThread
  public ProgressButton_ViewBinding(ProgressButton target) {
    this(target, target);
  }

  @UiThread
  public ProgressButton_ViewBinding(ProgressButton target, View source) {
    this.target = target;

    target.mButton = Utils.findRequiredViewAsType(source, R.id.probutton_btn, "field 'mButton'", Button.class);
    target.mProgressWheel = Utils.findRequiredViewAsType(source, R.id.probutton_progresswheel, "field 'mProgressWheel'", CircularProgressIndicator.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.probutton_text, "field 'mText'", TextView.class);
    // The loader is looked up as a plain View with no type check, unlike the three typed lookups
    // above, which throw on a view of another class; all four throw if the id is missing.
    target.mLoader = Utils.findRequiredView(source, R.id.probutton_loader_layout, "field 'mLoader'");
  }

  @Override
  public void unbind() {
    ProgressButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
    target.mProgressWheel = null;
    target.mText = null;
    target.mLoader = null;
  }
}
