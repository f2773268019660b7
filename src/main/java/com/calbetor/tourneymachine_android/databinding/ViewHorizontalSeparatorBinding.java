/*
 * Wraps the view_horizontal_separator layout, which exposes no child views, only its root View.
 * inflate builds that view and passes it to bind, and bind checks it for null before wrapping it.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbetor.tourneymachine_android.R;

public final class ViewHorizontalSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected a null
   * root.
   */
  private ViewHorizontalSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, any layout_* attributes on the root, such as its size, are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the inflater returns the root rather than parent. If attachToParent is true,
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_horizontal_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalSeparatorBinding bind(@NonNull View rootView) {
    // No cast or lookup follows, so without this check a null root would be stored and getRoot
    // would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHorizontalSeparatorBinding(rootView);
  }
}
