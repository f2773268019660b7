/*
 * Connects PitchCountFragment's view fields and date-icon click handler to views found by id in a
 * given root view, and undoes those links on unbind. Each lookup is required, so a missing id or a
 * view of the wrong type fails at bind time, with the quoted field or method name in the message.
 * Clicks on the date icon are forwarded to selectDateTextClick through a debouncing listener.
 */
package com.calbetor.tourneymachine_android.morepage;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.TMMSearchView;
import com.calbetor.tourneymachine_android.ui.customview.TMMSpinner;
import com.calbetor.tourneymachine_android.ui.fragment.TabFragment_ViewBinding;

public class PitchCountFragment_ViewBinding extends TabFragment_ViewBinding {

    private PitchCountFragment target;

    /**
     * Kept so unbind can detach the click listener set on it.
     */
    private View selectDateIconView;

    public PitchCountFragment_ViewBinding(PitchCountFragment target, View source) {
        super(target, source);
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.pitch_count_report_toolbar, "field 'toolbar'", Toolbar.class);
        target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
        target.divisionSpinner = Utils.findRequiredViewAsType(source, R.id.division_spinner, "field 'divisionSpinner'", TMMSpinner.class);
        target.findTeamSV = Utils.findRequiredViewAsType(source, R.id.find_team_search_view, "field 'findTeamSV'", TMMSearchView.class);
        target.pitchCountRV = Utils.findRequiredViewAsType(source, R.id.pitch_count_rv, "field 'pitchCountRV'", RecyclerView.class);
        target.adLayout = Utils.findRequiredView(source, R.id.pitch_count_AdLayout, "field 'adLayout'");

        selectDateIconView = Utils.findRequiredView(source, R.id.select_date_icon, "method 'selectDateTextClick'");
        // The debouncing listener drops rapid repeat clicks, so one quick double tap does not open
        // two popups.
        selectDateIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.selectDateTextClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PitchCountFragment t = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Every bound field is set to null so the fragment keeps no references to views;
            // super.unbind runs last to clear the base class bindings.
            this.target = null;
            t.toolbar = null;
            t.loadingIndicator = null;
            t.divisionSpinner = null;
            t.findTeamSV = null;
            t.pitchCountRV = null;
            t.adLayout = null;

            selectDateIconView.setOnClickListener(null);
            selectDateIconView = null;

            super.unbind();
        }
    }


}
