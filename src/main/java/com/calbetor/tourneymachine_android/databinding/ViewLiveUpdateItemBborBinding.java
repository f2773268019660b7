/*
 * Binds a LinearLayout-rooted item layout with an event timestamp text, a game update container,
 * the root again as mainLayout, and an included separator wrapped in its own
 * ViewHorizontalSeparatorBinding. inflate creates the root, adds it to parent only when asked, and
 * hands it to bind. bind checks each child in order and throws a NullPointerException naming the
 * first one absent, so a returned binding has every field filled.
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

public final class ViewLiveUpdateItemBborBinding implements ViewBinding {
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

  private ViewLiveUpdateItemBborBinding(@NonNull LinearLayout rootView,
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
  public static ViewLiveUpdateItemBborBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveUpdateItemBborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attach gives the root parent-based layout params without adding
    // it yet.
    View root = inflater.inflate(R.layout.view_live_update_item_bbor, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveUpdateItemBborBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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
      LinearLayout mainLayout = (LinearLayout) rootView;

      View separator;
      // The separator is fetched as a plain View because it is the root of an included layout,
      // which is then bound below.
      separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        id = R.id.separator;
        break missingId;
      }
      // Nested binding for the separator's own contents; any failure inside it comes from that
      // class's bind, not from the missing-id path here.
      ViewHorizontalSeparatorBinding binding_separator = ViewHorizontalSeparatorBinding.bind(separator);

      return new ViewLiveUpdateItemBborBinding((LinearLayout) rootView, eventTimestamp,
          gameUpdateLayout, mainLayout, binding_separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
