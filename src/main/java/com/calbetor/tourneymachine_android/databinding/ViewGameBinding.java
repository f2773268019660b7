/*
 * Binds the game card layout, whose root is the custom GameView, to thirteen required children
 * covering teams, ranks, scores, time, location, a live video image and a footer. bind checks them
 * in declaration order and stops at the first one missing, throwing a NullPointerException with
 * its resource name. A binding is only built once every child has been found and the root has been
 * cast.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.GameView;

public final class ViewGameBinding implements ViewBinding {
  @NonNull
  private final GameView rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ConstraintLayout gameFooterLayout;

  @NonNull
  public final ImageView liveVideoStatusImg;

  @NonNull
  public final TextView location;

  /**
   * Declared as a plain View, so any view type at separator satisfies bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView subgameScore;

  @NonNull
  public final TextView team1Name;

  @NonNull
  public final TextView team1Rank;

  @NonNull
  public final TextView team1Score;

  @NonNull
  public final TextView team2Name;

  @NonNull
  public final TextView team2Rank;

  @NonNull
  public final TextView team2Score;

  /**
   * Unlike teams one and two, team three has only a name view here, with no rank or score.
   */
  @NonNull
  public final TextView team3Name;

  /**
   * Private; bind supplies every argument only after all thirteen lookups returned non-null.
   */
  private ViewGameBinding(@NonNull GameView rootView, @NonNull TextView dateTime,
      @NonNull ConstraintLayout gameFooterLayout, @NonNull ImageView liveVideoStatusImg,
      @NonNull TextView location, @NonNull View separator, @NonNull TextView subgameScore,
      @NonNull TextView team1Name, @NonNull TextView team1Rank, @NonNull TextView team1Score,
      @NonNull TextView team2Name, @NonNull TextView team2Rank, @NonNull TextView team2Score,
      @NonNull TextView team3Name) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.gameFooterLayout = gameFooterLayout;
    this.liveVideoStatusImg = liveVideoStatusImg;
    this.location = location;
    this.separator = separator;
    this.subgameScore = subgameScore;
    this.team1Name = team1Name;
    this.team1Rank = team1Rank;
    this.team1Score = team1Score;
    this.team2Name = team2Name;
    this.team2Rank = team2Rank;
    this.team2Score = team2Score;
    this.team3Name = team3Name;
  }

  @Override
  @NonNull
  public GameView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always detached, with parent used for layout parameters only. attachToParent true
   * then adds the root by hand and so needs a non-null parent.
   */
  @NonNull
  public static ViewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameBinding bind(@NonNull View rootView) {
    // Records the id about to be looked up; after a break it identifies the failing view for the
    // message below.
    int id;
    missingId: {
      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.game_footer_layout;
      ConstraintLayout gameFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameFooterLayout == null) {
        break missingId;
      }

      id = R.id.live_video_status_img;
      ImageView liveVideoStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoStatusImg == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.separator;
      // The separator lookup accepts any View subclass, so it can fail only by absence, not by
      // type.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subgame_score;
      TextView subgameScore = ViewBindings.findChildViewById(rootView, id);
      if (subgameScore == null) {
        break missingId;
      }

      id = R.id.team1_name;
      TextView team1Name = ViewBindings.findChildViewById(rootView, id);
      if (team1Name == null) {
        break missingId;
      }

      id = R.id.team1_rank;
      TextView team1Rank = ViewBindings.findChildViewById(rootView, id);
      if (team1Rank == null) {
        break missingId;
      }

      id = R.id.team1_score;
      TextView team1Score = ViewBindings.findChildViewById(rootView, id);
      if (team1Score == null) {
        break missingId;
      }

      id = R.id.team2_name;
      TextView team2Name = ViewBindings.findChildViewById(rootView, id);
      if (team2Name == null) {
        break missingId;
      }

      id = R.id.team2_rank;
      TextView team2Rank = ViewBindings.findChildViewById(rootView, id);
      if (team2Rank == null) {
        break missingId;
      }

      id = R.id.team2_score;
      TextView team2Score = ViewBindings.findChildViewById(rootView, id);
      if (team2Score == null) {
        break missingId;
      }

      id = R.id.team3_name;
      TextView team3Name = ViewBindings.findChildViewById(rootView, id);
      if (team3Name == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to GameView is the last check, so a
      // layout with all children but a different root type throws ClassCastException here.
      return new ViewGameBinding((GameView) rootView, dateTime, gameFooterLayout, liveVideoStatusImg,
          location, separator, subgameScore, team1Name, team1Rank, team1Score, team2Name, team2Rank,
          team2Score, team3Name);
    }
    // Example: if team2_rank is missing, the ten earlier lookups pass and id is R.id.team2_rank
    // when the break happens. The message names team2_rank even if team2_score and team3_name are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
