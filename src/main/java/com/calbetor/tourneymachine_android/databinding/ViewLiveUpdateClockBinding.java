/*
 * Binds a layout that is inflated directly into a caller's parent and exposes its one clock text
 * view. inflate merges the layout into the parent, then bind finds the clock under that parent,
 * which serves as the root.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewLiveUpdateClockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView clock;

  private ViewLiveUpdateClockBinding(@NonNull View rootView, @NonNull TextView clock) {
    this.rootView = rootView;
    this.clock = clock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUpdateClockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a parent attaches the inflated views to it, so bind searches the parent itself.
    inflater.inflate(R.layout.view_live_update_clock, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLiveUpdateClockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set; success returns inside the block.
    missingId: {
      TextView clock = ViewBindings.findChildViewById(rootView, R.id.clock);
      if (clock == null) {
        id = R.id.clock;
        break missingId;
      }
      return new ViewLiveUpdateClockBinding(rootView, clock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
