/*
 * Holds a season row with a star icon: a LinearLayout root with TextViews for the season name,
 * subtitle and star. inflate builds the row and hands it to bind. bind resolves the three children
 * by id in that order. It returns the holder when all are found and otherwise throws with the
 * first missing id's name.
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

public final class ViewSeasonItemThomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seasonName;

  @NonNull
  public final TextView seasonSubtitle;

  @NonNull
  public final TextView starIcon;

  private ViewSeasonItemThomeBinding(@NonNull LinearLayout rootView, @NonNull TextView seasonName,
      @NonNull TextView seasonSubtitle, @NonNull TextView starIcon) {
    this.rootView = rootView;
    this.seasonName = seasonName;
    this.seasonSubtitle = seasonSubtitle;
    this.starIcon = starIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeasonItemThomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeasonItemThomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView runs afterward when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_season_item_thome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeasonItemThomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to the shared error path with id still set. For
    // example, a missing star alone reports the star_icon id after the name and subtitle succeed.
    missingId: {
      id = R.id.season_name;
      TextView seasonName = ViewBindings.findChildViewById(rootView, id);
      if (seasonName == null) {
        break missingId;
      }

      id = R.id.season_subtitle;
      TextView seasonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (seasonSubtitle == null) {
        break missingId;
      }

      id = R.id.star_icon;
      TextView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      // Reached only once all three views are found. The cast requires a LinearLayout root.
      return new ViewSeasonItemThomeBinding((LinearLayout) rootView, seasonName, seasonSubtitle,
          starIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
