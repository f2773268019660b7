/*
 * Wraps the fragment_other_sports_editor layout in an object that holds a typed reference to each
 * of its required child views. Both inflate methods build the view tree and pass its root to bind.
 * bind looks up every child by id in a fixed order and stops at the first one that is absent. That
 * failure surfaces as a NullPointerException naming the id, so a binding is either complete or
 * never created. The close_post_buttons child is not held as a plain view but wrapped in its own
 * ViewClosePostButtonsBinding, which nests that layout's views inside this one.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class FragmentOtherSportsEditorBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the passed root to that class; getRoot returns this
   * same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acceptKeypad;

  @NonNull
  public final TextView adjustButton;

  @NonNull
  public final TextView awayTeamScore;

  @NonNull
  public final TextView awayTeamScoreDec;

  @NonNull
  public final TextView awayTeamScoreInc;

  @NonNull
  public final TextView cancelKeypad;

  /**
   * Holds a nested binding rather than a View; its root is the view found under
   * close_post_buttons, and that layout's children are reached through it instead of through
   * fields here.
   */
  @NonNull
  public final ViewClosePostButtonsBinding closePostButtons;

  @NonNull
  public final TextView homeTeamScore;

  @NonNull
  public final TextView homeTeamScoreDec;

  @NonNull
  public final TextView homeTeamScoreInc;

  /**
   * keypad0 through keypad9 are ten separate fields, one per id keypad_0 to keypad_9, filled by
   * bind in ascending digit order.
   */
  @NonNull
  public final TextView keypad0;

  @NonNull
  public final TextView keypad1;

  @NonNull
  public final TextView keypad2;

  @NonNull
  public final TextView keypad3;

  @NonNull
  public final TextView keypad4;

  @NonNull
  public final TextView keypad5;

  @NonNull
  public final TextView keypad6;

  @NonNull
  public final TextView keypad7;

  @NonNull
  public final TextView keypad8;

  @NonNull
  public final TextView keypad9;

  /**
   * The only ImageView field; the assignment in bind casts the found view to ImageView, so a view
   * with this id but another class throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView keypadBack;

  @NonNull
  public final LinearLayout keypadButtons;

  @NonNull
  public final TableLayout keypadLayout;

  @NonNull
  public final TextView pausePlayButton;

  @NonNull
  public final TextView periodFinal;

  @NonNull
  public final TextView periodHalftime;

  @NonNull
  public final TextView periodInEditor;

  @NonNull
  public final TextView periodMinusSign;

  @NonNull
  public final TextView periodOvertime;

  @NonNull
  public final TextView periodPlusSign;

  @NonNull
  public final TextView periodPregame;

  @NonNull
  public final LinearLayout periodSelector;

  @NonNull
  public final LinearLayout playControlButtons;

  @NonNull
  public final TextView revertKeypad;

  @NonNull
  public final LinearLayout scoreboardLayout;

  @NonNull
  public final TextView selectedPeriod;

  @NonNull
  public final LinearLayout timeEditionArea;

  @NonNull
  public final TextView timeInEditor;

  @NonNull
  public final LinearLayout timerAndPeriod;

  /**
   * Private, so bind is the only way to build an instance, and it only copies references with no
   * checks of its own. Most parameters share the type TextView, so the argument order in bind's
   * return statement must match this list exactly; a swapped pair would still compile but put the
   * wrong views in the fields.
   */
  private FragmentOtherSportsEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acceptKeypad, @NonNull TextView adjustButton,
      @NonNull TextView awayTeamScore, @NonNull TextView awayTeamScoreDec,
      @NonNull TextView awayTeamScoreInc, @NonNull TextView cancelKeypad,
      @NonNull ViewClosePostButtonsBinding closePostButtons, @NonNull TextView homeTeamScore,
      @NonNull TextView homeTeamScoreDec, @NonNull TextView homeTeamScoreInc,
      @NonNull TextView keypad0, @NonNull TextView keypad1, @NonNull TextView keypad2,
      @NonNull TextView keypad3, @NonNull TextView keypad4, @NonNull TextView keypad5,
      @NonNull TextView keypad6, @NonNull TextView keypad7, @NonNull TextView keypad8,
      @NonNull TextView keypad9, @NonNull ImageView keypadBack,
      @NonNull LinearLayout keypadButtons, @NonNull TableLayout keypadLayout,
      @NonNull TextView pausePlayButton, @NonNull TextView periodFinal,
      @NonNull TextView periodHalftime, @NonNull TextView periodInEditor,
      @NonNull TextView periodMinusSign, @NonNull TextView periodOvertime,
      @NonNull TextView periodPlusSign, @NonNull TextView periodPregame,
      @NonNull LinearLayout periodSelector, @NonNull LinearLayout playControlButtons,
      @NonNull TextView revertKeypad, @NonNull LinearLayout scoreboardLayout,
      @NonNull TextView selectedPeriod, @NonNull LinearLayout timeEditionArea,
      @NonNull TextView timeInEditor, @NonNull LinearLayout timerAndPeriod) {
    this.rootView = rootView;
    this.acceptKeypad = acceptKeypad;
    this.adjustButton = adjustButton;
    this.awayTeamScore = awayTeamScore;
    this.awayTeamScoreDec = awayTeamScoreDec;
    this.awayTeamScoreInc = awayTeamScoreInc;
    this.cancelKeypad = cancelKeypad;
    this.closePostButtons = closePostButtons;
    this.homeTeamScore = homeTeamScore;
    this.homeTeamScoreDec = homeTeamScoreDec;
    this.homeTeamScoreInc = homeTeamScoreInc;
    this.keypad0 = keypad0;
    this.keypad1 = keypad1;
    this.keypad2 = keypad2;
    this.keypad3 = keypad3;
    this.keypad4 = keypad4;
    this.keypad5 = keypad5;
    this.keypad6 = keypad6;
    this.keypad7 = keypad7;
    this.keypad8 = keypad8;
    this.keypad9 = keypad9;
    this.keypadBack = keypadBack;
    this.keypadButtons = keypadButtons;
    this.keypadLayout = keypadLayout;
    this.pausePlayButton = pausePlayButton;
    this.periodFinal = periodFinal;
    this.periodHalftime = periodHalftime;
    this.periodInEditor = periodInEditor;
    this.periodMinusSign = periodMinusSign;
    this.periodOvertime = periodOvertime;
    this.periodPlusSign = periodPlusSign;
    this.periodPregame = periodPregame;
    this.periodSelector = periodSelector;
    this.playControlButtons = playControlButtons;
    this.revertKeypad = revertKeypad;
    this.scoreboardLayout = scoreboardLayout;
    this.selectedPeriod = selectedPeriod;
    this.timeEditionArea = timeEditionArea;
    this.timeInEditor = timeInEditor;
    this.timerAndPeriod = timerAndPeriod;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentOtherSportsEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so it can build LayoutParams for the root. The inflater
   * is always told not to attach, because with attachment it would return the parent instead of
   * the layout's root, and bind needs the root; attaching is done afterward with addView.
   */
  @NonNull
  public static FragmentOtherSportsEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_other_sports_editor, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView, never rootView itself, so every id here must
   * belong to a descendant. The cast of rootView to RelativeLayout comes last, so a root of
   * another class throws ClassCastException only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentOtherSportsEditorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets any failed lookup skip past the constructor call to the error path
    // with a single break, instead of nesting forty checks.
    missingId: {
      id = R.id.accept_keypad;
      TextView acceptKeypad = ViewBindings.findChildViewById(rootView, id);
      if (acceptKeypad == null) {
        break missingId;
      }

      id = R.id.adjust_button;
      TextView adjustButton = ViewBindings.findChildViewById(rootView, id);
      if (adjustButton == null) {
        break missingId;
      }

      id = R.id.away_team_score;
      TextView awayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScore == null) {
        break missingId;
      }

      id = R.id.away_team_score_dec;
      TextView awayTeamScoreDec = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScoreDec == null) {
        break missingId;
      }

      id = R.id.away_team_score_inc;
      TextView awayTeamScoreInc = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScoreInc == null) {
        break missingId;
      }

      id = R.id.cancel_keypad;
      TextView cancelKeypad = ViewBindings.findChildViewById(rootView, id);
      if (cancelKeypad == null) {
        break missingId;
      }

      id = R.id.close_post_buttons;
      // Fetched as a plain View because only its presence is checked here; the nested binding
      // resolves what is inside it.
      View closePostButtons = ViewBindings.findChildViewById(rootView, id);
      if (closePostButtons == null) {
        break missingId;
      }
      // The nested bind runs only once close_post_buttons is known to exist, and before
      // home_team_score and the later ids are checked.
      ViewClosePostButtonsBinding binding_closePostButtons = ViewClosePostButtonsBinding.bind(closePostButtons);

      id = R.id.home_team_score;
      TextView homeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScore == null) {
        break missingId;
      }

      id = R.id.home_team_score_dec;
      TextView homeTeamScoreDec = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScoreDec == null) {
        break missingId;
      }

      id = R.id.home_team_score_inc;
      TextView homeTeamScoreInc = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScoreInc == null) {
        break missingId;
      }

      // Because the digits are checked from keypad_0 up, when several digit keys are absent the
      // lowest one is the id that gets reported.
      id = R.id.keypad_0;
      TextView keypad0 = ViewBindings.findChildViewById(rootView, id);
      if (keypad0 == null) {
        break missingId;
      }

      id = R.id.keypad_1;
      TextView keypad1 = ViewBindings.findChildViewById(rootView, id);
      if (keypad1 == null) {
        break missingId;
      }

      id = R.id.keypad_2;
      TextView keypad2 = ViewBindings.findChildViewById(rootView, id);
      if (keypad2 == null) {
        break missingId;
      }

      id = R.id.keypad_3;
      TextView keypad3 = ViewBindings.findChildViewById(rootView, id);
      if (keypad3 == null) {
        break missingId;
      }

      id = R.id.keypad_4;
      TextView keypad4 = ViewBindings.findChildViewById(rootView, id);
      if (keypad4 == null) {
        break missingId;
      }

      id = R.id.keypad_5;
      TextView keypad5 = ViewBindings.findChildViewById(rootView, id);
      if (keypad5 == null) {
        break missingId;
      }

      id = R.id.keypad_6;
      TextView keypad6 = ViewBindings.findChildViewById(rootView, id);
      if (keypad6 == null) {
        break missingId;
      }

      id = R.id.keypad_7;
      TextView keypad7 = ViewBindings.findChildViewById(rootView, id);
      if (keypad7 == null) {
        break missingId;
      }

      id = R.id.keypad_8;
      TextView keypad8 = ViewBindings.findChildViewById(rootView, id);
      if (keypad8 == null) {
        break missingId;
      }

      id = R.id.keypad_9;
      TextView keypad9 = ViewBindings.findChildViewById(rootView, id);
      if (keypad9 == null) {
        break missingId;
      }

      id = R.id.keypad_back;
      ImageView keypadBack = ViewBindings.findChildViewById(rootView, id);
      if (keypadBack == null) {
        break missingId;
      }

      id = R.id.keypad_buttons;
      LinearLayout keypadButtons = ViewBindings.findChildViewById(rootView, id);
      if (keypadButtons == null) {
        break missingId;
      }

      id = R.id.keypad_layout;
      TableLayout keypadLayout = ViewBindings.findChildViewById(rootView, id);
      if (keypadLayout == null) {
        break missingId;
      }

      id = R.id.pause_play_button;
      TextView pausePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (pausePlayButton == null) {
        break missingId;
      }

      id = R.id.period_final;
      TextView periodFinal = ViewBindings.findChildViewById(rootView, id);
      if (periodFinal == null) {
        break missingId;
      }

      id = R.id.period_halftime;
      TextView periodHalftime = ViewBindings.findChildViewById(rootView, id);
      if (periodHalftime == null) {
        break missingId;
      }

      id = R.id.period_in_editor;
      TextView periodInEditor = ViewBindings.findChildViewById(rootView, id);
      if (periodInEditor == null) {
        break missingId;
      }

      id = R.id.period_minus_sign;
      TextView periodMinusSign = ViewBindings.findChildViewById(rootView, id);
      if (periodMinusSign == null) {
        break missingId;
      }

      id = R.id.period_overtime;
      TextView periodOvertime = ViewBindings.findChildViewById(rootView, id);
      if (periodOvertime == null) {
        break missingId;
      }

      id = R.id.period_plus_sign;
      TextView periodPlusSign = ViewBindings.findChildViewById(rootView, id);
      if (periodPlusSign == null) {
        break missingId;
      }

      id = R.id.period_pregame;
      TextView periodPregame = ViewBindings.findChildViewById(rootView, id);
      if (periodPregame == null) {
        break missingId;
      }

      id = R.id.period_selector;
      LinearLayout periodSelector = ViewBindings.findChildViewById(rootView, id);
      if (periodSelector == null) {
        break missingId;
      }

      id = R.id.play_control_buttons;
      LinearLayout playControlButtons = ViewBindings.findChildViewById(rootView, id);
      if (playControlButtons == null) {
        break missingId;
      }

      id = R.id.revert_keypad;
      TextView revertKeypad = ViewBindings.findChildViewById(rootView, id);
      if (revertKeypad == null) {
        break missingId;
      }

      id = R.id.scoreboard_layout;
      LinearLayout scoreboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardLayout == null) {
        break missingId;
      }

      id = R.id.selected_period;
      TextView selectedPeriod = ViewBindings.findChildViewById(rootView, id);
      if (selectedPeriod == null) {
        break missingId;
      }

      id = R.id.time_edition_area;
      LinearLayout timeEditionArea = ViewBindings.findChildViewById(rootView, id);
      if (timeEditionArea == null) {
        break missingId;
      }

      id = R.id.time_in_editor;
      TextView timeInEditor = ViewBindings.findChildViewById(rootView, id);
      if (timeInEditor == null) {
        break missingId;
      }

      id = R.id.timer_and_period;
      LinearLayout timerAndPeriod = ViewBindings.findChildViewById(rootView, id);
      if (timerAndPeriod == null) {
        break missingId;
      }

      // Reached only if no check broke out, so every argument is non-null. For example, if
      // keypad_3 and period_final are both absent, the break at keypad_3 fires first and
      // period_final is never looked up.
      return new FragmentOtherSportsEditorBinding((RelativeLayout) rootView, acceptKeypad,
          adjustButton, awayTeamScore, awayTeamScoreDec, awayTeamScoreInc, cancelKeypad,
          binding_closePostButtons, homeTeamScore, homeTeamScoreDec, homeTeamScoreInc, keypad0,
          keypad1, keypad2, keypad3, keypad4, keypad5, keypad6, keypad7, keypad8, keypad9,
          keypadBack, keypadButtons, keypadLayout, pausePlayButton, periodFinal, periodHalftime,
          periodInEditor, periodMinusSign, periodOvertime, periodPlusSign, periodPregame,
          periodSelector, playControlButtons, revertKeypad, scoreboardLayout, selectedPeriod,
          timeEditionArea, timeInEditor, timerAndPeriod);
    }
    // id still holds the value assigned just before the failing lookup, so a missing keypad_5 is
    // reported as "com.calbetor.tourneymachine_android:id/keypad_5".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view appears in the message, so supplying that view in the layout may
    // simply expose the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
