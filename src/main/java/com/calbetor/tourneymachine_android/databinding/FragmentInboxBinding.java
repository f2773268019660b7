/*
 * Binds the inbox fragment's layout: the inflate overloads build the view tree from
 * fragment_inbox, and bind checks that each required child exists before wrapping the root and
 * five children in an immutable holder. Lookups run in a fixed order and the first absent one ends
 * the search. Callers therefore get either a fully populated binding or a NullPointerException
 * naming that id.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled by casting the root itself, so this and getRoot() are the same FrameLayout and no
   * lookup can fail for it.
   */
  @NonNull
  public final FrameLayout fragmentMainLayout;

  @NonNull
  public final ComposeView inboxAdLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout messageLinearLayout;

  @NonNull
  public final LinearLayout noMessageLinearLayout;

  @NonNull
  public final SwipeRefreshLayout pulltorefresh;

  /**
   * Private so that instances only come from bind, after each child reference has been found
   * non-null.
   */
  private FragmentInboxBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentMainLayout, @NonNull ComposeView inboxAdLayout,
      @NonNull ProgressBar loadingIndicator, @NonNull LinearLayout messageLinearLayout,
      @NonNull LinearLayout noMessageLinearLayout, @NonNull SwipeRefreshLayout pulltorefresh) {
    this.rootView = rootView;
    this.fragmentMainLayout = fragmentMainLayout;
    this.inboxAdLayout = inboxAdLayout;
    this.loadingIndicator = loadingIndicator;
    this.messageLinearLayout = messageLinearLayout;
    this.noMessageLinearLayout = noMessageLinearLayout;
    this.pulltorefresh = pulltorefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * parameters. Attaching is done here by addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so when a break leaves this block, id still
    // holds the view that was not found.
    missingId: {
      // A root that is not a FrameLayout fails here with a ClassCastException before any child is
      // looked up.
      FrameLayout fragmentMainLayout = (FrameLayout) rootView;

      id = R.id.inboxAdLayout;
      ComposeView inboxAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (inboxAdLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.messageLinearLayout;
      LinearLayout messageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLinearLayout == null) {
        break missingId;
      }

      id = R.id.noMessageLinearLayout;
      LinearLayout noMessageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMessageLinearLayout == null) {
        break missingId;
      }

      id = R.id.pulltorefresh;
      SwipeRefreshLayout pulltorefresh = ViewBindings.findChildViewById(rootView, id);
      if (pulltorefresh == null) {
        break missingId;
      }

      return new FragmentInboxBinding((FrameLayout) rootView, fragmentMainLayout, inboxAdLayout,
          loadingIndicator, messageLinearLayout, noMessageLinearLayout, pulltorefresh);
    }
    // For example, if loading_indicator is absent, the break comes right after id was set to
    // R.id.loading_indicator, and getResourceName turns that int into its full name, whose part
    // after the colon is id/loading_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
