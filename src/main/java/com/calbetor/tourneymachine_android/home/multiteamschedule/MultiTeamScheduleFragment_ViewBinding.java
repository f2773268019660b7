/*
 * Connects MultiTeamScheduleFragment's annotated fields to the views under source and routes
 * clicks on the selected-team label to onChangeTeam. Each lookup throws an exception naming the
 * field when the view is absent or has the wrong type. unbind reverses this once: it nulls the
 * fields, removes the click listener and throws IllegalStateException if called again.
 */
package com.calbetor.tourneymachine_android.home.multiteamschedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class MultiTeamScheduleFragment_ViewBinding implements Unbinder {
  private MultiTeamScheduleFragment target;

  /**
   * Holds the label view so unbind can detach its click listener.
   */
  private View view7f0a02bc;

  @UiThread
  public MultiTeamScheduleFragment_ViewBinding(final MultiTeamScheduleFragment target, View source) {
    this.target = target;

    View view;
    target.teamsSpinner = Utils.findRequiredViewAsType(source, R.id.multiteam_spinner, "field 'teamsSpinner'", Spinner.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.multiteam_spinner_selected, "field 'selectedTeamTV' and method 'onChangeTeam'");
    target.selectedTeamTV = Utils.castView(view, R.id.multiteam_spinner_selected, "field 'selectedTeamTV'", TextView.class);
    view7f0a02bc = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after one it just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeTeam();
      }
    });
    target.multiTeamScheduleLL = Utils.findRequiredViewAsType(source, R.id.multiteam_schedule_outer_LL, "field 'multiTeamScheduleLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiTeamScheduleFragment target = this.target;
    // target is nulled just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamsSpinner = null;
    target.selectedTeamTV = null;
    target.multiTeamScheduleLL = null;

    view7f0a02bc.setOnClickListener(null);
    view7f0a02bc = null;
  }
}
