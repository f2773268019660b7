/*
 * Inflates or wraps the roster row layout and resolves its jersey number and player text views
 * once, so callers keep direct references. Both inflate variants finish in bind, which checks the
 * required children in order and reports the first one absent by its resource name.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.RosterRowView;

/**
 * A view binding for the {@link RosterRowView} that exposes sub-views.
 * */
public final class ViewRosterrowBinding implements ViewBinding {

  @NonNull
  private final RosterRowView rootView;

  @NonNull
  public final TextView jerseyNumberTextView;

  @NonNull
  public final TextView playerTextView;

  private ViewRosterrowBinding(@NonNull RosterRowView rootView,
      @NonNull TextView jerseyNumberTextView,
      @NonNull TextView playerTextView) {
    this.rootView = rootView;
    this.jerseyNumberTextView = jerseyNumberTextView;
    this.playerTextView = playerTextView;
  }

  @Override
  @NonNull
  public RosterRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRosterrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRosterrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params, while the returned view is the row
    // itself, not the parent. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_rosterrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRosterrowBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of the labeled block with id still set to the failing lookup, so
    // an absent playerTextView yields a message naming R.id.playerTextView.
    missingId: {
      id = R.id.jerseyNumberTextView;
      TextView jerseyNumberTextView = rootView.findViewById(id);
      if (jerseyNumberTextView == null) {
        break missingId;
      }

      id = R.id.playerTextView;
      TextView playerTextView = rootView.findViewById(id);
      if (playerTextView == null) {
        break missingId;
      }

      // Casting requires the root view to be a RosterRowView, or a ClassCastException is thrown.
      return new ViewRosterrowBinding((RosterRowView) rootView, jerseyNumberTextView, playerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
