/*
 * Shows one game's scoreboard and turns taps on it into requests to open an editor. onViewCreated
 * reads the game from the arguments and registers for EventBus events. It then either shows final
 * scores or asks ScoreboardPresenter for the game state, and the presenter calls back through the
 * ScoreboardView methods to pick one of three layouts: status text, timer with period, or the
 * baseball diamond. A Handler drives a one-second clock held in mCurrentTime and mCounting, which
 * TimerStatusEvent and settings updates overwrite. Taps pass the presenter's current data and
 * settings, plus a snapshot of the clock, to the host through EditorLoadingListener.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.tourneymachine_android.Constants;
import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameData;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameData;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameSettings;
import com.calbetor.tourneymachine_android.domain.model.SportsEnum;
import com.calbetor.tourneymachine_android.event.SSEDataUpdateEvent;
import com.calbetor.tourneymachine_android.event.SSESettingsUpdateEvent;
import com.calbetor.tourneymachine_android.event.TimerStatusEvent;
import com.calbetor.tourneymachine_android.ui.UserMessages;
import com.calbetor.tourneymachine_android.ui.presenter.ScoreboardPresenter;
import com.calbetor.tourneymachine_android.ui.view.ScoreboardView;
import com.calbetor.tourneymachine_android.util.DateTimeUtils;
import com.calbetor.tourneymachine_android.util.TmmPreferences;
import com.calbetor.tourneymachine_android.util.TmmStringUtils;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScoreboardFragment extends Fragment implements ScoreboardView {

    @BindView(R.id.away_team_score)
    TextView awayTeamScoreTV;

    @BindView(R.id.home_team_score)
    TextView homeTeamScoreTV;

    @BindView(R.id.tb_inning)
    TextView topBottomInningTV;

    @BindView(R.id.out_ball_strike)
    TextView outBallStrikeTV;

    @BindView(R.id.time_period)
    TextView timePeriodTV;

    @BindView(R.id.timer)
    TextView timerTV;

    @BindView(R.id.cta_time_status)
    TextView ctaTimeStatusTV;

    @BindView(R.id.timer_plus_text)
    LinearLayout timerPlusTextLayout;

    @BindView(R.id.scoreboard_layout)
    LinearLayout scoreboardLayout;

    @BindView(R.id.other_status_container)
    FrameLayout otherStatusContainer;

    @BindView(R.id.baseball_scoring_container)
    LinearLayout baseballScoringContainer;

    @BindView(R.id.first_base_sb)
    View firstBaseDiamond;

    @BindView(R.id.second_base_sb)
    View secondBaseDiamond;

    @BindView(R.id.third_base_sb)
    View thirdBaseDiamond;

    /**
     * Passed to TextView.setTextSize(float), which reads the value as scaled pixels.
     */
    private static final float CTA_GAMETIME_FONT_SIZE = 15;
    private static final float PERIOD_FONT_SIZE = 22;
    private static final int ONE_SEC = 1000;
    /**
     * Selectors for enableLayout, each naming which status area is made visible.
     */
    private static final int CTA_TIME_STATUS = 1;
    private static final int TIMER_PLUS_TEXT = 2;
    private static final int BASEBALL_SCOREBOARD = 3;

    @Inject
    ScoreboardPresenter mScoreboardPresenter;

    private Handler mHandler;
    /**
     * Set once the pre-game or countdown screen is shown, so that taps on the scoreboard can
     * create a live-scoring game before any settings exist.
     */
    private boolean mStartScoringEvenIfNotGameTime = false;

    private boolean mIsTimeRunning;
    private long mCurrentTime; // Holds the time in milliseconds
    // 1 = Counting down to the game start
    // 2 = Counting up
    // 3 = Counting down
    // 4 = Timer has stopped
    private int mCounting;
    /**
     * When non-null, updateClockAndPeriod shows this instead of the clock that comes with the game
     * data.
     */
    private String mSavedTimer;
    private String mTournamentId;
    private String mGameId;
    private String mStartTime;
    private String mSport;
    /**
     * True once a TimerStatusEvent has arrived. Until then currentTimerStatus returns null and
     * onDestroyView does not store the time.
     */
    private boolean mTimerStatusReceived;

    private EditorLoadingListener mListener;

    /**
     * The arguments must carry the bundle_* keys read in onViewCreated; a missing
     * bundle_start_time marks the game as finished.
     */
    public static Fragment newInstance(Bundle args) {
        ScoreboardFragment scoreboardFragment = new ScoreboardFragment();
        scoreboardFragment.setArguments(args);
        return scoreboardFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting Context must implement EditorLoadingListener, otherwise this cast throws
        // ClassCastException.
        mListener = (EditorLoadingListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scoreboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound and the presenter injected before the presenter receives this view and
        // before registering for events, because both the presenter callbacks and the event
        // handlers touch views and mScoreboardPresenter.
        ButterKnife.bind(this, view);
        SETourneyApplication.Companion.component().injectFragment(this);
        Bundle args = getArguments();
        mTournamentId = args.getString("bundle_tournament_id");
        mGameId = args.getString("bundle_game_id");
        mSport = args.getString("bundle_sport");
        mStartTime = args.getString("bundle_start_time");
        mSavedTimer = args.getString("bundle_saved_timer");
        // A null start time means the game has ended, so the final scores from the arguments are
        // shown and the presenter is never asked for state.
        boolean isEmptyGameStartTime = mStartTime == null;
        mTimerStatusReceived = false;
        mHandler = new Handler();
        mScoreboardPresenter.setView(this);
        EventBus.getDefault().register(this);
        // Dashes stay as placeholders until scores arrive.
        setInitialScoreboardContent();
        if (isEmptyGameStartTime) {
            setFinishedGameScoreboard(args.getString("bundle_away_score"), args.getString("bundle_home_score"));
        } else {
            mScoreboardPresenter.checkCurrentGameState(mSport, mGameId, mStartTime);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering and removing both runnables stops events and pending ticks from writing to
        // views that are being torn down.
        EventBus.getDefault().unregister(this);
        mScoreboardPresenter.onViewDestroy();
        mHandler.removeCallbacks(updateTimerAction);
        mHandler.removeCallbacks(startCountdownAction);
        // Stores the clock as min:sec text under the game id, but only if a timer status was ever
        // received, so a never-set mCurrentTime of zero is not saved.
        if (mTimerStatusReceived) {
            TmmPreferences.setLatestTimeSeenByLSEditor(mGameId, DateTimeUtils.millisToTextMinSec(mCurrentTime));
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onEventMainThread(SSEDataUpdateEvent event) {
        mScoreboardPresenter.processLiveUpdate(mSport, event.data);
    }

    @Subscribe
    public void onEventMainThread(SSESettingsUpdateEvent event) {
        // Clock rescaling applies only to timed sports. It must run before the presenter takes the
        // new settings, because currentSettings() must still return the old ones here.
        if (!SportsEnum.isBaseball(mSport)) {
            mCurrentTime = getNewCurrentTimeAfterChangedSettings(mCurrentTime, currentSettings(), event.settings);
        }
        mScoreboardPresenter.processSettingsLiveUpdate(event.settings);
    }

    @Subscribe
    public void onEventMainThread(TimerStatusEvent timerStatusEvent) {
        // Replaces the local clock state with the values from the event. A running clock is
        // restarted with exactly one pending tick; removing first prevents two ticks per second.
        this.mTimerStatusReceived = true;
        this.mIsTimeRunning = timerStatusEvent.timeRunning;
        this.mCurrentTime = timerStatusEvent.currentTime;
        this.mCounting = timerStatusEvent.countingDirection;
        if (this.mIsTimeRunning) {
            this.mHandler.removeCallbacks(updateTimerAction);
            this.mHandler.postDelayed(updateTimerAction, ONE_SEC);
        }
    }

    /**
     * Adjusts the clock, in milliseconds, when the clock direction or period length changes.
     * Period lengths are minute strings read with Integer.parseInt, so a non-numeric value throws
     * NumberFormatException. Example: with a 20-minute period (1,200,000 ms), a clock at 300,000
     * ms and a switched direction, the time becomes 900,000. If the clock counts down and the
     * length went from 20 to 25 minutes, 300,000 ms is then added. Both arguments must be non-null
     * OtherSportsGameSettings.
     */
    public static long getNewCurrentTimeAfterChangedSettings(long currentTime,
                                                             Object oldSettings, Object settingsObject) {
        OtherSportsGameSettings prevSettings = (OtherSportsGameSettings) oldSettings;
        OtherSportsGameSettings newSettings = (OtherSportsGameSettings) settingsObject;
        boolean clockDirectionChanged = !newSettings.getClockCount().equals(prevSettings.getClockCount());
        boolean newClockCountsDown = newSettings.getClockCount().equals("countdown");
        boolean changedPeriodLength = !newSettings.getPeriodLength().equals(prevSettings.getPeriodLength());
        int minutesToMillis = 60000;
        long newPeriodLength = Integer.parseInt(newSettings.getPeriodLength()) * minutesToMillis;
        // A time above the new period length is left as it is when the direction flips, so this
        // step does not produce a negative value.
        if (clockDirectionChanged && currentTime <= newPeriodLength) {
            currentTime = newPeriodLength - currentTime;
        }
        // A shorter period gives a negative difference and lowers the time by that amount.
        if (newClockCountsDown && changedPeriodLength) {
            long prevPeriodLength = Integer.parseInt(prevSettings.getPeriodLength()) * minutesToMillis;
            currentTime = currentTime + (newPeriodLength - prevPeriodLength);
        }
        return currentTime;
    }

    @Override
    public void setBeforeGameScoreboard() {
        enableLayout(CTA_TIME_STATUS);
        mStartScoringEvenIfNotGameTime = true;
        ctaTimeStatusTV.setText(DateTimeUtils.hourExtractedFromTimestamp(mStartTime));
        long timeDiffFromNow = DateTimeUtils.timeDifferenceFromNow(mStartTime) * -1;
        long delay = timeDiffFromNow - Constants.MINUTES_FOR_COUNTDOWN;
        mHandler.postDelayed(startCountdownAction, delay);
    }

    @Override
    public void showCountdownForGameStart() {
        enableLayout(TIMER_PLUS_TEXT);
        mStartScoringEvenIfNotGameTime = true;
        String strCountdown = DateTimeUtils.timeDifferenceFromNowInMinSec(mStartTime);
        this.timerTV.setText(strCountdown);
        this.mCurrentTime = DateTimeUtils.textMinSecToMillis(strCountdown);
        this.mCounting = 1; // Start counting down
        mHandler.postDelayed(updateTimerAction, ONE_SEC);
        timePeriodTV.setText(DateTimeUtils.hourExtractedFromTimestamp(mStartTime));
        timePeriodTV.setTextSize(CTA_GAMETIME_FONT_SIZE);
    }

    @Override
    public void setupBaseballScoreboard(BaseballGameData baseballData) {
        enableLayout(BASEBALL_SCOREBOARD);
        updateScores(baseballData.getAwayScore(), baseballData.getHomeScore());
        updateInningOutBallStrike(baseballData);
        updateBases(baseballData.getOnbase());
    }

    @Override
    public void setupGameTimeScoreboard(OtherSportsGameData gameData) {
        enableLayout(TIMER_PLUS_TEXT);
        updateScores(gameData.getAwayScore(), gameData.getHomeScore());
        updateClockAndPeriod(gameData.getClock(), gameData.getPeriod());
    }

    @Override
    public void setupGameStoppedScoreboard(OtherSportsGameData gameData) {
        enableLayout(CTA_TIME_STATUS);
        updateScores(gameData.getAwayScore(), gameData.getHomeScore());
        ctaTimeStatusTV.setText(TmmStringUtils.getGamePeriodString(gameData.getPeriod(), getContext()));
        ctaTimeStatusTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOtherSportsEditorLoaded(6,
                        currentData(), currentSettings(), null);
            }
        });
    }

    @Override
    public void showStartScoringCTA() {
        showCallToAction(R.string.ls_score_game_cta);
    }

    @Override
    public void showEditorAfterTappingCTA() {
        if (SportsEnum.isBaseball(mSport)) {
            mListener.onBaseballEditorLoaded(0, currentData(), currentSettings());
        } else {
            mListener.onOtherSportsEditorLoaded(0, currentData(), currentSettings(), null);
        }
    }

    @Override
    public void showError(String errorMessage) {
        UserMessages.showErrorOutsideMain(errorMessage, scoreboardLayout);
    }

    @OnClick({R.id.away_team_score, R.id.home_team_score})
    public void scoreControlClick(View scoreUI) {
        if (currentSettings() != null) {
            int controlType = scoreUI.getId() == R.id.away_team_score ? 1 : 2;
            if (SportsEnum.isBaseball(mSport)) {
                mListener.onBaseballEditorLoaded(controlType, currentData(), currentSettings());
            } else {
                loadOtherSportsEditor(controlType);
            }
        } else if (mStartScoringEvenIfNotGameTime) {
            createNewGame();
        }
    }

    @OnClick({R.id.first_base_sb, R.id.second_base_sb, R.id.third_base_sb})
    public void baseballControlClick(View view) {
        if (currentSettings() != null) {
            mListener.onBaseballEditorLoaded(3, currentData(), currentSettings());
        } else if (mStartScoringEvenIfNotGameTime) {
            createNewGame();
        }
    }

    @OnClick({R.id.timer, R.id.timer_plus_text})
    public void timeBasedSportControlClick(View timerUI) {
        if (currentSettings() != null) {
            int controlType = timerUI.getId() == R.id.timer ? 4 : 5;
            mListener.onOtherSportsEditorLoaded(controlType, currentData(),
                    currentSettings(), currentTimerStatus()); // Load the other_sports editor
        } else if (mStartScoringEvenIfNotGameTime) {
            createNewGame();
        }
    }

    @OnClick ({R.id.cta_time_status })
    public void startTimeClick() {
        if (mStartScoringEvenIfNotGameTime) {
            createNewGame();
        }
    }

    private Object currentData() {
        return mScoreboardPresenter.getCurrentGameData();
    }

    private Object currentSettings() {
        return mScoreboardPresenter.getCurrentGameSettings();
    }

    /**
     * Returns the local clock state packed into a new event, or null when no status has been
     * received.
     */
    private TimerStatusEvent currentTimerStatus() {
        return mTimerStatusReceived ? new TimerStatusEvent(mCurrentTime, mIsTimeRunning, mCounting) : null;
    }

    /**
     * A score tap on a timed sport also halts the local ticking, leaving mCurrentTime where it
     * stopped; mIsTimeRunning keeps its value.
     */
    private void loadOtherSportsEditor(int editorType) {
        // Load the other_sports editor
        mListener.onOtherSportsEditorLoaded(editorType, currentData(), currentSettings(), currentTimerStatus());
        // Stop timer if it is running
        if (this.mIsTimeRunning) {
            this.mHandler.removeCallbacks(updateTimerAction);
        }
    }

    // Advances the timer every second until it reaches its end
    private final Runnable updateTimerAction = new Runnable() {
        // Mode 2 stops when the settings report the end of the period; modes 1 and 3 stop at
        // "0:00". Ending mode 1 puts up the call to action, and any stop sets mode 4. Otherwise
        // mode 2 adds a second and every other mode subtracts one. Example: in mode 3 at 2,000 ms
        // the clock shows 0:02 and drops to 1,000, then to 0, and the next run sees "0:00" and
        // stops.
        public void run() {
            String currentTimerText = DateTimeUtils.millisToTextMinSec(mCurrentTime);
            if (mCounting == 1) {
                // Only the pre-game countdown writes the clock text in this runnable.
                timerTV.setText(currentTimerText);
            }
            boolean countingGamePeriodAndReachedEnd = mCounting == 2 &&
                    reachedEndOfPeriod(currentTimerText);
            boolean countingDownAndReachedZero = weAreCountingDown() && currentTimerText.equals("0:00");
            if (countingGamePeriodAndReachedEnd || countingDownAndReachedZero) {
                mHandler.removeCallbacks(this);
                if (mCounting == 1) {
                    showCallToAction(SportsEnum.isBaseball(mSport) ?
                            R.string.ls_score_game_cta : R.string.ls_start_timer_cta);
                }
                mCounting = 4; // Timer has stopped
            } else {
                mCurrentTime = mCounting == 2 ? mCurrentTime + ONE_SEC : mCurrentTime - ONE_SEC;
                mHandler.postDelayed(this, ONE_SEC);
            }
        }
    };

    private final Runnable startCountdownAction = new Runnable() {
        public void run() {
            // Removing itself drops any other pending post of this runnable before the countdown
            // is set up.
            mHandler.removeCallbacks(this);
            showCountdownForGameStart();
        }
    };

    private boolean reachedEndOfPeriod(String currentTimer) {
        // With no settings yet, an upward count never ends on its own.
        OtherSportsGameSettings gameSettings = (OtherSportsGameSettings) currentSettings();
        return gameSettings != null && gameSettings.endOfPeriodReached(currentTimer);
    }

    private boolean weAreCountingDown() {
        // Modes 1 and 3 are the ones that count toward zero.
        return mCounting == 1 || mCounting == 3;
    }

    private void showCallToAction(int callToActionId) {
        // The red background marks an action to take; createNewGame switches timed sports back to
        // the gray timer style.
        otherStatusContainer.setBackgroundResource(R.drawable.round_rectangle_red_cta);
        enableLayout(CTA_TIME_STATUS);
        ctaTimeStatusTV.setText(getString(callToActionId));
        ctaTimeStatusTV.setTextSize(CTA_GAMETIME_FONT_SIZE);
        ctaTimeStatusTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createNewGame();
            }
        });
    }

    private void createNewGame() {
        // The timed-sport status area is reset to the gray timer style and the larger period font
        // used during play.
        mScoreboardPresenter.createNewLiveScoringGame(mSport, mTournamentId, mGameId);
        if (!SportsEnum.isBaseball(mSport)) {
            otherStatusContainer.setBackgroundResource(R.drawable.round_rectangle_gray_timer);
            timePeriodTV.setTextSize(PERIOD_FONT_SIZE);
        }
    }

    private void updateScores(String awayScore, String homeScore) {
        this.awayTeamScoreTV.setText(awayScore);
        this.homeTeamScoreTV.setText(homeScore);
    }

    private void updateInningOutBallStrike(BaseballGameData baseballData) {
        // Any value other than "t" is shown as the bottom of the inning.
        String topBottom = baseballData.getTopBottom().equals("t") ? getString(R.string.ls_top_inning) :
                getString(R.string.ls_bottom_inning);
        String tbI = String.format(Locale.US, getString(R.string.ls_baseball_inning),
                topBottom, TmmStringUtils.getGamePeriodString(baseballData.getInning(), getContext()));
        topBottomInningTV.setText(tbI);
        // Outs fill the first placeholder and balls and strikes are joined as the second, so 2
        // balls and 1 strike give "2-1".
        String outBallStrike = String.format(Locale.US,  getString(R.string.ls_baseball_out_ball_strike),
                baseballData.getOuts(), baseballData.getBalls() + "-" + baseballData.getStrikes());
        outBallStrikeTV.setText(outBallStrike);
    }

    private void updateBases(String onBase) {
        // onBase needs at least three characters, one per base in first-second-third order, or
        // charAt throws StringIndexOutOfBoundsException. A '0' shows the empty bordered diamond
        // and any other character fills it white, so "101" marks first and third as occupied.
        char firstBase = onBase.charAt(0);
        char secondBase = onBase.charAt(1);
        char thirdBase = onBase.charAt(2);
        firstBaseDiamond.setBackgroundResource(firstBase == '0' ?
                R.drawable.rectangle_border_diamond : R.color.white);
        secondBaseDiamond.setBackgroundResource(secondBase == '0' ?
                R.drawable.rectangle_border_diamond : R.color.white);
        thirdBaseDiamond.setBackgroundResource(thirdBase == '0' ?
                R.drawable.rectangle_border_diamond : R.color.white);
    }

    private void updateClockAndPeriod(String clock, String period) {
        // A saved timer text takes precedence over the clock in the game data.
        timerTV.setText(mSavedTimer != null ? mSavedTimer : clock);
        timePeriodTV.setText(TmmStringUtils.getGamePeriodString(period, getContext()));
    }

    private void setInitialScoreboardContent() {
        awayTeamScoreTV.setText("-");
        homeTeamScoreTV.setText("-");
    }

    private void setFinishedGameScoreboard(String awayFinalScore, String homeFinalScore) {
        enableLayout(CTA_TIME_STATUS);
        awayTeamScoreTV.setText(awayFinalScore);
        ctaTimeStatusTV.setText(getString(R.string.ls_final_time));
        homeTeamScoreTV.setText(homeFinalScore);
    }

    private void enableLayout(int layout) {
        // An unknown value changes nothing. The baseball case leaves ctaTimeStatusTV and
        // timerPlusTextLayout as they were, since their container is hidden.
        switch (layout) {
            case CTA_TIME_STATUS:
                // Resource id 0 clears the background that the baseball layout sets.
                this.scoreboardLayout.setBackgroundResource(0);
                this.baseballScoringContainer.setVisibility(View.GONE);
                this.otherStatusContainer.setVisibility(View.VISIBLE);
                this.ctaTimeStatusTV.setVisibility(View.VISIBLE);
                this.timerPlusTextLayout.setVisibility(View.GONE);
                break;
            case TIMER_PLUS_TEXT:
                this.scoreboardLayout.setBackgroundResource(0);
                this.baseballScoringContainer.setVisibility(View.GONE);
                this.otherStatusContainer.setVisibility(View.VISIBLE);
                this.ctaTimeStatusTV.setVisibility(View.GONE);
                this.timerPlusTextLayout.setVisibility(View.VISIBLE);
                break;
            case BASEBALL_SCOREBOARD:
                this.scoreboardLayout.setBackgroundResource(R.drawable.round_rectangle_gray_baseball_sb);
                this.baseballScoringContainer.setVisibility(View.VISIBLE);
                this.otherStatusContainer.setVisibility(View.GONE);
                break;
        }
    }

    public interface EditorLoadingListener {
        void onOtherSportsEditorLoaded(int controlType, Object gameData, Object settings, TimerStatusEvent timerStatusEvent);

        void onBaseballEditorLoaded(int controlType, Object gameData, Object settings);
    }

}
