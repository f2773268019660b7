/*
 * Wraps the view_header_in_pages layout, whose root is a single TextView. That same TextView
 * serves as both rootView and headerText. inflate builds the view, and bind only checks and casts
 * it, with no child lookups.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbetor.tourneymachine_android.R;

public final class ViewHeaderInPagesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView headerText;

  /**
   * Receives the same TextView twice, once as rootView and once as headerText.
   */
  private ViewHeaderInPagesBinding(@NonNull TextView rootView, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderInPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderInPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the inflater returns the TextView itself rather than parent. Attaching is then
    // done by hand, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_header_in_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderInPagesBinding bind(@NonNull View rootView) {
    // This check is the only thing that stops a null root. The cast below lets null through, and
    // the constructor stores it without any test.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView headerText = (TextView) rootView;

    return new ViewHeaderInPagesBinding((TextView) rootView, headerText);
  }
}
