/*
 * Binds the single clock text view of a layout inflated directly into a given parent, which
 * becomes the root. inflate rejects a null parent and adds the layout's views to it. bind then
 * fetches the clock view by ID and throws with its resource name when it is absent.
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

public final class ViewLiveUpdateClock1rBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView clock;

  private ViewLiveUpdateClock1rBinding(@NonNull View rootView, @NonNull TextView clock) {
    this.rootView = rootView;
    this.clock = clock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUpdateClock1rBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent, and parent, not a new view, is what gets bound.
    inflater.inflate(R.layout.view_live_update_clock_1r, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLiveUpdateClock1rBinding bind(@NonNull View rootView) {
    int id = R.id.clock;
    // With only one view there is no labelled block; the null check throws directly. The explicit
    // cast throws ClassCastException if the clock ID names a view of another kind.
    TextView clock = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (clock == null) {
      // Missing a required view, report an error.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is kept as passed, so getRoot gives the caller back the parent they bound.
    return new ViewLiveUpdateClock1rBinding(rootView, clock);
  }
}
