/*
 * Binds a layout whose root is itself a single TextView for a team name, so bind needs no child
 * lookups. inflate hands the inflated view to bind, which checks it for null and casts it.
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

public final class ViewPcTeamHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView pitchCountTeamName;

  private ViewPcTeamHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView pitchCountTeamName) {
    this.rootView = rootView;
    this.pitchCountTeamName = pitchCountTeamName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPcTeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPcTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pc_team_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPcTeamHeaderBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since no lookup runs here that would otherwise fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The team-name field and the root are the same TextView object. A root of any other type
    // throws ClassCastException.
    TextView pitchCountTeamName = (TextView) rootView;

    return new ViewPcTeamHeaderBinding((TextView) rootView, pitchCountTeamName);
  }
}
