/*
 * Binds an item layout whose root is a LinearLayout, exposing the game update container, the
 * latest update timestamp text and the root itself as mainLayout. Callers either inflate,
 * optionally into a parent, or call bind on an existing view. Both routes end in bind, which fails
 * with a NullPointerException naming the first missing view.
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

public final class ViewLiveUpdateItemBb1rBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gameUpdateLayout;

  @NonNull
  public final TextView latestUpdateTs;

  @NonNull
  public final LinearLayout mainLayout;

  private ViewLiveUpdateItemBb1rBinding(@NonNull LinearLayout rootView,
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
  public static ViewLiveUpdateItemBb1rBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveUpdateItemBb1rBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params from parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.view_live_update_item_bb1r, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveUpdateItemBb1rBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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
      // mainLayout is the same object as the root; the cast throws ClassCastException if the given
      // view is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new ViewLiveUpdateItemBb1rBinding((LinearLayout) rootView, gameUpdateLayout,
          latestUpdateTs, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
