/*
 * Wraps the fragment_scoreboard layout in an object holding typed references to its scoreboard
 * views. inflate builds the tree and hands the root to bind, which resolves each child by id and
 * stops at the first absent one with a NullPointerException that names it. Unlike the other
 * fields, scoreboardLayout is not searched for: it is the root view itself.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class FragmentScoreboardBinding implements ViewBinding {
  /**
   * Always the same object as scoreboardLayout, since bind passes rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayTeamScore;

  @NonNull
  public final LinearLayout baseballScoringContainer;

  @NonNull
  public final TextView ctaTimeStatus;

  @NonNull
  public final TextView homeTeamScore;

  @NonNull
  public final FrameLayout otherStatusContainer;

  @NonNull
  public final TextView outBallStrike;

  /**
   * Has no missing-view check of its own: bind fills it with the cast root, so it always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout scoreboardLayout;

  @NonNull
  public final TextView tbInning;

  @NonNull
  public final TextView timePeriod;

  @NonNull
  public final TextView timer;

  @NonNull
  public final LinearLayout timerPlusText;

  private FragmentScoreboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awayTeamScore, @NonNull LinearLayout baseballScoringContainer,
      @NonNull TextView ctaTimeStatus, @NonNull TextView homeTeamScore,
      @NonNull FrameLayout otherStatusContainer, @NonNull TextView outBallStrike,
      @NonNull LinearLayout scoreboardLayout, @NonNull TextView tbInning,
      @NonNull TextView timePeriod, @NonNull TextView timer,
      @NonNull LinearLayout timerPlusText) {
    this.rootView = rootView;
    this.awayTeamScore = awayTeamScore;
    this.baseballScoringContainer = baseballScoringContainer;
    this.ctaTimeStatus = ctaTimeStatus;
    this.homeTeamScore = homeTeamScore;
    this.otherStatusContainer = otherStatusContainer;
    this.outBallStrike = outBallStrike;
    this.scoreboardLayout = scoreboardLayout;
    this.tbInning = tbInning;
    this.timePeriod = timePeriod;
    this.timer = timer;
    this.timerPlusText = timerPlusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent only so the inflater can build LayoutParams; attaching is done by addView,
   * which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order of the fields. If timer is absent, the lookups from away_team_score
   * through time_period succeed, and the exception then names timer.
   */
  @NonNull
  public static FragmentScoreboardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.away_team_score;
      TextView awayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScore == null) {
        break missingId;
      }

      id = R.id.baseball_scoring_container;
      LinearLayout baseballScoringContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseballScoringContainer == null) {
        break missingId;
      }

      id = R.id.cta_time_status;
      TextView ctaTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ctaTimeStatus == null) {
        break missingId;
      }

      id = R.id.home_team_score;
      TextView homeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScore == null) {
        break missingId;
      }

      id = R.id.other_status_container;
      FrameLayout otherStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherStatusContainer == null) {
        break missingId;
      }

      id = R.id.out_ball_strike;
      TextView outBallStrike = ViewBindings.findChildViewById(rootView, id);
      if (outBallStrike == null) {
        break missingId;
      }

      // findChildViewById cannot return the root, so the root is used directly. Because this cast
      // sits between the out_ball_strike and tb_inning checks, a root that is not a LinearLayout
      // throws ClassCastException here, even when tb_inning is also missing.
      LinearLayout scoreboardLayout = (LinearLayout) rootView;

      id = R.id.tb_inning;
      TextView tbInning = ViewBindings.findChildViewById(rootView, id);
      if (tbInning == null) {
        break missingId;
      }

      id = R.id.time_period;
      TextView timePeriod = ViewBindings.findChildViewById(rootView, id);
      if (timePeriod == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_plus_text;
      LinearLayout timerPlusText = ViewBindings.findChildViewById(rootView, id);
      if (timerPlusText == null) {
        break missingId;
      }

      // Every argument is non-null at this point; rootView is passed twice, once as the root and
      // once as scoreboardLayout.
      return new FragmentScoreboardBinding((LinearLayout) rootView, awayTeamScore,
          baseballScoringContainer, ctaTimeStatus, homeTeamScore, otherStatusContainer,
          outBallStrike, scoreboardLayout, tbInning, timePeriod, timer, timerPlusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
