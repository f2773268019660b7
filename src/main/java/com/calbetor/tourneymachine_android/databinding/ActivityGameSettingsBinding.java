/*
 * Binds the activity_game_settings layout to typed fields, so callers reach its thirteen child
 * views without repeated lookups. An instance comes from inflate, which inflates the layout and
 * delegates to bind, or from bind called directly on an already inflated view. bind looks up each
 * child by ID and throws if any is absent, so a built binding always holds every view.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ActivityGameSettingsBinding implements ViewBinding {
  /**
   * The inflated layout's root; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clockCountLayout;

  @NonNull
  public final TextView clockText;

  @NonNull
  public final TextView countdownSwitch;

  @NonNull
  public final TextView countupSwitch;

  @NonNull
  public final View focusThief;

  @NonNull
  public final EditText periodLengthEditText;

  @NonNull
  public final RelativeLayout periodLengthLayout;

  @NonNull
  public final TextView periodLengthText;

  @NonNull
  public final TextView periodName;

  @NonNull
  public final EditText periodsEditText;

  @NonNull
  public final RelativeLayout periodsLayout;

  @NonNull
  public final TextView sportName;

  @NonNull
  public final LinearLayout timeBasedSettingsLayout;

  /**
   * Private, so instances are built only by bind once every lookup has succeeded.
   */
  private ActivityGameSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clockCountLayout, @NonNull TextView clockText,
      @NonNull TextView countdownSwitch, @NonNull TextView countupSwitch, @NonNull View focusThief,
      @NonNull EditText periodLengthEditText, @NonNull RelativeLayout periodLengthLayout,
      @NonNull TextView periodLengthText, @NonNull TextView periodName,
      @NonNull EditText periodsEditText, @NonNull RelativeLayout periodsLayout,
      @NonNull TextView sportName, @NonNull LinearLayout timeBasedSettingsLayout) {
    this.rootView = rootView;
    this.clockCountLayout = clockCountLayout;
    this.clockText = clockText;
    this.countdownSwitch = countdownSwitch;
    this.countupSwitch = countupSwitch;
    this.focusThief = focusThief;
    this.periodLengthEditText = periodLengthEditText;
    this.periodLengthLayout = periodLengthLayout;
    this.periodLengthText = periodLengthText;
    this.periodName = periodName;
    this.periodsEditText = periodsEditText;
    this.periodsLayout = periodsLayout;
    this.sportName = sportName;
    this.timeBasedSettingsLayout = timeBasedSettingsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false and added by hand afterwards, so parent must be
    // non-null whenever attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_game_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the missing view; lookups run in field order, so if both clock_text and
    // sport_name are absent the error names clock_text.
    missingId: {
      id = R.id.clock_count_layout;
      // findChildViewById searches the root's children; a view with this ID but another type fails
      // with ClassCastException on assignment instead of taking the missing-view path.
      RelativeLayout clockCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockCountLayout == null) {
        break missingId;
      }

      id = R.id.clock_text;
      TextView clockText = ViewBindings.findChildViewById(rootView, id);
      if (clockText == null) {
        break missingId;
      }

      id = R.id.countdown_switch;
      TextView countdownSwitch = ViewBindings.findChildViewById(rootView, id);
      if (countdownSwitch == null) {
        break missingId;
      }

      id = R.id.countup_switch;
      TextView countupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (countupSwitch == null) {
        break missingId;
      }

      // focus_thief is bound as a plain View, so a view of any type with this ID passes.
      id = R.id.focus_thief;
      View focusThief = ViewBindings.findChildViewById(rootView, id);
      if (focusThief == null) {
        break missingId;
      }

      id = R.id.period_length_edit_text;
      EditText periodLengthEditText = ViewBindings.findChildViewById(rootView, id);
      if (periodLengthEditText == null) {
        break missingId;
      }

      id = R.id.period_length_layout;
      RelativeLayout periodLengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodLengthLayout == null) {
        break missingId;
      }

      id = R.id.period_length_text;
      TextView periodLengthText = ViewBindings.findChildViewById(rootView, id);
      if (periodLengthText == null) {
        break missingId;
      }

      id = R.id.period_name;
      TextView periodName = ViewBindings.findChildViewById(rootView, id);
      if (periodName == null) {
        break missingId;
      }

      id = R.id.periods_edit_text;
      EditText periodsEditText = ViewBindings.findChildViewById(rootView, id);
      if (periodsEditText == null) {
        break missingId;
      }

      id = R.id.periods_layout;
      RelativeLayout periodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodsLayout == null) {
        break missingId;
      }

      id = R.id.sport_name;
      TextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      id = R.id.time_based_settings_layout;
      LinearLayout timeBasedSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeBasedSettingsLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new ActivityGameSettingsBinding((LinearLayout) rootView, clockCountLayout, clockText,
          countdownSwitch, countupSwitch, focusThief, periodLengthEditText, periodLengthLayout,
          periodLengthText, periodName, periodsEditText, periodsLayout, sportName,
          timeBasedSettingsLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
