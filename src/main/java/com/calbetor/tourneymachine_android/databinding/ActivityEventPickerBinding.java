/*
 * Gives typed access to the views of the activity_event_picker layout. Both inflate overloads
 * create the view tree and pass it to bind, which looks up the fragment container by id, casts the
 * root to ConstraintLayout and builds the binding. A missing child ends in a NullPointerException
 * naming its resource. Callers use getRoot as the content view and reach the container through the
 * public field.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ActivityEventPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentEventPicker;

  private ActivityEventPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentEventPicker) {
    this.rootView = rootView;
    this.navHostFragmentEventPicker = navHostFragmentEventPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; the view is attached in the next step
    // instead, so with attachToParent true a null parent throws.
    View root = inflater.inflate(R.layout.activity_event_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_event_picker;
      FragmentContainerView navHostFragmentEventPicker = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentEventPicker == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityEventPickerBinding((ConstraintLayout) rootView, navHostFragmentEventPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
