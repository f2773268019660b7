/*
 * Holds typed references to the views of the activity_find_event layout: a ComposeView and a
 * RecyclerView under a LinearLayout root. Both inflate overloads create the view tree and pass it
 * to bind. bind looks up each child by id, then either returns a fully filled instance or throws,
 * naming the first id it could not find.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ActivityFindEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView findEventAdLayout;

  @NonNull
  public final RecyclerView findEventRv;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once one
   * exists.
   */
  private ActivityFindEventBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView findEventAdLayout, @NonNull RecyclerView findEventRv) {
    this.rootView = rootView;
    this.findEventAdLayout = findEventAdLayout;
    this.findEventRv = findEventRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, and adds the view itself below.
    // Passing parent still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_find_event, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call is made on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.findEventAdLayout;
      ComposeView findEventAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (findEventAdLayout == null) {
        break missingId;
      }

      id = R.id.find_event_rv;
      RecyclerView findEventRv = ViewBindings.findChildViewById(rootView, id);
      if (findEventRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityFindEventBinding((LinearLayout) rootView, findEventAdLayout, findEventRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
