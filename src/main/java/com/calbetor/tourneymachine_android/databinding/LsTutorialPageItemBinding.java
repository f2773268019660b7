/*
 * Wraps the ls_tutorial_page_item layout, whose LinearLayout root must contain one ImageView with
 * the id tutorial_page. inflate passes the inflated root to bind, and bind either returns the
 * binding or throws a NullPointerException naming that id.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class LsTutorialPageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tutorialPage;

  /**
   * Private; bind is the only caller and has already rejected a null tutorialPage.
   */
  private LsTutorialPageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tutorialPage) {
    this.rootView = rootView;
    this.tutorialPage = tutorialPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LsTutorialPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsTutorialPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ls_tutorial_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LsTutorialPageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With a single id in the block, the error path can only ever report tutorial_page.
    missingId: {
      id = R.id.tutorial_page;
      ImageView tutorialPage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPage == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of the wrong class surfaces as
      // ClassCastException, not as the missing-view error.
      return new LsTutorialPageItemBinding((LinearLayout) rootView, tutorialPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
