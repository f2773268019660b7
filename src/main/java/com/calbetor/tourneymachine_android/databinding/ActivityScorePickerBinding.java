/*
 * Binds the activity_score_picker layout, whose LinearLayout root holds two included score pickers
 * and a plain between_pickers_area view. For each included picker, bind first finds its container
 * by ID and then delegates to ViewScorePickerBinding.bind, so the returned binding nests one child
 * binding per picker.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ActivityScorePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding, not a view, and the picker's own views are reached through its
   * fields.
   */
  @NonNull
  public final ViewScorePickerBinding awayScorePicker;

  @NonNull
  public final View betweenPickersArea;

  @NonNull
  public final ViewScorePickerBinding homeScorePicker;

  private ActivityScorePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewScorePickerBinding awayScorePicker, @NonNull View betweenPickersArea,
      @NonNull ViewScorePickerBinding homeScorePicker) {
    this.rootView = rootView;
    this.awayScorePicker = awayScorePicker;
    this.betweenPickersArea = betweenPickersArea;
    this.homeScorePicker = homeScorePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScorePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScorePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind sees the inflated root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_score_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScorePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break reports the ID that was missing.
    missingId: {
      id = R.id.away_score_picker;
      View awayScorePicker = ViewBindings.findChildViewById(rootView, id);
      if (awayScorePicker == null) {
        break missingId;
      }
      // Runs before the next lookup, and any exception from the nested bind propagates directly
      // instead of becoming this method's missing-ID message.
      ViewScorePickerBinding binding_awayScorePicker = ViewScorePickerBinding.bind(awayScorePicker);

      id = R.id.between_pickers_area;
      View betweenPickersArea = ViewBindings.findChildViewById(rootView, id);
      if (betweenPickersArea == null) {
        break missingId;
      }

      id = R.id.home_score_picker;
      View homeScorePicker = ViewBindings.findChildViewById(rootView, id);
      if (homeScorePicker == null) {
        break missingId;
      }
      ViewScorePickerBinding binding_homeScorePicker = ViewScorePickerBinding.bind(homeScorePicker);

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivityScorePickerBinding((LinearLayout) rootView, binding_awayScorePicker,
          betweenPickersArea, binding_homeScorePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
