/*
 * Binds the fragment_places layout, a FrameLayout root, to fields for a LinearLayout, the
 * map_container FrameLayout, a ComposeView and a TextView. bind checks the ids in order and throws
 * on the first missing one. fragmentMainLayout is not looked up but is the root itself.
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

public final class FragmentPlacesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout complexLL;

  /**
   * Refers to the same object as rootView; both come from casting the root to FrameLayout.
   */
  @NonNull
  public final FrameLayout fragmentMainLayout;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ComposeView placesAdLayout;

  @NonNull
  public final TextView sponsorPinsHelp;

  private FragmentPlacesBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout complexLL,
      @NonNull FrameLayout fragmentMainLayout, @NonNull FrameLayout mapContainer,
      @NonNull ComposeView placesAdLayout, @NonNull TextView sponsorPinsHelp) {
    this.rootView = rootView;
    this.complexLL = complexLL;
    this.fragmentMainLayout = fragmentMainLayout;
    this.mapContainer = mapContainer;
    this.placesAdLayout = placesAdLayout;
    this.sponsorPinsHelp = sponsorPinsHelp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with addView below doing any attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlacesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.complexLL;
      LinearLayout complexLL = ViewBindings.findChildViewById(rootView, id);
      if (complexLL == null) {
        break missingId;
      }

      // This cast comes after the complexLL lookup, so a missing complexLL is reported even when
      // the root has the wrong type; otherwise a non-FrameLayout root throws ClassCastException
      // here.
      FrameLayout fragmentMainLayout = (FrameLayout) rootView;

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.placesAdLayout;
      ComposeView placesAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (placesAdLayout == null) {
        break missingId;
      }

      id = R.id.sponsor_pins_help;
      TextView sponsorPinsHelp = ViewBindings.findChildViewById(rootView, id);
      if (sponsorPinsHelp == null) {
        break missingId;
      }

      // The root is cast a second time, so fragmentMainLayout and rootView end up as the same
      // reference.
      return new FragmentPlacesBinding((FrameLayout) rootView, complexLL, fragmentMainLayout,
          mapContainer, placesAdLayout, sponsorPinsHelp);
    }
    // id still holds the lookup that failed, so the message names that view; the
    // fragmentMainLayout step never changes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
