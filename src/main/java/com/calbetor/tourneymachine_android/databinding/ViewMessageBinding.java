/*
 * Binds one message row: inflate builds view_message, and bind takes the LinearLayout root as the
 * clickable item container and fetches the date, body and subject text views under it. The three
 * lookups run in that order, and the first missing one ends bind with a NullPointerException
 * naming its id.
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

public final class ViewMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root; bind fills it by casting rather than looking it up, so it can
   * never be missing.
   */
  @NonNull
  public final LinearLayout clickableItemLinearLayout;

  @NonNull
  public final TextView messageDateTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView subjectTextView;

  private ViewMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickableItemLinearLayout, @NonNull TextView messageDateTextView,
      @NonNull TextView messageTextView, @NonNull TextView subjectTextView) {
    this.rootView = rootView;
    this.clickableItemLinearLayout = clickableItemLinearLayout;
    this.messageDateTextView = messageDateTextView;
    this.messageTextView = messageTextView;
    this.subjectTextView = subjectTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached only through addView when attachToParent is true, so that case needs a
   * non-null parent.
   */
  @NonNull
  public static ViewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before any
      // child lookup.
      LinearLayout clickableItemLinearLayout = (LinearLayout) rootView;

      id = R.id.messageDateTextView;
      TextView messageDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageDateTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.subjectTextView;
      TextView subjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextView == null) {
        break missingId;
      }

      return new ViewMessageBinding((LinearLayout) rootView, clickableItemLinearLayout,
          messageDateTextView, messageTextView, subjectTextView);
    }
    // Example: with messageTextView absent, id was set to R.id.messageTextView just before the
    // failed lookup. The message therefore names messageTextView, and subjectTextView is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
