/*
 * Drives the editing screen for a generic sport's scoreboard: score buttons, a running game clock,
 * a keypad for typing a new clock value and a selector for the period or game stage. onViewCreated
 * fills the views from the game data, or from timer state held by the base class, and restarts the
 * clock Runnable if time was running. Clicks move the screen between modes through enableLayout
 * and set mSomeChangeMade. postGameUpdate then reads the period label, both scores and the clock
 * text back out of the views. The clock text in timeInEditorTV is the single source that the
 * keypad, the Runnable and the posted update all read.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameData;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameSettings;
import com.calbetor.tourneymachine_android.util.DateTimeUtils;
import com.calbetor.tourneymachine_android.util.TmmStringUtils;

public class OtherSportsEditorFragment extends BaseEditorFragment {

  /**
   * The first tick is posted after 10 ms so the clock text refreshes almost at once; later ticks
   * use ONE_SEC.
   */
  private static final int DELAY_MILLIS = 10;
  private static final int ONE_SEC = 1000;
  /**
   * These are the values of mTimeEditionState, which counts the digits typed on the keypad from 0
   * up to 4.
   */
  private static final int TIME_FOUR_DIGITS = 4;
  private static final int TIME_THREE_DIGITS = 3;
  private static final int TIME_TWO_DIGITS = 2;
  private static final int TIME_ONE_DIGIT = 1;
  private static final int TIME_BEFORE_EDITION = 0;

  /**
   * These are the modes accepted by enableLayout; TIME_BASED_NORMAL changes nothing there.
   */
  private static final int TIME_BASED_NORMAL = 2;
  private static final int TIME_BASED_STOPPED = 3;
  private static final int TIME_BASED_PERIODS = 5;
  private static final int TIME_BASED_KEYPAD = 4;
  private static final int TIME_BASED_NORMAL_BACK = 6;

  @BindView(R.id.time_in_editor)
  TextView timeInEditorTV;
  @BindView(R.id.keypad_layout)
  LinearLayout keypadLayout;
  @BindView(R.id.keypad_buttons)
  LinearLayout keypadButtons;
  @BindView(R.id.pause_play_button)
  TextView pausePlayButtonTV;
  @BindView(R.id.play_control_buttons)
  LinearLayout timeControlButtonsLayout;
  @BindView(R.id.period_selector)
  LinearLayout periodSelectorLayout;
  @BindView(R.id.selected_period)
  TextView selectedPeriodTV;
  @BindView(R.id.period_in_editor)
  TextView periodInEditorTV;

  /**
   * Goes up by one for each keypad digit and down by one for each backspace. It is reset to
   * TIME_BEFORE_EDITION when the keypad opens and on revert.
   */
  private int mTimeEditionState;
  /**
   * Holds the clock text captured when the keypad opened, so revert, cancel and a backspace of the
   * only digit can restore it.
   */
  private String mTimeWhenStartedEditing;

  private Handler mHandler;


  public static Fragment newInstance(Bundle dataBundle) {
    OtherSportsEditorFragment fragment = new OtherSportsEditorFragment();
    fragment.setArguments(dataBundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle icicle) {
    return inflater.inflate(R.layout.fragment_other_sports_editor, parent, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The Handler must exist before the timer Runnable is posted below and before onDestroyView
    // removes it.
    mHandler = new Handler();
    OtherSportsGameData gameData = (OtherSportsGameData) mGameData;
    showScores(gameData.getAwayScore(), gameData.getHomeScore());
    // Must run before showCurrentTime, because that method reads the period label set here to
    // decide whether the saved game clock applies.
    showCurrentPeriod(gameData.getPeriod());
    showCurrentTime(gameData.getClock());
    if (mIsTimeRunning) {
      // Resumes ticking from mCurrentTime when the base class reports the clock as running.
      mHandler.postDelayed(updateTimerAction, DELAY_MILLIS);
    }
    setupPausePlayButton();
    showEffectOfClickedControlInEditorUI();
  }

  @Override
  public void onDestroyView() {
    // Stops pending ticks so the Runnable does not write to views that no longer exist.
    mHandler.removeCallbacks(updateTimerAction);
    super.onDestroyView();
  }

  @Override
  protected void postGameUpdate() {
    mScoreboardEditorPresenter.postGameUpdate(mSport, mGameId, editedOtherSportsData());
  }

  @Override
  protected void pauseGame() {
    // Removing the callback halts the clock at its shown value, which stays as the value the
    // keypad or the post reads.
    mIsTimeRunning = false;
    mHandler.removeCallbacks(updateTimerAction);
    setupPausePlayButton();
  }


  @OnClick({ R.id.away_team_score_inc, R.id.away_team_score_dec, R.id.home_team_score_inc, R.id.home_team_score_dec })
  public void teamScoreIncDecClick(View incOrDecButton) {
    changeScoreByIncDec(incOrDecButton);
    mSomeChangeMade = true;
  }

  @OnClick(R.id.time_in_editor)
  public void timeInEditorClick() {
    // Opening the keypad also pauses a running clock, so ticks cannot overwrite the digits being
    // typed.
    enableLayout(TIME_BASED_KEYPAD);
    if (mIsTimeRunning) {
      pauseGame();
    }
  }

  @OnClick(R.id.period_in_editor)
  public void periodInEditorClick() {
    enableLayout(TIME_BASED_PERIODS);
    // The selector starts on the shown period, or on the first period when the game is in a stage
    // such as halftime.
    selectedPeriodTV.setText(currentPeriodIsAGamePeriod() ? periodInEditorTV.getText() : getString(R.string.ls_first_period));
  }

  @OnClick({ R.id.number_0, R.id.number_1, R.id.number_2, R.id.number_3, R.id.number_4, R.id.number_5, R.id.number_6, R.id.number_7,
  R.id.number_8, R.id.number_9 })
  public void keypadNumberClick(View view) {
    // Once four digits are typed, further digit presses are ignored until backspace or revert.
    if (mTimeEditionState != TIME_FOUR_DIGITS) {
      timeInEditorTV.setTextColor(getResources().getColor(R.color.timer_fg_color));
      String resourceName = getResources().getResourceEntryName(view.getId());
      String nbr = TmmStringUtils.getLastChar(resourceName);
      int number = Integer.parseInt(nbr);

      String time = getCurrentTime();
      String fourth = TmmStringUtils.getLastChar(time);
      String third = TmmStringUtils.getCharBeforeLast(time);
      String second = TmmStringUtils.getCharBeforeColon(time);
      String wannabeTimeWithNewDigit = "";

      // Each digit is appended on the right, and earlier digits shift left past the colon.
      // Example: 7 gives ":07", 3 gives ":73", 5 gives "7:35" and 2 gives "73:52".
      switch (mTimeEditionState) {
        case TIME_BEFORE_EDITION:
          wannabeTimeWithNewDigit = ":0" + number;
          break;
        case TIME_ONE_DIGIT:
          wannabeTimeWithNewDigit = ":" + fourth + number;
          break;
        case TIME_TWO_DIGITS:
          wannabeTimeWithNewDigit = third + ":" + fourth + number;
          break;
        case TIME_THREE_DIGITS:
          wannabeTimeWithNewDigit = second + third + ":" + fourth + number;
          break;
      }
      // Only the states 0 to 3 reach here, so the state ends in the range 1 to 4.
      mTimeEditionState++;
      timeInEditorTV.setText(wannabeTimeWithNewDigit);
    }
  }

  @OnClick(R.id.keypad_back_space)
  public void keypadBackClick() {
    if (mTimeEditionState != TIME_BEFORE_EDITION) {
      timeInEditorTV.setTextColor(getResources().getColor(R.color.timer_fg_color));
      // Drops the colon and the last digit, then the colon is put back for the remaining digit
      // count. Example: "73:52" becomes "735", then "7:35"; ":73" becomes "73", then "7", then
      // ":07".
      String wannabeTimeWOColon = getCurrentTime().replace(":", "");
      String wannabeTimeWOColonAWithoutLastDigit = wannabeTimeWOColon.substring(0, wannabeTimeWOColon.length() - 1);

      // Each case restores the format that keypadNumberClick produced for one digit fewer.
      switch (mTimeEditionState) {
        case TIME_ONE_DIGIT:
          // Removing the only typed digit brings back the clock as it was before editing, not an
          // empty ":0".
          wannabeTimeWOColonAWithoutLastDigit = mTimeWhenStartedEditing;
          break;
        case TIME_TWO_DIGITS:
          wannabeTimeWOColonAWithoutLastDigit = ":0" + wannabeTimeWOColonAWithoutLastDigit;
          break;
        case TIME_THREE_DIGITS:
          wannabeTimeWOColonAWithoutLastDigit = ":" + wannabeTimeWOColonAWithoutLastDigit;
          break;
        case TIME_FOUR_DIGITS:
          wannabeTimeWOColonAWithoutLastDigit = wannabeTimeWOColonAWithoutLastDigit.substring(0, 1) + ":"
                                                + wannabeTimeWOColonAWithoutLastDigit.substring(1);
          break;
      }
      mTimeEditionState--;
      timeInEditorTV.setText(wannabeTimeWOColonAWithoutLastDigit);
    }
  }

  @OnClick(R.id.cancel_button)
  public void cancelKeypadClick() {
    // Restores the old clock text before closing, so cancelling leaves no partly typed time.
    revertKeypadClick();
    enableLayout(TIME_BASED_NORMAL_BACK);
  }

  @OnClick(R.id.revert_button)
  public void revertKeypadClick() {
    timeInEditorTV.setTextColor(getResources().getColor(R.color.timer_fg_color));
    timeInEditorTV.setText(mTimeWhenStartedEditing);
    mTimeEditionState = TIME_BEFORE_EDITION;
  }

  @OnClick(R.id.accept_button)
  public void acceptKeypadClick() {
    String wannabeTime;
    // One or two typed digits leave a bare ":SS" form, so a leading zero makes it "0:SS". Example:
    // ":07" becomes "0:07".
    boolean shouldPrependZero = mTimeEditionState == TIME_ONE_DIGIT || mTimeEditionState == TIME_TWO_DIGITS;
    if (shouldPrependZero) {
      wannabeTime = "0" + getCurrentTime();
    } else {
      wannabeTime = getCurrentTime();
    }

    // An invalid time keeps the keypad open and turns the clock text to the accent color. Typing
    // any digit, backspace or revert sets the normal color again. Example: ":73" becomes "0:73";
    // the tens digit is 7, so it is rejected.
    if (validTime(wannabeTime)) {
      timeInEditorTV.setText(wannabeTime);
      enableLayout(TIME_BASED_NORMAL_BACK);
      mSomeChangeMade = true;
    } else {
      timeInEditorTV.setTextColor(getResources().getColor(R.color.accent_color));
    }
  }

  @OnClick(R.id.period_minus_sign)
  public void periodMinusSignClick() {
    int numberInPeriod = Integer.parseInt(numberInPeriod(selectedPeriodTV));

    // The period number never drops below 1.
    if (numberInPeriod > 1) {
      numberInPeriod--;
      selectedPeriodTV.setText(TmmStringUtils.getGamePeriodString(numberInPeriod + "", getContext()));
    }
  }

  @OnClick(R.id.selected_period)
  public void selectedPeriodClick() {
    enableLayout(TIME_BASED_NORMAL_BACK);
    periodInEditorTV.setText(selectedPeriodTV.getText());
    pauseGame();
    // Choosing a game period pauses the clock and resets it to that period's starting value from
    // the settings.
    timeInEditorTV.setText(currentSettings().initialClockAtPeriodStart());
    mSomeChangeMade = true;
  }

  @OnClick(R.id.period_plus_sign)
  public void periodPlusSignClick() {
    int numberInPeriod = Integer.parseInt(numberInPeriod(selectedPeriodTV));
    // No upper limit is applied to the period number.
    numberInPeriod++;

    selectedPeriodTV.setText(TmmStringUtils.getGamePeriodString(numberInPeriod + "", getContext()));
  }

  @OnClick({ R.id.period_halftime, R.id.period_pregame, R.id.period_overtime, R.id.period_end_game })
  public void acceptPeriodStageClick(View periodStageTextView) {
    enableLayout(TIME_BASED_NORMAL_BACK);
    TextView periodStageTV = (TextView) periodStageTextView;
    periodInEditorTV.setText(periodStageTV.getText());
    pauseGame();
    // Pregame and halftime reset the clock to zero; overtime and end of game keep the shown time.
    if (periodStageTextView.getId() == R.id.period_pregame || periodStageTextView.getId() == R.id.period_halftime) {
      timeInEditorTV.setText("0:00");
    }
    mSomeChangeMade = true;
  }

  @OnClick(R.id.adjust_button_text_view)
  public void adjustButtonTVClick() {
    timeInEditorClick();
  }

  @OnClick(R.id.pause_play_button)
  public void pausePlayButtonTV() {
    if (mIsTimeRunning) {
      pauseGame();
    } else if (!countingDownReachedZero()) {
      mTappedOnPlay = true;
      mIsTimeRunning = true;
      mCurrentTime = DateTimeUtils.textMinSecToMillis(getCurrentTime());
      // 2 = counting up, 3 = counting down
      mCountingDirection = currentSettings().countingUp() ? 2 : 3;
      mHandler.postDelayed(updateTimerAction, DELAY_MILLIS);
      setupPausePlayButton();
    }
  }

  private OtherSportsGameData editedOtherSportsData() {
    String fullPeriodString = periodInEditorTV.getText().toString();
    String gamePeriod;

    // Only the first character of the period label is passed to getPeriodCode.
    gamePeriod = fullPeriodString.substring(0, 1);

    return new OtherSportsGameData(homeTeamScoreTV.getText().toString(), awayTeamScoreTV.getText().toString(),
                                   TmmStringUtils.getPeriodCode(gamePeriod), getCurrentTime());
  }

  private void showCurrentPeriod(String period) {
    String periodString = TmmStringUtils.getGamePeriodString(period, getContext());
    periodInEditorTV.setText(periodString);
    if (!currentPeriodIsAGamePeriod()) {
      enableLayout(TIME_BASED_STOPPED);
    }
  }

  private void showCurrentTime(String time) {
    String wannabeTime;
    // Clock sources in order of priority: a received timer status in mCurrentTime, then a saved
    // timer string, then the period's starting clock when the game is in a stage rather than a
    // period, and last the clock in the game data.
    if (mTimerStatusReceived) {
      wannabeTime = DateTimeUtils.millisToTextMinSec(mCurrentTime);
    } else if (mSavedTimer != null){
      wannabeTime = mSavedTimer;
    } else if (!currentPeriodIsAGamePeriod()) {
      wannabeTime = currentSettings().initialClockAtPeriodStart();
    } else {
      wannabeTime = time;
    }
    timeInEditorTV.setText(wannabeTime);
  }

  private final Runnable updateTimerAction = new Runnable() {

    @Override
    public void run() {
      String time = DateTimeUtils.millisToTextMinSec(mCurrentTime);
      timeInEditorTV.setText(time);

      // Counting up stops at the settings' end-of-period point, and counting down stops at "0:00".
      // The clock text stays at that value, and no further tick is posted.
      boolean reachedEnd = (currentSettings().countingUp() && currentSettings().endOfPeriodReached(time))
                           || (currentSettings().countingDown() && time.equals("0:00"));

      if (reachedEnd) {
        // timer reached end
        mHandler.removeCallbacks(this);
      } else {
        // Advances the millisecond count by one second in the settings' direction, then schedules
        // the next tick one second later.
        mCurrentTime = currentSettings().countingUp() ? mCurrentTime + ONE_SEC : mCurrentTime - ONE_SEC;
        mHandler.postDelayed(this, ONE_SEC);
      }
    }
  };

  private void setupPausePlayButton() {
    pausePlayButtonTV.setText(getString(mIsTimeRunning ? R.string.ls_pause_timer : R.string.ls_play_timer));
    int pp = mIsTimeRunning ? R.drawable.play_control_selector_pause : R.drawable.play_control_selector_play;
    pausePlayButtonTV.setCompoundDrawablesWithIntrinsicBounds(0, pp, 0, 0);
  }

  private boolean validTime(String time) {
    int tensOfSecs = Integer.parseInt(TmmStringUtils.getCharBeforeLast(time));
    // Only the tens-of-seconds digit is checked. It must be 0 to 5, so "1:59" passes and "1:60" is
    // rejected.
    return tensOfSecs <= 5;
  }

  private String getCurrentTime() {
    return timeInEditorTV.getText().toString();
  }

  private boolean currentPeriodIsAGamePeriod() {
    return TmmStringUtils.isOneOfGamePeriods(periodInEditorTV.getText().toString());
  }

  private String numberInPeriod(TextView textView) {
    return TmmStringUtils.stringWithOnlyNumericChars(textView.getText().toString());
  }

  private void enableLayout(int what) {
    switch (what) {
      case TIME_BASED_NORMAL:
        break;
      case TIME_BASED_STOPPED:
        // Outside a game period the clock is reset to the period's starting value.
        String wannabeTime = currentSettings().initialClockAtPeriodStart();
        timeInEditorTV.setText(wannabeTime);
        break;
      case TIME_BASED_KEYPAD:
        mTimeWhenStartedEditing = getCurrentTime();
        mTimeEditionState = TIME_BEFORE_EDITION;
        // falls through to hide the play controls
      case TIME_BASED_PERIODS:
        timeControlButtonsLayout.setVisibility(View.GONE);
        closePostButtonsLayout.setVisibility(View.GONE);
        // The keypad and the period selector share this branch. The value of what picks which of
        // the two panels becomes visible.
        keypadLayout.setVisibility(what == TIME_BASED_KEYPAD ? View.VISIBLE : View.GONE);
        keypadButtons.setVisibility(what == TIME_BASED_KEYPAD ? View.VISIBLE : View.GONE);
        periodSelectorLayout.setVisibility(what == TIME_BASED_PERIODS ? View.VISIBLE : View.GONE);
        break;
      case TIME_BASED_NORMAL_BACK:
        timeControlButtonsLayout.setVisibility(View.VISIBLE);
        closePostButtonsLayout.setVisibility(View.VISIBLE);
        keypadLayout.setVisibility(View.GONE);
        keypadButtons.setVisibility(View.GONE);
        periodSelectorLayout.setVisibility(View.GONE);
        break;
    }
  }

  private boolean countingDownReachedZero() {
    return currentSettings().countingDown() && getCurrentTime().equals("0:00");
  }

  private OtherSportsGameSettings currentSettings() {
    return (OtherSportsGameSettings) mGameSettings;
  }

  private void changeScoreByIncDec(View incOrDecView) {
    TextView affectedScoreTV = isAwayIncDecScoreButton(incOrDecView) ? awayTeamScoreTV : homeTeamScoreTV;
    String currentScoreString = affectedScoreTV.getText().toString();
    // Decreasing a score of zero is ignored, so no score goes negative.
    if ("0".equals(currentScoreString) && isDecScoreButton(incOrDecView)) {
      return;
    }

    // A score shown as "-" is left unchanged and is never parsed as a number.
    if ("-".equals(currentScoreString)) {
      return;
    }

    int currentScoreInt = Integer.parseInt(currentScoreString);
    if (isDecScoreButton(incOrDecView)) {
      --currentScoreInt;
    } else {
      ++currentScoreInt;
    }
    String newScoreString = currentScoreInt + "";
    if (isAwayIncDecScoreButton(incOrDecView)) {
      awayTeamScoreTV.setText(newScoreString);
    } else {
      homeTeamScoreTV.setText(newScoreString);
    }
  }

  private boolean isAwayIncDecScoreButton(View incOrDecView) {
    return incOrDecView.getId() == R.id.away_team_score_inc || incOrDecView.getId() ==R.id.away_team_score_dec;
  }

  private boolean isDecScoreButton(View incOrDecView) {
    return incOrDecView.getId() == R.id.away_team_score_dec || incOrDecView.getId() ==R.id.home_team_score_dec;
  }


}
