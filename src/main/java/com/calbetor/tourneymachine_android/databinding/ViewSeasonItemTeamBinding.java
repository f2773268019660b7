/*
 * Holds a season row for a team: a LinearLayout root with TextViews for a ranking number, season
 * name, subtitle and a right chevron. The inflate overloads feed the inflated row to bind. bind
 * looks up the four children by id in that order and creates the holder only when all are present.
 * Otherwise it throws, naming the first missing id.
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

public final class ViewSeasonItemTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankingNo;

  @NonNull
  public final TextView seasonName;

  @NonNull
  public final TextView seasonSubtitle;

  @NonNull
  public final TextView whiteRightChevron;

  private ViewSeasonItemTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView rankingNo,
      @NonNull TextView seasonName, @NonNull TextView seasonSubtitle,
      @NonNull TextView whiteRightChevron) {
    this.rootView = rootView;
    this.rankingNo = rankingNo;
    this.seasonName = seasonName;
    this.seasonSubtitle = seasonSubtitle;
    this.whiteRightChevron = whiteRightChevron;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeasonItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeasonItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done afterward via addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_season_item_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeasonItemTeamBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the break carries the failing id. For example, a
    // row missing only the subtitle reports the season_subtitle id after the ranking and name
    // lookups succeed.
    missingId: {
      id = R.id.ranking_no;
      TextView rankingNo = ViewBindings.findChildViewById(rootView, id);
      if (rankingNo == null) {
        break missingId;
      }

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

      id = R.id.white_right_chevron;
      TextView whiteRightChevron = ViewBindings.findChildViewById(rootView, id);
      if (whiteRightChevron == null) {
        break missingId;
      }

      // All four views are non-null here. The root cast throws ClassCastException for a
      // non-LinearLayout root.
      return new ViewSeasonItemTeamBinding((LinearLayout) rootView, rankingNo, seasonName,
          seasonSubtitle, whiteRightChevron);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
