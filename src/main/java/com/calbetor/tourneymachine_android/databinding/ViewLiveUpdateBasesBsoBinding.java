/*
 * Has the same structure and the same two IDs as ViewLiveUpdateBasesBso1rBinding but inflates
 * view_live_update_bases_bso. The layout is inflated into a required parent that then serves as
 * the root. bind finds the ball-strike-out text view and the bases layout there, returning a
 * binding or throwing with the first missing ID.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewLiveUpdateBasesBsoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ballStrikeOut;

  @NonNull
  public final LinearLayout basesBsoLayout;

  private ViewLiveUpdateBasesBsoBinding(@NonNull View rootView, @NonNull TextView ballStrikeOut,
      @NonNull LinearLayout basesBsoLayout) {
    this.rootView = rootView;
    this.ballStrikeOut = ballStrikeOut;
    this.basesBsoLayout = basesBsoLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUpdateBasesBsoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message parent, before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the layout's views to parent and discards the inflater's return value. bind is
    // then called on parent, which becomes the root.
    inflater.inflate(R.layout.view_live_update_bases_bso, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLiveUpdateBasesBsoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ball_strike_out;
      // The lookup searches all of parent's descendants, not only the views just inflated. A
      // wrong-class match throws ClassCastException on assignment.
      TextView ballStrikeOut = ViewBindings.findChildViewById(rootView, id);
      if (ballStrikeOut == null) {
        break missingId;
      }

      id = R.id.bases_bso_layout;
      LinearLayout basesBsoLayout = ViewBindings.findChildViewById(rootView, id);
      if (basesBsoLayout == null) {
        break missingId;
      }

      // No root cast is done, because rootView is typed as View and is stored as given.
      return new ViewLiveUpdateBasesBsoBinding(rootView, ballStrikeOut, basesBsoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
