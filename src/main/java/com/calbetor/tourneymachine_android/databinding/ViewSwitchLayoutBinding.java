/*
 * Binds a two-button switch: a LinearLayout root holding a left and a right TextView. The inflate
 * overloads inflate the layout and pass it to bind. bind finds both children by id, left first,
 * and either returns the holder or throws naming the missing one.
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

public final class ViewSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftSwitchButton;

  @NonNull
  public final TextView rightSwitchButton;

  private ViewSwitchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftSwitchButton, @NonNull TextView rightSwitchButton) {
    this.rootView = rootView;
    this.leftSwitchButton = leftSwitchButton;
    this.rightSwitchButton = rightSwitchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the switch is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below through addView when
    // requested and then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The left button is checked first, so if both are missing the exception names only the left
    // id.
    missingId: {
      id = R.id.left_switch_button;
      TextView leftSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (leftSwitchButton == null) {
        break missingId;
      }

      id = R.id.right_switch_button;
      TextView rightSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (rightSwitchButton == null) {
        break missingId;
      }

      // Both buttons are non-null here. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ViewSwitchLayoutBinding((LinearLayout) rootView, leftSwitchButton,
          rightSwitchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
