/*
 * Binds the pitch-count fragment's views and its date-icon click handler to the target's fields,
 * then clears them on unbind. The constructor first lets the base binding run, then looks up each
 * view in source by id; ButterKnife's required lookups fail if a view is absent or of the wrong
 * type. The select-date icon is wired to call selectDateTextClick on the target. unbind must run
 * once only, after which the binding cannot be reused.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.TMMSearchView;
import com.calbetor.tourneymachine_android.ui.customview.TMMSpinner;

public class PitchCountFragment_ViewBinding extends TmmBaseFragment_ViewBinding {
  private PitchCountFragment target;

  /**
   * Kept so unbind can detach the click listener set in the constructor.
   */
  private View selectDateIconView;

  public PitchCountFragment_ViewBinding(final PitchCountFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.pitch_count_report_toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    target.divisionSpinner = Utils.findRequiredViewAsType(source, R.id.division_spinner, "field 'divisionSpinner'", TMMSpinner.class);
    target.findTeamSV = Utils.findRequiredViewAsType(source, R.id.find_team_search_view, "field 'findTeamSV'", TMMSearchView.class);
    target.pitchCountRV = Utils.findRequiredViewAsType(source, R.id.pitch_count_rv, "field 'pitchCountRV'", RecyclerView.class);
    target.adLayout = Utils.findRequiredView(source, R.id.pitch_count_AdLayout, "field 'adLayout'");
    View view = Utils.findRequiredView(source, R.id.select_date_icon, "method 'selectDateTextClick'");
    selectDateIconView = view;
    // The debouncing listener keeps a fast double tap from running selectDateTextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDateTextClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PitchCountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest makes any second unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.loadingIndicator = null;
    target.divisionSpinner = null;
    target.findTeamSV = null;
    target.pitchCountRV = null;
    target.adLayout = null;

    selectDateIconView.setOnClickListener(null);
    selectDateIconView = null;

    // The base binding is released last, after this subclass's own fields and listener.
    super.unbind();
  }
}
