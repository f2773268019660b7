/*
 * Binds `LiveGamesFragment`'s eight view fields from the inflated `source` hierarchy after
 * `TabFragment_ViewBinding` has bound the superclass's fields. None of these views get click
 * listeners here; the fragment registers its own listeners in `setupScreen`. `unbind` nulls the
 * eight fields, then calls the superclass's `unbind`, and it throws if called again.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.TMMSearchView;
import com.calbetor.tourneymachine_android.ui.customview.TMMSpinner;

public class LiveGamesFragment_ViewBinding extends TabFragment_ViewBinding {
  /**
   * Fragment being bound; nulled by `unbind` so a second call is detected.
   */
  private LiveGamesFragment target;

  @UiThread
  public LiveGamesFragment_ViewBinding(LiveGamesFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing from `source` or
    // the view is not of the expected type, so the layout must contain all eight views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.live_games_toolbar, "field 'toolbar'", Toolbar.class);
    target.warningNoteTV = Utils.findRequiredViewAsType(source, R.id.warning_note, "field 'warningNoteTV'", TextView.class);
    target.filteringLayout = Utils.findRequiredViewAsType(source, R.id.filtering_layout, "field 'filteringLayout'", LinearLayout.class);
    target.divisionSpinner = Utils.findRequiredViewAsType(source, R.id.division_spinner, "field 'divisionSpinner'", TMMSpinner.class);
    target.findTeamSV = Utils.findRequiredViewAsType(source, R.id.find_team_search_view, "field 'findTeamSV'", TMMSearchView.class);
    target.noGamesTV = Utils.findRequiredViewAsType(source, R.id.no_games_text, "field 'noGamesTV'", TextView.class);
    target.liveGamesRV = Utils.findRequiredViewAsType(source, R.id.live_games_rv, "field 'liveGamesRV'", RecyclerView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LiveGamesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a later failure leaves this binding marked as unbound.
    this.target = null;

    // Nulling these releases the fragment's hold on the destroyed view hierarchy.
    target.toolbar = null;
    target.warningNoteTV = null;
    target.filteringLayout = null;
    target.divisionSpinner = null;
    target.findTeamSV = null;
    target.noGamesTV = null;
    target.liveGamesRV = null;
    target.loadingIndicator = null;

    // Superclass bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
