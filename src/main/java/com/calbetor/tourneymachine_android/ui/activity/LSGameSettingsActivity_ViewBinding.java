/*
 * Connects LSGameSettingsActivity's annotated view fields to views under a root view, wires its
 * two switch click handlers, and undoes all of it in unbind. Each lookup is a required one, so a
 * missing id or a view of the wrong type fails at bind time. The clicks go through
 * DebouncingOnClickListener, which drops rapid repeat clicks. The two clickable views are kept in
 * fields so that unbind can detach their listeners. The base class binds and clears its own views
 * through super.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class LSGameSettingsActivity_ViewBinding extends BaseActivity_ViewBinding{
    private LSGameSettingsActivity target;

    /**
     * Kept only so that unbind can remove this view's click listener.
     */
    private View view7f0a0141;
    private View view7f0a013f;

    public LSGameSettingsActivity_ViewBinding(LSGameSettingsActivity target) {
        // Searches the window's decor view, so the ids are found only after the activity's content
        // view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public LSGameSettingsActivity_ViewBinding(final LSGameSettingsActivity target, View view) {
        // The base activity's own views are bound first.
        super(target, view);

        this.target = target;

        target.sportNameTV = Utils.findRequiredViewAsType(view, R.id.sport_name, "field 'sportNameTV'", TextView.class);
        target.periodNameTV = Utils.findRequiredViewAsType(view, R.id.period_name, "field 'periodNameTV'", TextView.class);
        target.timeBasedSettingsLayout = Utils.findRequiredViewAsType(view, R.id.time_based_settings_layout, "field 'timeBasedSettingsLayout'", LinearLayout.class);
        target.periodsEditText = Utils.findRequiredViewAsType(view, R.id.periods_edit_text, "field 'periodsEditText'", EditText.class);
        target.periodLengthEditText = Utils.findRequiredViewAsType(view, R.id.period_length_edit_text, "field 'periodLengthEditText'", EditText.class);
        // The view is looked up untyped first because it serves both the field and the click
        // listener. The message names both so a failed lookup says which binding broke.
        View countUpView = Utils.findRequiredView(view, R.id.countup_switch, "field 'countUpSwitch' and method 'countUpSwitchClick'");
        target.countUpSwitch = Utils.castView(countUpView, R.id.countup_switch, "field 'countUpSwitch'", TextView.class);
        view7f0a0141 = countUpView;
        countUpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.countUpSwitchClick();
            }
        });
        View countDownView = Utils.findRequiredView(view, R.id.countdown_switch, "field 'countDownSwitch' and method 'countDownSwitchClick'");
        target.countDownSwitch = Utils.castView(countDownView, R.id.countdown_switch, "field 'countDownSwitch'", TextView.class);
        view7f0a013f = countDownView;
        countDownView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.countDownSwitchClick();
            }
        });
    }

    @Override
    public void unbind() {
        LSGameSettingsActivity target = this.target;
        // Unbinding a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what lets a repeated call be detected.
        this.target = null;

        target.sportNameTV = null;
        target.periodNameTV = null;
        target.timeBasedSettingsLayout = null;
        target.periodsEditText = null;
        target.periodLengthEditText = null;
        target.countUpSwitch = null;
        target.countDownSwitch = null;

        // Detaching the listeners stops the views from keeping references to the anonymous
        // listeners, which capture target.
        view7f0a0141.setOnClickListener(null);
        view7f0a0141 = null;
        view7f0a013f.setOnClickListener(null);
        view7f0a013f = null;

        // The base class's bindings are cleared last.
        super.unbind();
    }
}
