/*
 * Built once per inflated layout, after the base editor binding. The constructor looks up each id
 * in source, stores typed views on the fragment, and gives clickable views debounced listeners
 * that call the fragment. It keeps those clickable views in its own fields so that unbind can
 * clear the fragment's fields, remove every listener it set, and then let the base class release
 * its own. After unbind the object is spent, and a new view needs a new binding.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

/**
 * Binds the time-based sports editor's views and click handlers to an OtherSportsEditorFragment,
 * after the base editor's, and releases them again in unbind(). Every view looked up here must
 * exist in the inflated layout, or binding fails.
 */
public class OtherSportsEditorFragment_ViewBinding extends BaseEditorFragment_ViewBinding {
  /**
   * Non-null means bound. unbind sets it to null and uses that to refuse a second call.
   */
  private OtherSportsEditorFragment target;
  /**
   * Views that received a listener, kept only so unbind can remove it, since several of them are
   * not stored on the fragment. Views bound only as fields have no slot here.
   */
  private View view_time_in_editor;
  private View view_pause_play_button;
  private View view_selected_period;
  private View view_period_in_editor;
  private View view_away_team_score_inc;
  private View view_away_team_score_dec;
  private View view_home_team_score_inc;
  private View view_home_team_score_dec;
  private View view_number_0;
  private View view_number_1;
  private View view_number_2;
  private View view_number_3;
  private View view_number_4;
  private View view_number_5;
  private View view_number_6;
  private View view_number_7;
  private View view_number_8;
  private View view_number_9;
  private View view_keypad_back_space;
  private View view_cancel_button;
  private View view_revert_button;
  private View view_accept_button;
  private View view_period_minus_sign;
  private View view_period_plus_sign;
  private View view_period_halftime;
  private View view_period_pregame;
  private View view_period_overtime;
  private View view_period_end_game;
  private View view_adjust_button_text_view;

  /**
   * Must run on the main thread. By the time it returns, every required id has been found or an
   * exception has been thrown.
   */
  @UiThread
  public OtherSportsEditorFragment_ViewBinding(final OtherSportsEditorFragment target, View source) {
    // The base binding runs first, so its views are bound before these, and a lookup failure there
    // stops this binding before it starts.
    super(target, source);

    this.target = target;

    // One local is reused for each lookup, and every value is copied to a field before the next
    // lookup overwrites it.
    View view;
    // Throws IllegalStateException naming this description if the id is absent from source, so a
    // layout without the view fails here rather than later with a null.
    view = Utils.findRequiredView(source, R.id.time_in_editor, "field 'timeInEditorTV' and method 'timeInEditorClick'");
    // castView checks the type and throws, naming the field, if the view is not a TextView.
    target.timeInEditorTV = Utils.castView(view, R.id.time_in_editor, "field 'timeInEditorTV'", TextView.class);
    // The same View serves as both the fragment's field and this slot: unbind clears the field and
    // removes the listener through the slot.
    view_time_in_editor = view;
    // Butterknife's debouncing listener ignores clicks on any debounced view after one is handled,
    // until the main thread takes a later turn, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeInEditorClick();
      }
    });
    // The field and the click method share the name pausePlayButtonTV: the field holds the view,
    // and the method handles the tap.
    view = Utils.findRequiredView(source, R.id.pause_play_button, "field 'pausePlayButtonTV' and method 'pausePlayButtonTV'");
    target.pausePlayButtonTV = Utils.castView(view, R.id.pause_play_button, "field 'pausePlayButtonTV'", TextView.class);
    view_pause_play_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pausePlayButtonTV();
      }
    });
    // selected_period and period_in_editor are distinct views bound to distinct handlers, and both
    // also become fragment fields.
    view = Utils.findRequiredView(source, R.id.selected_period, "field 'selectedPeriodTV' and method 'selectedPeriodClick'");
    target.selectedPeriodTV = Utils.castView(view, R.id.selected_period, "field 'selectedPeriodTV'", TextView.class);
    view_selected_period = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectedPeriodClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.period_in_editor, "field 'periodInEditorTV' and method 'periodInEditorClick'");
    target.periodInEditorTV = Utils.castView(view, R.id.period_in_editor, "field 'periodInEditorTV'", TextView.class);
    view_period_in_editor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.periodInEditorClick();
      }
    });
    // These layouts are bound only as typed fields, with no listener, so they have no slot and
    // nothing to remove in unbind.
    target.keypadLayout = Utils.findRequiredViewAsType(source, R.id.keypad_layout, "field 'keypadLayout'", LinearLayout.class);
    target.keypadButtons = Utils.findRequiredViewAsType(source, R.id.keypad_buttons, "field 'keypadButtons'", LinearLayout.class);
    target.timeControlButtonsLayout = Utils.findRequiredViewAsType(source, R.id.play_control_buttons, "field 'timeControlButtonsLayout'", LinearLayout.class);
    target.periodSelectorLayout = Utils.findRequiredViewAsType(source, R.id.period_selector, "field 'periodSelectorLayout'", LinearLayout.class);
    // All four score buttons share one handler and pass the tapped view, so the fragment tells
    // them apart by its id. A new score button needs its own lookup and listener here.
    view = Utils.findRequiredView(source, R.id.away_team_score_inc, "method 'teamScoreIncDecClick'");
    view_away_team_score_inc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teamScoreIncDecClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.away_team_score_dec, "method 'teamScoreIncDecClick'");
    view_away_team_score_dec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teamScoreIncDecClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_team_score_inc, "method 'teamScoreIncDecClick'");
    view_home_team_score_inc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teamScoreIncDecClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_team_score_dec, "method 'teamScoreIncDecClick'");
    view_home_team_score_dec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teamScoreIncDecClick(p0);
      }
    });
    // The ten digit keys likewise share keypadNumberClick and pass the tapped view. No digit is
    // passed, so the handler must work it out from the view.
    view = Utils.findRequiredView(source, R.id.number_0, "method 'keypadNumberClick'");
    view_number_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keypadNumberClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_1, "method 'keypadNumberClick'");
    view_number_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keypadNumberClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_2, "method 'keypadNumberClick'");
    view_number_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keypadNumberClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_3, "method 'keypadNumberClick'");
    view_number_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keypadNumberClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_4, "method 'keypadNumberClick'");
    view_number_4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keypadNumberClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_5, "method 'keypadNumberClick'");
    view_number_5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keypadNumberClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_6, "method 'keypadNumberClick'");
    view_number_6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keypadNumberClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_7, "method 'keypadNumberClick'");
    view_number_7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keypadNumberClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_8, "method 'keypadNumberClick'");
    view_number_8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keypadNumberClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_9, "method 'keypadNumberClick'");
    view_number_9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keypadNumberClick(p0);
      }
    });
    // Backspace, cancel, revert and accept take no view argument, since each has its own handler.
    view = Utils.findRequiredView(source, R.id.keypad_back_space, "method 'keypadBackClick'");
    view_keypad_back_space = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keypadBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'cancelKeypadClick'");
    view_cancel_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelKeypadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.revert_button, "method 'revertKeypadClick'");
    view_revert_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.revertKeypadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_button, "method 'acceptKeypadClick'");
    view_accept_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptKeypadClick();
      }
    });
    // Plus and minus are bound to separate no-argument handlers, so unlike the digit keys they
    // need no view to tell them apart.
    view = Utils.findRequiredView(source, R.id.period_minus_sign, "method 'periodMinusSignClick'");
    view_period_minus_sign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.periodMinusSignClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.period_plus_sign, "method 'periodPlusSignClick'");
    view_period_plus_sign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.periodPlusSignClick();
      }
    });
    // The four period-stage buttons share acceptPeriodStageClick and pass the tapped view, as the
    // score buttons do.
    view = Utils.findRequiredView(source, R.id.period_halftime, "method 'acceptPeriodStageClick'");
    view_period_halftime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptPeriodStageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.period_pregame, "method 'acceptPeriodStageClick'");
    view_period_pregame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptPeriodStageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.period_overtime, "method 'acceptPeriodStageClick'");
    view_period_overtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptPeriodStageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.period_end_game, "method 'acceptPeriodStageClick'");
    view_period_end_game = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptPeriodStageClick(p0);
      }
    });
    // The adjust text view is not stored on the fragment, so this slot is the only reference the
    // binding keeps to it.
    view = Utils.findRequiredView(source, R.id.adjust_button_text_view, "method 'adjustButtonTVClick'");
    view_adjust_button_text_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adjustButtonTVClick();
      }
    });
  }

  /**
   * Must be called only once; afterwards, nothing this class set remains on the fragment or on its
   * views.
   */
  @Override
  public void unbind() {
    // The field is read once, so the check and the clearing below act on the same fragment.
    OtherSportsEditorFragment target = this.target;
    // A second call finds target null and throws, instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the fields this class set; the base class clears its own in super.unbind.
    target.timeInEditorTV = null;
    target.pausePlayButtonTV = null;
    target.selectedPeriodTV = null;
    target.periodInEditorTV = null;
    target.keypadLayout = null;
    target.keypadButtons = null;
    target.timeControlButtonsLayout = null;
    target.periodSelectorLayout = null;

    // Each listener is removed before its slot is dropped, because the anonymous listener captures
    // the fragment and would otherwise keep it reachable from the view.
    view_time_in_editor.setOnClickListener(null);
    view_time_in_editor = null;
    view_pause_play_button.setOnClickListener(null);
    view_pause_play_button = null;
    view_selected_period.setOnClickListener(null);
    view_selected_period = null;
    view_period_in_editor.setOnClickListener(null);
    view_period_in_editor = null;
    view_away_team_score_inc.setOnClickListener(null);
    view_away_team_score_inc = null;
    view_away_team_score_dec.setOnClickListener(null);
    view_away_team_score_dec = null;
    view_home_team_score_inc.setOnClickListener(null);
    view_home_team_score_inc = null;
    view_home_team_score_dec.setOnClickListener(null);
    view_home_team_score_dec = null;
    view_number_0.setOnClickListener(null);
    view_number_0 = null;
    view_number_1.setOnClickListener(null);
    view_number_1 = null;
    view_number_2.setOnClickListener(null);
    view_number_2 = null;
    view_number_3.setOnClickListener(null);
    view_number_3 = null;
    view_number_4.setOnClickListener(null);
    view_number_4 = null;
    view_number_5.setOnClickListener(null);
    view_number_5 = null;
    view_number_6.setOnClickListener(null);
    view_number_6 = null;
    view_number_7.setOnClickListener(null);
    view_number_7 = null;
    view_number_8.setOnClickListener(null);
    view_number_8 = null;
    view_number_9.setOnClickListener(null);
    view_number_9 = null;
    view_keypad_back_space.setOnClickListener(null);
    view_keypad_back_space = null;
    view_cancel_button.setOnClickListener(null);
    view_cancel_button = null;
    view_revert_button.setOnClickListener(null);
    view_revert_button = null;
    view_accept_button.setOnClickListener(null);
    view_accept_button = null;
    view_period_minus_sign.setOnClickListener(null);
    view_period_minus_sign = null;
    view_period_plus_sign.setOnClickListener(null);
    view_period_plus_sign = null;
    view_period_halftime.setOnClickListener(null);
    view_period_halftime = null;
    view_period_pregame.setOnClickListener(null);
    view_period_pregame = null;
    view_period_overtime.setOnClickListener(null);
    view_period_overtime = null;
    view_period_end_game.setOnClickListener(null);
    view_period_end_game = null;
    view_adjust_button_text_view.setOnClickListener(null);
    view_adjust_button_text_view = null;

    // Called last, reversing the construction order, so the base fields are released after this
    // class's.
    super.unbind();
  }
}
