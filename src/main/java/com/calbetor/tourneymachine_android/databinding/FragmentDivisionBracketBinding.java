/*
 * Binds the bracket layout to an EdgeAwareWebView, two ComposeView slots and a progress bar under
 * a LinearLayout root. Instances come either from inflating the layout or from an existing view
 * handed to bind. Both paths converge on bind, which checks all four children before building the
 * object, so its public fields are never null.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.EdgeAwareWebView;

public final class FragmentDivisionBracketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the project's EdgeAwareWebView type, so a view of another class under this ID
   * makes bind throw ClassCastException when the found view is assigned.
   */
  @NonNull
  public final EdgeAwareWebView bracketWebView;

  @NonNull
  public final ComposeView bracketsBottomAdLayout;

  @NonNull
  public final ComposeView bracketsTopAdLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  private FragmentDivisionBracketBinding(@NonNull LinearLayout rootView,
      @NonNull EdgeAwareWebView bracketWebView, @NonNull ComposeView bracketsBottomAdLayout,
      @NonNull ComposeView bracketsTopAdLayout, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.bracketWebView = bracketWebView;
    this.bracketsBottomAdLayout = bracketsBottomAdLayout;
    this.bracketsTopAdLayout = bracketsTopAdLayout;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDivisionBracketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDivisionBracketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true and then added through
    // addView. This way parent supplies layout params without the inflater attaching the root
    // itself.
    View root = inflater.inflate(R.layout.fragment_division_bracket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDivisionBracketBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Children are checked in field order: web view, bottom slot, top slot, then progress bar. If
    // the top slot and the progress bar are both absent, bracketsTopAdLayout is the ID named.
    missingId: {
      id = R.id.bracketWebView;
      EdgeAwareWebView bracketWebView = ViewBindings.findChildViewById(rootView, id);
      if (bracketWebView == null) {
        break missingId;
      }

      id = R.id.bracketsBottomAdLayout;
      ComposeView bracketsBottomAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (bracketsBottomAdLayout == null) {
        break missingId;
      }

      id = R.id.bracketsTopAdLayout;
      ComposeView bracketsTopAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (bracketsTopAdLayout == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      return new FragmentDivisionBracketBinding((LinearLayout) rootView, bracketWebView,
          bracketsBottomAdLayout, bracketsTopAdLayout, loadingIndicator);
    }
    // Runs only after a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
