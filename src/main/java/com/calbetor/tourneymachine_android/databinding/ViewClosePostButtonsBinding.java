/*
 * Holds typed references to the close button and the post-update ProgressButton under a
 * RelativeLayout root. Both inflate overloads inflate the layout and hand the root to bind. bind
 * finds the two buttons by ID in a fixed order and either builds the binding or throws, naming the
 * first missing ID.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.ProgressButton;

public final class ViewClosePostButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ProgressButton postUpdateButton;

  private ViewClosePostButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closeButton, @NonNull ProgressButton postUpdateButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.postUpdateButton = postUpdateButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClosePostButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClosePostButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout
    // parameters. addView below attaches on request and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_close_post_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClosePostButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close_button;
      // The result is cast to the declared type on assignment, so a view with this ID but of
      // another class raises ClassCastException instead of reaching the null check.
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.post_update_button;
      // This line is reached only when close_button was found. If this lookup fails, id holds
      // post_update_button and the exception message names that ID.
      ProgressButton postUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (postUpdateButton == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a root of the wrong type shows up
      // as ClassCastException, not as a missing ID.
      return new ViewClosePostButtonsBinding((RelativeLayout) rootView, closeButton,
          postUpdateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
