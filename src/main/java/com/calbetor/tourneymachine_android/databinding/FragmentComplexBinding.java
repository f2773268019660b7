/*
 * Gives typed access to the views of the fragment_complex layout: a FrameLayout root holding a
 * ComposeView, two LinearLayouts and three TextViews. bind looks up those six children by id in
 * field order and stops at the first one missing, throwing a NullPointerException that names it.
 * Otherwise it casts the root and builds the binding. The root is stored both as rootView and as
 * fragmentMainLayout, so the two refer to the same object.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class FragmentComplexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ComposeView inside the layout tree, found by id like the other children, so a layout without
   * it fails bind.
   */
  @NonNull
  public final ComposeView complexAdLayout;

  @NonNull
  public final FrameLayout fragmentMainLayout;

  @NonNull
  public final LinearLayout llComplexDirection;

  @NonNull
  public final LinearLayout llFacility;

  @NonNull
  public final TextView tvComplexAddress;

  @NonNull
  public final TextView tvComplexCityStateZip;

  @NonNull
  public final TextView tvComplexName;

  private FragmentComplexBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView complexAdLayout, @NonNull FrameLayout fragmentMainLayout,
      @NonNull LinearLayout llComplexDirection, @NonNull LinearLayout llFacility,
      @NonNull TextView tvComplexAddress, @NonNull TextView tvComplexCityStateZip,
      @NonNull TextView tvComplexName) {
    this.rootView = rootView;
    this.complexAdLayout = complexAdLayout;
    this.fragmentMainLayout = fragmentMainLayout;
    this.llComplexDirection = llComplexDirection;
    this.llFacility = llFacility;
    this.tvComplexAddress = tvComplexAddress;
    this.tvComplexCityStateZip = tvComplexCityStateZip;
    this.tvComplexName = tvComplexName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView step below attaches the view and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_complex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.complexAdLayout;
      ComposeView complexAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (complexAdLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup; this cast runs after complexAdLayout is found, so a
      // missing complexAdLayout is reported even when the root type is also wrong.
      FrameLayout fragmentMainLayout = (FrameLayout) rootView;

      id = R.id.llComplexDirection;
      LinearLayout llComplexDirection = ViewBindings.findChildViewById(rootView, id);
      if (llComplexDirection == null) {
        break missingId;
      }

      id = R.id.llFacility;
      LinearLayout llFacility = ViewBindings.findChildViewById(rootView, id);
      if (llFacility == null) {
        break missingId;
      }

      // Example: if tvComplexAddress and tvComplexName are both absent, the failure is reported
      // for tvComplexAddress because it is looked up first and the search stops there.
      id = R.id.tvComplexAddress;
      TextView tvComplexAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvComplexAddress == null) {
        break missingId;
      }

      id = R.id.tvComplexCityStateZip;
      TextView tvComplexCityStateZip = ViewBindings.findChildViewById(rootView, id);
      if (tvComplexCityStateZip == null) {
        break missingId;
      }

      id = R.id.tvComplexName;
      TextView tvComplexName = ViewBindings.findChildViewById(rootView, id);
      if (tvComplexName == null) {
        break missingId;
      }

      return new FragmentComplexBinding((FrameLayout) rootView, complexAdLayout,
          fragmentMainLayout, llComplexDirection, llFacility, tvComplexAddress,
          tvComplexCityStateZip, tvComplexName);
    }
    // getResourceName turns the stored numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
