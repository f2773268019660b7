/*
 * Wraps a game-header layout: a LinearLayout root holding five TextViews for a date, two team
 * labels and two scores. Each view is exposed as a final field. Callers either inflate the layout
 * through an inflate overload or pass an existing view to bind. Both paths end in bind, which
 * looks up each child by id and builds the holder only when all five are found. A missing child
 * ends the lookups and raises a NullPointerException naming that id.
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

public final class ViewPcGameHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pitchCountDate;

  @NonNull
  public final TextView pitchCountScoreTeam1;

  @NonNull
  public final TextView pitchCountScoreTeam2;

  @NonNull
  public final TextView pitchCountTeam1;

  @NonNull
  public final TextView pitchCountTeam2;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ViewPcGameHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView pitchCountDate,
      @NonNull TextView pitchCountScoreTeam1, @NonNull TextView pitchCountScoreTeam2,
      @NonNull TextView pitchCountTeam1, @NonNull TextView pitchCountTeam2) {
    this.rootView = rootView;
    this.pitchCountDate = pitchCountDate;
    this.pitchCountScoreTeam1 = pitchCountScoreTeam1;
    this.pitchCountScoreTeam2 = pitchCountScoreTeam2;
    this.pitchCountTeam1 = pitchCountTeam1;
    this.pitchCountTeam2 = pitchCountTeam2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPcGameHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPcGameHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_pc_game_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPcGameHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so on a break id holds the first one not found.
    // For example, if both scores are missing, only the team 1 score id is reported.
    missingId: {
      id = R.id.pitch_count_date;
      TextView pitchCountDate = ViewBindings.findChildViewById(rootView, id);
      if (pitchCountDate == null) {
        break missingId;
      }

      id = R.id.pitch_count_score_team_1;
      TextView pitchCountScoreTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (pitchCountScoreTeam1 == null) {
        break missingId;
      }

      id = R.id.pitch_count_score_team_2;
      TextView pitchCountScoreTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (pitchCountScoreTeam2 == null) {
        break missingId;
      }

      id = R.id.pitch_count_team_1;
      TextView pitchCountTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (pitchCountTeam1 == null) {
        break missingId;
      }

      id = R.id.pitch_count_team_2;
      TextView pitchCountTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (pitchCountTeam2 == null) {
        break missingId;
      }

      // Reached only after all five lookups return views. The cast requires the layout's root to
      // be a LinearLayout, otherwise it throws ClassCastException here.
      return new ViewPcGameHeaderBinding((LinearLayout) rootView, pitchCountDate,
          pitchCountScoreTeam1, pitchCountScoreTeam2, pitchCountTeam1, pitchCountTeam2);
    }
    // Turns the numeric id into its resource name, so the exception message names the layout id
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
