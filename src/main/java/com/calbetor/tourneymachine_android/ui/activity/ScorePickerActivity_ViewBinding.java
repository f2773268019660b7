/*
 * ButterKnife binding for ScorePickerActivity. It stores the away and home picker frames in the
 * activity. It routes clicks on three ids to the activity's handlers through debouncing listeners.
 * The plus and minus handlers receive the clicked view, which they use to tell which picker it
 * belongs to. unbind clears the fields and detaches all three listeners, and throws if called
 * twice.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class ScorePickerActivity_ViewBinding implements Unbinder {
  private ScorePickerActivity target;

  /**
   * Each stored view exists only so unbind can remove its listener.
   */
  private View view7f0a00b8;

  private View view7f0a03e3;

  private View view7f0a03e0;

  public ScorePickerActivity_ViewBinding(ScorePickerActivity target) {
    // The decor view is the search root, so each findRequiredView returns one match for its id
    // from the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public ScorePickerActivity_ViewBinding(final ScorePickerActivity target, View source) {
    this.target = target;

    // Lookup fails immediately if either frame is missing or is not a FrameLayout.
    target.awayScorePicker = Utils.findRequiredViewAsType(source, R.id.away_score_picker, "field 'awayScorePicker'", FrameLayout.class);
    target.homeScorePicker = Utils.findRequiredViewAsType(source, R.id.home_score_picker, "field 'homeScorePicker'", FrameLayout.class);
    view7f0a00b8 = Utils.findRequiredView(source, R.id.between_pickers_area, "method 'betweenPickersAreaClick'");
    view7f0a00b8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.betweenPickersAreaClick();
      }
    });
    view7f0a03e3 = Utils.findRequiredView(source, R.id.score_picker_plus_sign, "method 'scorePickerPlusSignClick'");
    view7f0a03e3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, because the handler climbs its parents to pick the
        // list.
        target.scorePickerPlusSignClick(p0);
      }
    });
    view7f0a03e0 = Utils.findRequiredView(source, R.id.score_picker_minus_sign, "method 'scorePickerMinusSignClick'");
    view7f0a03e0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scorePickerMinusSignClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScorePickerActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.awayScorePicker = null;
    target.homeScorePicker = null;

    // Detaching the listeners releases their references to the activity.
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a03e3.setOnClickListener(null);
    view7f0a03e3 = null;
    view7f0a03e0.setOnClickListener(null);
    view7f0a03e0 = null;
  }
}
