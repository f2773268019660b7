/*
 * Binds the fragment_select_division layout, whose root is a FrameLayout, to typed fields for that
 * root, a LinearLayout and two ComposeView slots. An inflate overload creates the layout and calls
 * bind. bind casts the root, looks up the three other ids in order, and returns the binding or
 * throws naming the first one missing.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class FragmentSelectDivisionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind assigns the root itself here instead of searching for it, so the
   * two fields always hold one view.
   */
  @NonNull
  public final FrameLayout fragmentMainLayout;

  @NonNull
  public final ComposeView selectDivBottomAdLayout;

  @NonNull
  public final LinearLayout selectDivLinearLayout;

  @NonNull
  public final ComposeView selectDivTopAdLayout;

  private FragmentSelectDivisionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentMainLayout, @NonNull ComposeView selectDivBottomAdLayout,
      @NonNull LinearLayout selectDivLinearLayout, @NonNull ComposeView selectDivTopAdLayout) {
    this.rootView = rootView;
    this.fragmentMainLayout = fragmentMainLayout;
    this.selectDivBottomAdLayout = selectDivBottomAdLayout;
    this.selectDivLinearLayout = selectDivLinearLayout;
    this.selectDivTopAdLayout = selectDivTopAdLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters. The root is then added
    // by hand when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_division, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDivisionBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Cast before any id is set, so a root that is not a FrameLayout throws ClassCastException
      // here rather than the missing-view message. This step never breaks out, which keeps id
      // definitely assigned at every break.
      FrameLayout fragmentMainLayout = (FrameLayout) rootView;

      // Lookups run bottom ad, linear layout, top ad. With both ad views absent, the message names
      // selectDivBottomAdLayout.
      id = R.id.selectDivBottomAdLayout;
      ComposeView selectDivBottomAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDivBottomAdLayout == null) {
        break missingId;
      }

      id = R.id.selectDivLinearLayout;
      LinearLayout selectDivLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDivLinearLayout == null) {
        break missingId;
      }

      id = R.id.selectDivTopAdLayout;
      ComposeView selectDivTopAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDivTopAdLayout == null) {
        break missingId;
      }

      return new FragmentSelectDivisionBinding((FrameLayout) rootView, fragmentMainLayout,
          selectDivBottomAdLayout, selectDivLinearLayout, selectDivTopAdLayout);
    }
    // Turns the numeric id into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
