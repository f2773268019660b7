/*
 * Gives typed access to the single TextView inside the view_note layout, one_line_note_text, whose
 * root is a LinearLayout. inflate builds the layout and calls bind. bind performs one lookup and
 * either wraps the result or throws with the missing view's name.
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

public final class ViewNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView oneLineNoteText;

  /**
   * Private, so instances come only from bind, after the note TextView has been found.
   */
  private ViewNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView oneLineNoteText) {
    this.rootView = rootView;
    this.oneLineNoteText = oneLineNoteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root LinearLayout are dropped during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the inflater returns the LinearLayout rather than parent. When attachToParent
    // is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.view_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break always leaves id equal to R.id.one_line_note_text.
    missingId: {
      id = R.id.one_line_note_text;
      // findChildViewById searches the descendants of the root and returns null if no view has
      // this id.
      TextView oneLineNoteText = ViewBindings.findChildViewById(rootView, id);
      if (oneLineNoteText == null) {
        break missingId;
      }

      // The root is cast here and throws ClassCastException if it is not a LinearLayout.
      return new ViewNoteBinding((LinearLayout) rootView, oneLineNoteText);
    }
    // Reached only through a break. This turns id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
