/*
 * Binds MultiTeamScheduleFragment's spinner, label and outer layout from its inflated view, and
 * wires a label tap to onChangeTeam. unbind reverses each step and then lets
 * TabFragment_ViewBinding release the base-class views.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class MultiTeamScheduleFragment_ViewBinding extends TabFragment_ViewBinding {
  private MultiTeamScheduleFragment target;

  private View mSelectedTeamView;

  public MultiTeamScheduleFragment_ViewBinding(final MultiTeamScheduleFragment target,
      View source) {
    // The base binding runs first, so TabFragment's views are bound before this class's own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type, naming the field in
    // the message.
    target.mTeamsSpinner = Utils.findRequiredViewAsType(source, R.id.multiteam_spinner, "field 'mTeamsSpinner'", Spinner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.multiteam_spinner_selected, "field 'mSelectedTeamTextView' and method 'onChangeTeam'");
    target.mSelectedTeamTextView = Utils.castView(view, R.id.multiteam_spinner_selected, "field 'mSelectedTeamTextView'", TextView.class);
    // Kept so unbind can remove the click listener from the same view.
    mSelectedTeamView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so the dropdown is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeTeam();
      }
    });
    target.multiTeamScheduleOuterLinearLayout = Utils.findRequiredViewAsType(source, R.id.multiteam_schedule_outer_LL, "field 'multiTeamScheduleOuterLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MultiTeamScheduleFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeamsSpinner = null;
    target.mSelectedTeamTextView = null;
    target.multiTeamScheduleOuterLinearLayout = null;

    mSelectedTeamView.setOnClickListener(null);
    mSelectedTeamView = null;

    super.unbind();
  }
}
