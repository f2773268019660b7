/*
 * Binds the schedule fragment's outer LinearLayout on top of the TabFragment binding, and clears
 * it on unbind before releasing the base fields. Construction must follow inflation of a layout
 * holding divisionScheduleOuterLL, and unbind may run once.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class DivisionScheduleFragment_ViewBinding extends TabFragment_ViewBinding {
  private DivisionScheduleFragment target;

  @UiThread
  public DivisionScheduleFragment_ViewBinding(DivisionScheduleFragment target, View source) {
    super(target, source);
    this.target = target;

    target.divisionScheduleOuterLayout = Utils.findRequiredViewAsType(source, R.id.divisionScheduleOuterLL, "field 'divisionScheduleOuterLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DivisionScheduleFragment target = this.target;
    // A repeated unbind throws here, so the base unbind is never reached twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divisionScheduleOuterLayout = null;

    // Base fields are released after this class's field, reversing the order used when binding.
    super.unbind();
  }
}
