/*
 * Wraps the date-schedule row: inflate builds view_date_schedule, and bind fetches the three text
 * views under the LinearLayout root in the order date_schedule, next_date, previous_date. A
 * missing view stops the search and raises a NullPointerException with that view's resource name.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewDateScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateSchedule;

  @NonNull
  public final TextView nextDate;

  @NonNull
  public final TextView previousDate;

  private ViewDateScheduleBinding(@NonNull LinearLayout rootView, @NonNull TextView dateSchedule,
      @NonNull TextView nextDate, @NonNull TextView previousDate) {
    this.rootView = rootView;
    this.dateSchedule = dateSchedule;
    this.nextDate = nextDate;
    this.previousDate = previousDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the root is inflated detached
   * and then attached by addView.
   */
  @NonNull
  public static ViewDateScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_date_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateScheduleBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.date_schedule;
      TextView dateSchedule = ViewBindings.findChildViewById(rootView, id);
      if (dateSchedule == null) {
        break missingId;
      }

      id = R.id.next_date;
      TextView nextDate = ViewBindings.findChildViewById(rootView, id);
      if (nextDate == null) {
        break missingId;
      }

      id = R.id.previous_date;
      TextView previousDate = ViewBindings.findChildViewById(rootView, id);
      if (previousDate == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout raises ClassCastException rather than the missing-view error.
      return new ViewDateScheduleBinding((LinearLayout) rootView, dateSchedule, nextDate,
          previousDate);
    }
    // If both next_date and previous_date are absent, only next_date is named, because it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
