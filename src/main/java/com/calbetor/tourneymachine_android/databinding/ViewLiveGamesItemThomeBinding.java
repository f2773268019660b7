/*
 * Binds the live games item layout, a LinearLayout root holding a sport icon text view and a right
 * chevron text view. The two views are found by ID in that order. bind returns a binding only when
 * both exist, and otherwise throws with the resource name of the first one missing. Both inflate
 * overloads reach bind after inflating the layout detached from any parent.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewLiveGamesItemThomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveGameSportIcon;

  @NonNull
  public final TextView whiteRightChevron;

  private ViewLiveGamesItemThomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveGameSportIcon, @NonNull TextView whiteRightChevron) {
    this.rootView = rootView;
    this.liveGameSportIcon = liveGameSportIcon;
    this.whiteRightChevron = whiteRightChevron;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveGamesItemThomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveGamesItemThomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view. addView below does the attaching and needs a non-null parent when asked to.
    View root = inflater.inflate(R.layout.view_live_games_item_thome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveGamesItemThomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.live_game_sport_icon;
      // If the sport icon is missing, the chevron lookup is skipped and the error names
      // live_game_sport_icon.
      TextView liveGameSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveGameSportIcon == null) {
        break missingId;
      }

      id = R.id.white_right_chevron;
      TextView whiteRightChevron = ViewBindings.findChildViewById(rootView, id);
      if (whiteRightChevron == null) {
        break missingId;
      }

      // The root cast happens only after both children are found. A root that is not a
      // LinearLayout therefore throws ClassCastException, not the missing-ID exception.
      return new ViewLiveGamesItemThomeBinding((LinearLayout) rootView, liveGameSportIcon,
          whiteRightChevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
