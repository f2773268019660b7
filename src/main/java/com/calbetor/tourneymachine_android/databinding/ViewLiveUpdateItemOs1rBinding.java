/*
 * Wraps a layout rooted at a LinearLayout and holds typed references to its game update container,
 * its latest update timestamp text and the root, which is also exposed as mainLayout. Both inflate
 * overloads funnel into bind. bind can also be used alone on an already inflated view, and it
 * throws a NullPointerException naming the first view it cannot find.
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

public final class ViewLiveUpdateItemOs1rBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gameUpdateLayout;

  @NonNull
  public final TextView latestUpdateTs;

  @NonNull
  public final LinearLayout mainLayout;

  private ViewLiveUpdateItemOs1rBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gameUpdateLayout, @NonNull TextView latestUpdateTs,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.gameUpdateLayout = gameUpdateLayout;
    this.latestUpdateTs = latestUpdateTs;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUpdateItemOs1rBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation: no parent, no layout params from one, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveUpdateItemOs1rBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so that parent only supplies layout params; adding to parent happens in
    // the next step when requested.
    View root = inflater.inflate(R.layout.view_live_update_item_os1r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveUpdateItemOs1rBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, so if both children are missing the message names
      // game_update_layout.
      LinearLayout gameUpdateLayout = ViewBindings.findChildViewById(rootView, R.id.game_update_layout);
      if (gameUpdateLayout == null) {
        id = R.id.game_update_layout;
        break missingId;
      }
      TextView latestUpdateTs = ViewBindings.findChildViewById(rootView, R.id.latest_update_ts);
      if (latestUpdateTs == null) {
        id = R.id.latest_update_ts;
        break missingId;
      }
      // No lookup is needed for mainLayout, because it is the root cast to LinearLayout; a root of
      // another type throws ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new ViewLiveUpdateItemOs1rBinding((LinearLayout) rootView, gameUpdateLayout,
          latestUpdateTs, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
