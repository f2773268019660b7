/*
 * Wraps the vertical-separator layout, whose root is the only view it exposes: inflate creates the
 * view detached and adds it to parent only when asked, then bind checks the root and wraps it. No
 * child lookups happen, so any root view is accepted.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbetor.tourneymachine_android.R;

public final class ViewVerticalSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewVerticalSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vertical_separator, parent, false);
    if (attachToParent) {
      // Precondition: parent must not be null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalSeparatorBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException naming the parameter rather than building a
    // binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewVerticalSeparatorBinding(rootView);
  }
}
