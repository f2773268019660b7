/*
 * Binds the follow button layout, whose root is a FollowButtonView, to its icon and label text
 * views. The path matches the other detached bindings: inflate the layout unattached, optionally
 * add it to the parent, then let bind resolve the children by ID. bind fails on the first child
 * that is absent.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.FollowButtonView;

public final class ViewFollowButtonBinding implements ViewBinding {
  @NonNull
  private final FollowButtonView rootView;

  @NonNull
  public final TextView followTeamIcon;

  @NonNull
  public final TextView followTeamText;

  private ViewFollowButtonBinding(@NonNull FollowButtonView rootView,
      @NonNull TextView followTeamIcon, @NonNull TextView followTeamText) {
    this.rootView = rootView;
    this.followTeamIcon = followTeamIcon;
    this.followTeamText = followTeamText;
  }

  @Override
  @NonNull
  public FollowButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFollowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only lends layout parameters.
    // addView attaches on request, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_follow_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFollowButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.followTeamIcon;
      // The icon is looked up first. If it is absent, the text view is never searched for and the
      // error names followTeamIcon.
      TextView followTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (followTeamIcon == null) {
        break missingId;
      }

      id = R.id.followTeamText;
      TextView followTeamText = ViewBindings.findChildViewById(rootView, id);
      if (followTeamText == null) {
        break missingId;
      }

      // The root must be a FollowButtonView. Any other root type throws ClassCastException here,
      // after both children were found.
      return new ViewFollowButtonBinding((FollowButtonView) rootView, followTeamIcon,
          followTeamText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
