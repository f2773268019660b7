/*
 * Binds the feature-flags layout, a LinearLayout root holding one FrameLayout container, so
 * callers can reach the container without their own lookups. Both inflate methods end in bind,
 * which throws if the container is absent.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class FragmentFeatureFlagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bind requires, and the only reference into the layout besides the root.
   */
  @NonNull
  public final FrameLayout flagsContainer;

  private FragmentFeatureFlagsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flagsContainer) {
    this.rootView = rootView;
    this.flagsContainer = flagsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureFlagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureFlagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_feature_flags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureFlagsBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.flags_container;
      FrameLayout flagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagsContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is some other layout type, even when flags_container
      // exists.
      return new FragmentFeatureFlagsBinding((LinearLayout) rootView, flagsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // com.calbetor.tourneymachine_android:id/flags_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
