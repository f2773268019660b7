/*
 * Binds the find-event layout to a RecyclerView, a ComposeView slot and a plain View named
 * adSeparator, all below a LinearLayout root. Callers inflate through either inflate method or
 * pass an existing view to bind. Every path ends in bind, which refuses to build the object if any
 * of the three children is absent.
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

public final class FragmentFindEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this ID.
   */
  @NonNull
  public final View adSeparator;

  @NonNull
  public final ComposeView findEventAdLayout;

  @NonNull
  public final RecyclerView findEventRV;

  private FragmentFindEventBinding(@NonNull LinearLayout rootView, @NonNull View adSeparator,
      @NonNull ComposeView findEventAdLayout, @NonNull RecyclerView findEventRV) {
    this.rootView = rootView;
    this.adSeparator = adSeparator;
    this.findEventAdLayout = findEventAdLayout;
    this.findEventRV = findEventRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent before bind runs on it. A missing child therefore throws after
    // the root is already attached.
    View root = inflater.inflate(R.layout.fragment_find_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindEventBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // adSeparator is checked first, so a layout lacking both it and findEventRV reports
    // adSeparator.
    missingId: {
      id = R.id.adSeparator;
      View adSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adSeparator == null) {
        break missingId;
      }

      id = R.id.findEventAdLayout;
      ComposeView findEventAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (findEventAdLayout == null) {
        break missingId;
      }

      id = R.id.findEventRV;
      RecyclerView findEventRV = ViewBindings.findChildViewById(rootView, id);
      if (findEventRV == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException for any other root type.
      return new FragmentFindEventBinding((LinearLayout) rootView, adSeparator, findEventAdLayout,
          findEventRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
