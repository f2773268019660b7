/*
 * Binds the switch-with-subtitle layout to typed fields. inflate turns the layout into views under
 * a ConstraintLayout root, and bind looks up the switch and its two text views by ID and wraps
 * them with that root. inflate never lets the inflater attach; it adds the root to the parent
 * itself, and only when attachToParent is true, so the one-argument form yields a detached view. A
 * missing child makes bind throw a NullPointerException naming the resource ID.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewSwitchWithSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat swToggle;

  @NonNull
  public final TextView tvToggleSubTitle;

  @NonNull
  public final TextView tvToggleTitle;

  private ViewSwitchWithSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat swToggle, @NonNull TextView tvToggleSubTitle,
      @NonNull TextView tvToggleTitle) {
    this.rootView = rootView;
    this.swToggle = swToggle;
    this.tvToggleSubTitle = tvToggleSubTitle;
    this.tvToggleTitle = tvToggleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchWithSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchWithSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_switch_with_subtitle, parent, false);
    if (attachToParent) {
      // Precondition: parent must not be null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchWithSubtitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its ID for the error.
    int id;
    missingId: {
      id = R.id.swToggle;
      SwitchCompat swToggle = ViewBindings.findChildViewById(rootView, id);
      if (swToggle == null) {
        break missingId;
      }

      id = R.id.tvToggleSubTitle;
      TextView tvToggleSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleSubTitle == null) {
        break missingId;
      }

      id = R.id.tvToggleTitle;
      TextView tvToggleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewSwitchWithSubtitleBinding((ConstraintLayout) rootView, swToggle,
          tvToggleSubTitle, tvToggleTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
