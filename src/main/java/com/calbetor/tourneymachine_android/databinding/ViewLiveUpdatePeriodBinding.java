/*
 * Gives typed access to the period label, period container and period number of a layout that is
 * inflated straight into a caller's parent, with that parent acting as the root. bind can also run
 * on any view already holding these children, and it reports the first absent one through a
 * NullPointerException carrying its resource name.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewLiveUpdatePeriodBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView periodLabel;

  @NonNull
  public final LinearLayout periodLayout;

  @NonNull
  public final TextView periodNumber;

  private ViewLiveUpdatePeriodBinding(@NonNull View rootView, @NonNull TextView periodLabel,
      @NonNull LinearLayout periodLayout, @NonNull TextView periodNumber) {
    this.rootView = rootView;
    this.periodLabel = periodLabel;
    this.periodLayout = periodLayout;
    this.periodNumber = periodNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUpdatePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflation, as the annotation alone does not prevent a null argument at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_live_update_period, parent);
    // The lookup runs against parent because inflating into it attached the layout's views there.
    return bind(parent);
  }

  @NonNull
  public static ViewLiveUpdatePeriodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView periodLabel = ViewBindings.findChildViewById(rootView, R.id.period_label);
      if (periodLabel == null) {
        id = R.id.period_label;
        break missingId;
      }
      // Reached only when period_label was found; a missing period_layout jumps past the
      // constructor to the error code.
      LinearLayout periodLayout = ViewBindings.findChildViewById(rootView, R.id.period_layout);
      if (periodLayout == null) {
        id = R.id.period_layout;
        break missingId;
      }
      TextView periodNumber = ViewBindings.findChildViewById(rootView, R.id.period_number);
      if (periodNumber == null) {
        id = R.id.period_number;
        break missingId;
      }
      return new ViewLiveUpdatePeriodBinding(rootView, periodLabel, periodLayout, periodNumber);
    }
    // getResourceName turns the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
