/*
 * Binds the places fragment's complex list layout and ad layout to its fields, then clears them on
 * unbind after the base binding runs.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class PlacesFragment_ViewBinding extends TmmBaseFragment_ViewBinding {
  private PlacesFragment target;

  public PlacesFragment_ViewBinding(PlacesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.complexLL = Utils.findRequiredViewAsType(source, R.id.complexLinearLayout, "field 'complexLL'", LinearLayout.class);
    target.mPlacesAdLayout = Utils.findRequiredView(source, R.id.placesAdLayout, "field 'mPlacesAdLayout'");
  }

  @Override
  public void unbind() {
    PlacesFragment target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complexLL = null;
    target.mPlacesAdLayout = null;

    super.unbind();
  }
}
