/*
 * Binds the scoreboard ad layout, a FrameLayout root holding one required ComposeView at
 * scheduleAdLayout. bind returns the holder, or throws a NullPointerException naming that id when
 * the view is absent.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewGoogleadScoreboardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Assigned from a generic lookup, so a view of another type at scheduleAdLayout fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ComposeView scheduleAdLayout;

  private ViewGoogleadScoreboardsBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView scheduleAdLayout) {
    this.rootView = rootView;
    this.scheduleAdLayout = scheduleAdLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoogleadScoreboardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then attaches with addView only when attachToParent is true, which
   * needs a non-null parent.
   */
  @NonNull
  public static ViewGoogleadScoreboardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_googlead_scoreboards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoogleadScoreboardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scheduleAdLayout;
      ComposeView scheduleAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAdLayout == null) {
        break missingId;
      }

      return new ViewGoogleadScoreboardsBinding((FrameLayout) rootView, scheduleAdLayout);
    }
    // Only one id is ever looked up here, so the message always names scheduleAdLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
