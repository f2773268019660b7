/*
 * Finds the two switch buttons of a SwitchLayout, stores them in its fields, and routes their
 * clicks to leftSwitchButtonClick and rightSwitchButtonClick. On unbind it nulls the fields and
 * detaches both click listeners.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class SwitchLayout_ViewBinding implements Unbinder {
  private SwitchLayout target;

  private View view2339;

  private View view2742;

  @UiThread
  public SwitchLayout_ViewBinding(SwitchLayout target) {
    this(target, target);
  }

  @UiThread
  public SwitchLayout_ViewBinding(final SwitchLayout target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the method, so a missing id reports what needed
    // it.
    view = Utils.findRequiredView(source, R.id.left_switch_button, "field 'leftSwitchButton' and method 'leftSwitchButtonClick'");
    target.leftSwitchButton = Utils.castView(view, R.id.left_switch_button, "field 'leftSwitchButton'", TextView.class);
    // Kept so unbind can remove the listener from this exact view.
    view2339 = view;
    // DebouncingOnClickListener drops clicks that arrive before a reset it posts to the main
    // thread has run, so a quick double tap calls leftSwitchButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.leftSwitchButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_switch_button, "field 'rightSwitchButton' and method 'rightSwitchButtonClick'");
    target.rightSwitchButton = Utils.castView(view, R.id.right_switch_button, "field 'rightSwitchButton'", TextView.class);
    view2742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rightSwitchButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftSwitchButton = null;
    target.rightSwitchButton = null;

    // Detaching the listeners stops later clicks from calling into the unbound SwitchLayout.
    view2339.setOnClickListener(null);
    view2339 = null;
    view2742.setOnClickListener(null);
    view2742 = null;
  }
}
