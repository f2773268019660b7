/*
 * Binds a layout that is merged into a caller-supplied parent and exposes its period label text,
 * period container and period number text; the parent serves as root. inflate attaches the views
 * to parent and calls bind on parent. bind throws a NullPointerException naming the first of the
 * three views it fails to find.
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

public final class ViewLiveUpdatePeriod1rBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView periodLabel;

  @NonNull
  public final LinearLayout periodLayout;

  @NonNull
  public final TextView periodNumber;

  private ViewLiveUpdatePeriod1rBinding(@NonNull View rootView, @NonNull TextView periodLabel,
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
  public static ViewLiveUpdatePeriod1rBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the non-null annotation is not enforced when the method is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_live_update_period_1r, parent);
    // bind is handed parent, since the inflated views were added directly to it and no separate
    // root is kept.
    return bind(parent);
  }

  @NonNull
  public static ViewLiveUpdatePeriod1rBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters for errors: with period_label and period_number both absent, only
      // period_label is reported.
      TextView periodLabel = ViewBindings.findChildViewById(rootView, R.id.period_label);
      if (periodLabel == null) {
        id = R.id.period_label;
        break missingId;
      }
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
      return new ViewLiveUpdatePeriod1rBinding(rootView, periodLabel, periodLayout, periodNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
