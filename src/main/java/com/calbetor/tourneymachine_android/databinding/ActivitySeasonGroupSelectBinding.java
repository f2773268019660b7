/*
 * Binds the views of the activity_season_group_select layout, whose root must be a LinearLayout
 * holding a RecyclerView child. inflate builds the tree and optionally adds it to the parent, then
 * bind looks the RecyclerView up by id. If it is absent, a NullPointerException names its
 * resource, and if the root has another type, the cast fails.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ActivitySeasonGroupSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupSelectRecyclerview;

  private ActivitySeasonGroupSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupSelectRecyclerview) {
    this.rootView = rootView;
    this.groupSelectRecyclerview = groupSelectRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeasonGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeasonGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only supplies layout params; attachment is done by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_season_group_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeasonGroupSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only one required view is checked here, so any failure names group_select_recyclerview.
    missingId: {
      id = R.id.group_select_recyclerview;
      RecyclerView groupSelectRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectRecyclerview == null) {
        break missingId;
      }

      return new ActivitySeasonGroupSelectBinding((LinearLayout) rootView,
          groupSelectRecyclerview);
    }
    // id still holds the recycler view's id, the only value it can have on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
