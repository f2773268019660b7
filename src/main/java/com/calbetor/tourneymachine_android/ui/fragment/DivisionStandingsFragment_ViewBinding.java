/*
 * Binds the standings container and the ad view of the division standings layout to the fragment's
 * fields, after the base binding has bound the inherited ones. unbind nulls both fields, then lets
 * the base binding clear its own.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class DivisionStandingsFragment_ViewBinding extends TabFragment_ViewBinding {
  private DivisionStandingsFragment target;

  public DivisionStandingsFragment_ViewBinding(DivisionStandingsFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the ID is missing from the layout or the view has another
    // type, and the quoted field name appears in that error.
    target.divisionStandingsOuterLL = Utils.findRequiredViewAsType(source, R.id.divisionStandingsOuterLayout, "field 'divisionStandingsOuterLL'", LinearLayout.class);
    target.mDivisionStandingsAdLayout = Utils.findRequiredViewAsType(source, R.id.divisionStandingsAdLayout, "field 'mDivisionStandingsAdLayout'", ComposeView.class);
  }

  @Override
  public void unbind() {
    DivisionStandingsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divisionStandingsOuterLL = null;
    target.mDivisionStandingsAdLayout = null;

    super.unbind();
  }
}
