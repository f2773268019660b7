/*
 * Binds the find-team header layout, a FrameLayout holding one required text view for the division
 * name. bind returns the holder, or throws a NullPointerException naming find_team_division_name
 * when that view is absent.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewFindTeamHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView findTeamDivisionName;

  /**
   * Private, so bind is the only path that constructs it, after the text view lookup has
   * succeeded.
   */
  private ViewFindTeamHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView findTeamDivisionName) {
    this.rootView = rootView;
    this.findTeamDivisionName = findTeamDivisionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFindTeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the root is added to parent only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static ViewFindTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_find_team_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFindTeamHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.find_team_division_name;
      TextView findTeamDivisionName = ViewBindings.findChildViewById(rootView, id);
      if (findTeamDivisionName == null) {
        break missingId;
      }

      // The cast to FrameLayout happens after the lookup, so a wrong root type only surfaces once
      // the child has been found.
      return new ViewFindTeamHeaderBinding((FrameLayout) rootView, findTeamDivisionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
