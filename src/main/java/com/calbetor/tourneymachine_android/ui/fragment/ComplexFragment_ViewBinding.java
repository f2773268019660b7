/*
 * Binds six views from the complex layout into ComplexFragment fields, after the TmmBaseFragment
 * binding has bound its own fields in the superclass constructor. The constructor and unbind form
 * a pair: unbind nulls the same fields before handing on to the superclass, and the target
 * reference is the only state that tells whether bindings are still live.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class ComplexFragment_ViewBinding extends TmmBaseFragment_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses it to detect a second call.
   */
  private ComplexFragment target;

  @UiThread
  public ComplexFragment_ViewBinding(ComplexFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view has
    // another type, so a layout change fails at bind time rather than later.
    target.complexNameTV = Utils.findRequiredViewAsType(source, R.id.complexNameTextView, "field 'complexNameTV'", TextView.class);
    target.complexAddressTV = Utils.findRequiredViewAsType(source, R.id.complexAddressTextView, "field 'complexAddressTV'", TextView.class);
    target.complexCityStateZipTV = Utils.findRequiredViewAsType(source, R.id.complexCityStateZipTextView, "field 'complexCityStateZipTV'", TextView.class);
    target.facilityLL = Utils.findRequiredViewAsType(source, R.id.facilityLinearLayout, "field 'facilityLL'", LinearLayout.class);
    // These two fields are kept as plain View, so no cast is checked.
    target.mDirectionsView = Utils.findRequiredView(source, R.id.complex_direction, "field 'mDirectionsView'");
    target.mComplexAdLayout = Utils.findRequiredView(source, R.id.complexAdLayout, "field 'mComplexAdLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplexFragment target = this.target;
    // A second unbind on the same binding throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complexNameTV = null;
    target.complexAddressTV = null;
    target.complexCityStateZipTV = null;
    target.facilityLL = null;
    target.mDirectionsView = null;
    target.mComplexAdLayout = null;

    // The superclass clears its own fields last, after this class has released its fields.
    super.unbind();
  }
}
