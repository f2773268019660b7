/*
 * Binds the facility schedule container to its fragment field after the base binding runs, and
 * unbind nulls it before clearing the base bindings. A second unbind throws.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class FacilityFragment_ViewBinding extends TabFragment_ViewBinding {
  private FacilityFragment target;

  public FacilityFragment_ViewBinding(FacilityFragment target, View source) {
    super(target, source);

    this.target = target;

    target.facilityScheduleOuterLL = Utils.findRequiredViewAsType(source, R.id.facilityScheduleOuterLinearLayout, "field 'facilityScheduleOuterLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FacilityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facilityScheduleOuterLL = null;

    super.unbind();
  }
}
