/*
 * Binds the pool standings layout: inflate builds R.layout.view_poolstandings, and bind finds the
 * poolHeader TextView and stores the root, cast to PoolStandingsView, both as rootView and as
 * poolStandingTableLayout.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.PoolStandingsView;

public final class ViewPoolstandingsBinding implements ViewBinding {
  @NonNull
  private final PoolStandingsView rootView;

  @NonNull
  public final TextView poolHeader;

  /**
   * Same object as rootView; there is no separate table child.
   */
  @NonNull
  public final PoolStandingsView poolStandingTableLayout;

  private ViewPoolstandingsBinding(@NonNull PoolStandingsView rootView,
      @NonNull TextView poolHeader, @NonNull PoolStandingsView poolStandingTableLayout) {
    this.rootView = rootView;
    this.poolHeader = poolHeader;
    this.poolStandingTableLayout = poolStandingTableLayout;
  }

  @Override
  @NonNull
  public PoolStandingsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPoolstandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPoolstandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root itself; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.view_poolstandings, parent, false);
    // A true value needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPoolstandingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // poolHeader is the only lookup, so any break leaves id at R.id.poolHeader.
    missingId: {
      id = R.id.poolHeader;
      TextView poolHeader = ViewBindings.findChildViewById(rootView, id);
      if (poolHeader == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it; throws ClassCastException if the root is not
      // a PoolStandingsView.
      PoolStandingsView poolStandingTableLayout = (PoolStandingsView) rootView;

      return new ViewPoolstandingsBinding((PoolStandingsView) rootView, poolHeader,
          poolStandingTableLayout);
    }
    // Only runs when poolHeader was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
