/*
 * Gives typed access to the view_home_toolbar layout, whose root is an AppBarLayout. inflate
 * builds the layout and calls bind, and bind can also wrap an existing tree. bind uses the root as
 * homeToolbar, then requires three children in order: the logo, the title and the Toolbar. If one
 * is missing, it throws with that child's resource name; otherwise it builds the instance. getRoot
 * and homeToolbar return the same AppBarLayout.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calbetor.tourneymachine_android.R;

public final class ViewHomeToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Holds the same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final AppBarLayout homeToolbar;

  @NonNull
  public final ImageView homeToolbarLogo;

  @NonNull
  public final TextView homeToolbarTitle;

  /**
   * This is the androidx appcompat Toolbar. If the view with this id is of another class, bind
   * throws ClassCastException rather than NullPointerException.
   */
  @NonNull
  public final Toolbar toolbar;

  private ViewHomeToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout homeToolbar, @NonNull ImageView homeToolbarLogo,
      @NonNull TextView homeToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.homeToolbar = homeToolbar;
    this.homeToolbarLogo = homeToolbarLogo;
    this.homeToolbarTitle = homeToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the inflater returns the AppBarLayout, not parent, which is the view bind
    // expects. When attaching is requested, the view is added by hand on the next lines, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_home_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break leaves it on the failed view. For example, if
    // home_toolbar_title is missing, the message names home_toolbar_title and the toolbar lookup
    // never runs.
    missingId: {
      // Throws ClassCastException if the layout root is not an AppBarLayout.
      AppBarLayout homeToolbar = (AppBarLayout) rootView;

      id = R.id.home_toolbar_logo;
      // findChildViewById searches only the descendants of the root, so the root's own id would
      // never match here.
      ImageView homeToolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarLogo == null) {
        break missingId;
      }

      id = R.id.home_toolbar_title;
      TextView homeToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewHomeToolbarBinding((AppBarLayout) rootView, homeToolbar, homeToolbarLogo,
          homeToolbarTitle, toolbar);
    }
    // Reached only through a break. getResourceName converts id into its readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
