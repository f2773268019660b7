/*
 * Gives typed access to the views of the dialog_beg_for_reviews layout, whose root must be a
 * RelativeLayout. bind looks up twelve child views by id, in the same order as the fields. Only
 * when every one is found does it cast the root and call the private constructor; the first absent
 * id ends the search and is reported in a NullPointerException. The resource ids here use the same
 * camelCase names as the fields, so the message names a field directly. inflate builds the tree,
 * optionally attaches it, then delegates to bind.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class DialogBegForReviewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bfrAskFeedback;

  @NonNull
  public final TextView bfrAskStore;

  /**
   * Found by an id lookup rather than taken from the root, so it is a separate field from
   * getRoot's result and fails the bind if absent.
   */
  @NonNull
  public final RelativeLayout bfrMainLayout;

  @NonNull
  public final TextView bfrMessage;

  /**
   * Required like every other field: if this id is absent, bind throws before the answer buttons
   * that follow it are looked up.
   */
  @NonNull
  public final RelativeLayout bfrNegativeAnswerLayout;

  @NonNull
  public final Button bfrNegativeAnswerNegativeButton;

  @NonNull
  public final Button bfrNegativeAnswerPositiveButton;

  @NonNull
  public final Button bfrNegativeButton;

  @NonNull
  public final RelativeLayout bfrPositiveAnswerLayout;

  @NonNull
  public final Button bfrPositiveAnswerNegativeButton;

  @NonNull
  public final Button bfrPositiveAnswerPositiveButton;

  @NonNull
  public final Button bfrPositiveButton;

  /**
   * Private, so bind is the only path to an instance, and every field it receives has already been
   * checked for null.
   */
  private DialogBegForReviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bfrAskFeedback, @NonNull TextView bfrAskStore,
      @NonNull RelativeLayout bfrMainLayout, @NonNull TextView bfrMessage,
      @NonNull RelativeLayout bfrNegativeAnswerLayout,
      @NonNull Button bfrNegativeAnswerNegativeButton,
      @NonNull Button bfrNegativeAnswerPositiveButton, @NonNull Button bfrNegativeButton,
      @NonNull RelativeLayout bfrPositiveAnswerLayout,
      @NonNull Button bfrPositiveAnswerNegativeButton,
      @NonNull Button bfrPositiveAnswerPositiveButton, @NonNull Button bfrPositiveButton) {
    this.rootView = rootView;
    this.bfrAskFeedback = bfrAskFeedback;
    this.bfrAskStore = bfrAskStore;
    this.bfrMainLayout = bfrMainLayout;
    this.bfrMessage = bfrMessage;
    this.bfrNegativeAnswerLayout = bfrNegativeAnswerLayout;
    this.bfrNegativeAnswerNegativeButton = bfrNegativeAnswerNegativeButton;
    this.bfrNegativeAnswerPositiveButton = bfrNegativeAnswerPositiveButton;
    this.bfrNegativeButton = bfrNegativeButton;
    this.bfrPositiveAnswerLayout = bfrPositiveAnswerLayout;
    this.bfrPositiveAnswerNegativeButton = bfrPositiveAnswerNegativeButton;
    this.bfrPositiveAnswerPositiveButton = bfrPositiveAnswerPositiveButton;
    this.bfrPositiveButton = bfrPositiveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBegForReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBegForReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes parent only for layout params and attaches through the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_beg_for_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that carries these ids, so it can also bind a dialog view inflated
   * elsewhere.
   */
  @NonNull
  public static DialogBegForReviewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: with bfrMessage and bfrPositiveButton both absent, the fourth lookup breaks out
    // first, so the exception names bfrMessage and the later ids are never checked.
    missingId: {
      id = R.id.bfrAskFeedback;
      TextView bfrAskFeedback = ViewBindings.findChildViewById(rootView, id);
      if (bfrAskFeedback == null) {
        break missingId;
      }

      id = R.id.bfrAskStore;
      TextView bfrAskStore = ViewBindings.findChildViewById(rootView, id);
      if (bfrAskStore == null) {
        break missingId;
      }

      id = R.id.bfrMainLayout;
      RelativeLayout bfrMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (bfrMainLayout == null) {
        break missingId;
      }

      id = R.id.bfrMessage;
      TextView bfrMessage = ViewBindings.findChildViewById(rootView, id);
      if (bfrMessage == null) {
        break missingId;
      }

      id = R.id.bfrNegativeAnswerLayout;
      RelativeLayout bfrNegativeAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bfrNegativeAnswerLayout == null) {
        break missingId;
      }

      // Buttons are assigned from a generic lookup, so a view with this id that is not a Button
      // fails here with ClassCastException instead of the missing-view error.
      id = R.id.bfrNegativeAnswerNegativeButton;
      Button bfrNegativeAnswerNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (bfrNegativeAnswerNegativeButton == null) {
        break missingId;
      }

      id = R.id.bfrNegativeAnswerPositiveButton;
      Button bfrNegativeAnswerPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (bfrNegativeAnswerPositiveButton == null) {
        break missingId;
      }

      id = R.id.bfrNegativeButton;
      Button bfrNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (bfrNegativeButton == null) {
        break missingId;
      }

      id = R.id.bfrPositiveAnswerLayout;
      RelativeLayout bfrPositiveAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bfrPositiveAnswerLayout == null) {
        break missingId;
      }

      id = R.id.bfrPositiveAnswerNegativeButton;
      Button bfrPositiveAnswerNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (bfrPositiveAnswerNegativeButton == null) {
        break missingId;
      }

      id = R.id.bfrPositiveAnswerPositiveButton;
      Button bfrPositiveAnswerPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (bfrPositiveAnswerPositiveButton == null) {
        break missingId;
      }

      id = R.id.bfrPositiveButton;
      Button bfrPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (bfrPositiveButton == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed, so a wrong root type surfaces
      // last.
      return new DialogBegForReviewsBinding((RelativeLayout) rootView, bfrAskFeedback, bfrAskStore,
          bfrMainLayout, bfrMessage, bfrNegativeAnswerLayout, bfrNegativeAnswerNegativeButton,
          bfrNegativeAnswerPositiveButton, bfrNegativeButton, bfrPositiveAnswerLayout,
          bfrPositiveAnswerNegativeButton, bfrPositiveAnswerPositiveButton, bfrPositiveButton);
    }
    // id holds the value set just before the failing lookup, so getResourceName names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
