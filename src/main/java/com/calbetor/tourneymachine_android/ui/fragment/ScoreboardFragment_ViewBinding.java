/*
 * Binds the views of a scoreboard fragment's layout to the target fragment's fields and wires
 * clicks on some of them to the fragment's handlers. The constructor looks up each view in source
 * by resource id, casts it where a widget type is needed, and assigns it to the target. Clickable
 * views also get a debouncing listener and are kept in the private view fields so unbind can later
 * detach those listeners. Handlers are grouped by role: score taps, baseball controls, the
 * start-time prompt and time-based sport controls. unbind may run once per binding; a second call
 * throws.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

/**
 * @see ScoreboardFragment
 */
public class ScoreboardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; set back to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ScoreboardFragment target;

  /**
   * Each of these view fields holds a view that was given a click listener, kept only so unbind
   * can remove that listener.
   */
  private View view7f0a008c;

  private View view7f0a0209;

  private View view7f0a0475;

  private View view7f0a0347;

  private View view7f0a0144;

  private View view7f0a04a6;

  private View view7f0a04a3;

  private View view7f0a00b3;

  /**
   * Every id looked up here must exist in source, or the Butterknife lookup fails; the quoted
   * descriptions only feed that failure's message.
   */
  public ScoreboardFragment_ViewBinding(ScoreboardFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.away_team_score, "field 'awayTeamScoreTV' and method 'scoreControlClick'");
    target.awayTeamScoreTV = Utils.castView(view, R.id.away_team_score, "field 'awayTeamScoreTV'", TextView.class);
    view7f0a008c = view;
    // Butterknife's debouncing listener suppresses rapid repeat clicks before forwarding to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.scoreControlClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_team_score, "field 'homeTeamScoreTV' and method 'scoreControlClick'");
    target.homeTeamScoreTV = Utils.castView(view, R.id.home_team_score, "field 'homeTeamScoreTV'", TextView.class);
    view7f0a0209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.scoreControlClick(clicked);
      }
    });
    // Views with no click handler are looked up and cast in one step, and no reference is kept
    // here because unbind has no listener to clear.
    target.scoreboardLayout = Utils.findRequiredViewAsType(source, R.id.scoreboard_layout, "field 'scoreboardLayout'", LinearLayout.class);
    target.baseballScoringContainer = Utils.findRequiredViewAsType(source, R.id.baseball_scoring_container, "field 'baseballScoringContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tb_inning, "field 'topBottomInningTV' and method 'baseballControlClick'");
    target.topBottomInningTV = Utils.castView(view, R.id.tb_inning, "field 'topBottomInningTV'", TextView.class);
    view7f0a0475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.baseballControlClick(clicked);
      }
    });
    // The base diamonds stay plain View, so no widget cast is applied.
    target.firstBaseDiamond = Utils.findRequiredView(source, R.id.first_base_sb, "field 'firstBaseDiamond'");
    target.secondBaseDiamond = Utils.findRequiredView(source, R.id.second_base_sb, "field 'secondBaseDiamond'");
    target.thirdBaseDiamond = Utils.findRequiredView(source, R.id.third_base_sb, "field 'thirdBaseDiamond'");
    view = Utils.findRequiredView(source, R.id.out_ball_strike, "field 'outBallStrikeTV' and method 'baseballControlClick'");
    target.outBallStrikeTV = Utils.castView(view, R.id.out_ball_strike, "field 'outBallStrikeTV'", TextView.class);
    view7f0a0347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.baseballControlClick(clicked);
      }
    });
    target.otherStatusContainer = Utils.findRequiredViewAsType(source, R.id.other_status_container, "field 'otherStatusContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cta_time_status, "field 'ctaTimeStatusTV' and method 'startTimeClick'");
    target.ctaTimeStatusTV = Utils.castView(view, R.id.cta_time_status, "field 'ctaTimeStatusTV'", TextView.class);
    view7f0a0144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // startTimeClick takes no argument, so the clicked view is not passed on.
        target.startTimeClick();
      }
    });
    target.timerPlusTextLayout = Utils.findRequiredViewAsType(source, R.id.timer_plus_text, "field 'timerPlusTextLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.timer, "field 'timerTV' and method 'timeBasedSportControlClick'");
    target.timerTV = Utils.castView(view, R.id.timer, "field 'timerTV'", TextView.class);
    view7f0a04a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.timeBasedSportControlClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_period, "field 'timePeriodTV' and method 'timeBasedSportControlClick'");
    target.timePeriodTV = Utils.castView(view, R.id.time_period, "field 'timePeriodTV'", TextView.class);
    view7f0a04a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.timeBasedSportControlClick(clicked);
      }
    });
    // This layout has a click handler but no field, so its reference is stored only for unbind.
    view = Utils.findRequiredView(source, R.id.bases_layout, "method 'baseballControlClick'");
    view7f0a00b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.baseballControlClick(clicked);
      }
    });
  }

  /**
   * Clears the target reference first, then nulls every bound field on the fragment, then detaches
   * each stored listener.
   */
  @Override
  public void unbind() {
    ScoreboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.awayTeamScoreTV = null;
    target.homeTeamScoreTV = null;
    target.scoreboardLayout = null;
    target.baseballScoringContainer = null;
    target.topBottomInningTV = null;
    target.firstBaseDiamond = null;
    target.secondBaseDiamond = null;
    target.thirdBaseDiamond = null;
    target.outBallStrikeTV = null;
    target.otherStatusContainer = null;
    target.ctaTimeStatusTV = null;
    target.timerPlusTextLayout = null;
    target.timerTV = null;
    target.timePeriodTV = null;

    // The anonymous listeners capture the fragment, so clearing them drops the views' path back to
    // it.
    view7f0a008c.setOnClickListener(null);
    view7f0a008c = null;
    view7f0a0209.setOnClickListener(null);
    view7f0a0209 = null;
    view7f0a0475.setOnClickListener(null);
    view7f0a0475 = null;
    view7f0a0347.setOnClickListener(null);
    view7f0a0347 = null;
    view7f0a0144.setOnClickListener(null);
    view7f0a0144 = null;
    view7f0a04a6.setOnClickListener(null);
    view7f0a04a6 = null;
    view7f0a04a3.setOnClickListener(null);
    view7f0a04a3 = null;
    view7f0a00b3.setOnClickListener(null);
    view7f0a00b3 = null;
  }
}
