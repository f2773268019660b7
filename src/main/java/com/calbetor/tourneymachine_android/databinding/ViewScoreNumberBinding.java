/*
 * Binds a one-view layout: a score text view inside a FrameLayout root. The container field is not
 * looked up by ID but is the root itself, so the only lookup that can fail is the one for the text
 * view. Both inflate overloads end in bind.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewScoreNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView scoreNumber;

  @NonNull
  public final FrameLayout scoreNumberContainer;

  private ViewScoreNumberBinding(@NonNull FrameLayout rootView, @NonNull TextView scoreNumber,
      @NonNull FrameLayout scoreNumberContainer) {
    this.rootView = rootView;
    this.scoreNumber = scoreNumber;
    this.scoreNumberContainer = scoreNumberContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScoreNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScoreNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so parent can supply layout params. It is added only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_score_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScoreNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.score_number;
      TextView scoreNumber = ViewBindings.findChildViewById(rootView, id);
      if (scoreNumber == null) {
        break missingId;
      }

      // The container is the root cast to FrameLayout, so scoreNumberContainer and getRoot()
      // return the same object. A root of any other type throws ClassCastException here, not the
      // missing-ID exception.
      FrameLayout scoreNumberContainer = (FrameLayout) rootView;

      return new ViewScoreNumberBinding((FrameLayout) rootView, scoreNumber, scoreNumberContainer);
    }
    // Reached only when score_number was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
