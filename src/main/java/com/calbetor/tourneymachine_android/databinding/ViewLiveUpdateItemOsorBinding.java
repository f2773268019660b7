/*
 * Holds typed references for a LinearLayout-rooted item layout: event timestamp text, game update
 * container, the root itself as mainLayout, and an included separator wrapped in
 * ViewHorizontalSeparatorBinding. Both inflate overloads create the root detached, attach it only
 * on request and pass it to bind. bind also accepts an existing view; it stops at the first child
 * it cannot find and throws a NullPointerException naming that id.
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

public final class ViewLiveUpdateItemOsorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventTimestamp;

  @NonNull
  public final LinearLayout gameUpdateLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ViewHorizontalSeparatorBinding separator;

  private ViewLiveUpdateItemOsorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eventTimestamp, @NonNull LinearLayout gameUpdateLayout,
      @NonNull LinearLayout mainLayout, @NonNull ViewHorizontalSeparatorBinding separator) {
    this.rootView = rootView;
    this.eventTimestamp = eventTimestamp;
    this.gameUpdateLayout = gameUpdateLayout;
    this.mainLayout = mainLayout;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUpdateItemOsorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches the root later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveUpdateItemOsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only contributes layout params here.
    View root = inflater.inflate(R.layout.view_live_update_item_osor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveUpdateItemOsorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks run in this order: event_timestamp, game_update_layout, separator; the first one
      // missing is the one reported.
      TextView eventTimestamp = ViewBindings.findChildViewById(rootView, R.id.event_timestamp);
      if (eventTimestamp == null) {
        id = R.id.event_timestamp;
        break missingId;
      }
      LinearLayout gameUpdateLayout = ViewBindings.findChildViewById(rootView, R.id.game_update_layout);
      if (gameUpdateLayout == null) {
        id = R.id.game_update_layout;
        break missingId;
      }
      // The root doubles as mainLayout; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout mainLayout = (LinearLayout) rootView;

      View separator;
      separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        id = R.id.separator;
        break missingId;
      }
      // The included separator gets its own binding from its root view, so its inner views are
      // reached through this field.
      ViewHorizontalSeparatorBinding binding_separator = ViewHorizontalSeparatorBinding.bind(separator);

      return new ViewLiveUpdateItemOsorBinding((LinearLayout) rootView, eventTimestamp,
          gameUpdateLayout, mainLayout, binding_separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
