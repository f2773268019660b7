/*
 * Binds the layout that places a banner AdView above the tab bar and exposes that AdView as a
 * field. bind performs one ID lookup. It returns a binding with a LinearLayout root, or throws
 * naming banner_ad when that view is absent.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.calbetor.tourneymachine_android.R;

public final class ViewGoogleadAboveTabbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView bannerAd;

  private ViewGoogleadAboveTabbarBinding(@NonNull LinearLayout rootView,
      @NonNull AdView bannerAd) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoogleadAboveTabbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoogleadAboveTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters. addView
    // below attaches when asked and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.view_googlead_above_tabbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoogleadAboveTabbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.banner_ad;
      // The assignment casts the found view to AdView, so a view with this ID but of a different
      // class throws ClassCastException.
      AdView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // The root is cast only here, after the ad lookup succeeds. A non-LinearLayout root
      // therefore fails with ClassCastException, not with the missing-ID message.
      return new ViewGoogleadAboveTabbarBinding((LinearLayout) rootView, bannerAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
