/*
 * Binds a bases and ball-strike-out layout that is inflated straight into a caller-supplied
 * parent, so the parent itself becomes the root. There is a single inflate overload, and it
 * requires a parent. bind then looks up the ball-strike-out text view and the bases layout under
 * that parent, in that order, and throws naming the first one missing.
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

public final class ViewLiveUpdateBasesBso1rBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ballStrikeOut;

  @NonNull
  public final LinearLayout basesBsoLayout;

  private ViewLiveUpdateBasesBso1rBinding(@NonNull View rootView,
      @NonNull TextView ballStrikeOut, @NonNull LinearLayout basesBsoLayout) {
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
  public static ViewLiveUpdateBasesBso1rBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here, with the message parent, before the
    // inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent. bind then receives parent, so
    // getRoot returns the caller's view rather than one created here.
    inflater.inflate(R.layout.view_live_update_bases_bso_1r, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLiveUpdateBasesBso1rBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ball_strike_out;
      // The search covers every view under the given root, including views that were already there
      // before this layout was inflated.
      TextView ballStrikeOut = ViewBindings.findChildViewById(rootView, id);
      if (ballStrikeOut == null) {
        break missingId;
      }

      id = R.id.bases_bso_layout;
      LinearLayout basesBsoLayout = ViewBindings.findChildViewById(rootView, id);
      if (basesBsoLayout == null) {
        break missingId;
      }

      // The root is kept as a plain View without a cast, so any view type can serve as the root.
      return new ViewLiveUpdateBasesBso1rBinding(rootView, ballStrikeOut, basesBsoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
