/*
 * Binds the views of the activity_main layout to typed fields. inflate builds the view tree and
 * hands it to bind, which finds the compose overlay and the toolbar by id, wraps the toolbar in
 * its own ViewHomeToolbarBinding, and reuses the root as the coordinator layout. The first id not
 * found stops binding and is reported in a NullPointerException.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView composeViewOverlay;

  @NonNull
  public final ViewHomeToolbarBinding homeToolbar;

  /**
   * Same object as the root view, since bind takes it from the cast root rather than from a
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout mainCoordinatorLayout;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView composeViewOverlay, @NonNull ViewHomeToolbarBinding homeToolbar,
      @NonNull CoordinatorLayout mainCoordinatorLayout) {
    this.rootView = rootView;
    this.composeViewOverlay = composeViewOverlay;
    this.homeToolbar = homeToolbar;
    this.mainCoordinatorLayout = mainCoordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are checked in order, so if both the overlay and the toolbar are missing, the message
    // names compose_view_overlay.
    missingId: {
      id = R.id.compose_view_overlay;
      ComposeView composeViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (composeViewOverlay == null) {
        break missingId;
      }

      id = R.id.home_toolbar;
      View homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }
      // The found toolbar view is handed to ViewHomeToolbarBinding.bind, so callers reach it
      // through that nested binding rather than as a plain View.
      ViewHomeToolbarBinding binding_homeToolbar = ViewHomeToolbarBinding.bind(homeToolbar);

      CoordinatorLayout mainCoordinatorLayout = (CoordinatorLayout) rootView;

      return new ActivityMainBinding((CoordinatorLayout) rootView, composeViewOverlay,
          binding_homeToolbar, mainCoordinatorLayout);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
