/*
 * Wraps the view_note_in_item layout, whose root is a lone TextView with no named children.
 * inflate builds that TextView and passes it to bind, which checks it for null, casts it and
 * stores it as the root.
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

public final class ViewNoteInItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Private, so the only route to an instance is bind, which rejects a null root before calling
   * here.
   */
  private ViewNoteInItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteInItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the TextView root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the inflater returns the TextView rather than parent. If attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_note_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteInItemBinding bind(@NonNull View rootView) {
    // Needed because the cast below accepts null, and nothing else in bind would dereference the
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new ViewNoteInItemBinding((TextView) rootView);
  }
}
