/*
 * Shared base for the scoreboard editor screens. In onViewCreated it binds the score views and
 * reads the game, team, timer and settings values from its arguments. Score and settings edits go
 * to the injected presenter, which reports back through showError and hideLoader. Score edits go
 * out to a picker activity and return through onActivityResult, and settings edits take the same
 * route through a settings activity. Subclasses supply postGameUpdate and pauseGame, and
 * mSomeChangeMade decides whether posting first asks for confirmation. Closing notifies the host's
 * EditorClosingListener and, for the other-sports editor, republishes the timer state as a sticky
 * event.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.event.SSESettingsUpdateEvent;
import com.calbetor.tourneymachine_android.event.TimerStatusEvent;
import com.calbetor.tourneymachine_android.ui.UserMessages;
import com.calbetor.tourneymachine_android.ui.activity.LSGameSettingsActivity;
import com.calbetor.tourneymachine_android.ui.activity.ScorePickerActivity;
import com.calbetor.tourneymachine_android.ui.customview.ProgressButton;
import com.calbetor.tourneymachine_android.ui.presenter.ScoreboardEditorPresenter;
import com.calbetor.tourneymachine_android.ui.view.ScoreboardEditorView;

import java.io.Serializable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseEditorFragment extends Fragment implements ScoreboardEditorView, ProgressButton.Callback {

    /**
     * Filled by the app component inside onViewCreated, so it is still null in onAttach and must
     * not be used before injection runs.
     */
    @Inject ScoreboardEditorPresenter mScoreboardEditorPresenter;

    @BindView(R.id.away_team_score) TextView awayTeamScoreTV;
    @BindView(R.id.home_team_score) TextView homeTeamScoreTV;
    @BindView(R.id.close_post_buttons) RelativeLayout closePostButtonsLayout;
    @BindView(R.id.post_update_button) ProgressButton mProgressButton;

    /**
     * Request codes that tell onActivityResult which launched activity is answering.
     */
    private static final int SCORE_PICKER_REQUEST = 0,
                             SETTINGS_REQUEST     = 1;

    /**
     * The host activity; onAttach casts the context, so a host that does not implement
     * EditorClosingListener fails there with ClassCastException.
     */
    private EditorClosingListener mListener;

    /**
     * mTimerStatusReceived is true only when the arguments carried a TimerStatusEvent;
     * mSomeChangeMade records edits not yet posted and is cleared once the presenter hides the
     * loader.
     */
    protected boolean     mTimerStatusReceived,
                          mIsTimeRunning,
                          mTappedOnPlay,
                          mSomeChangeMade;
    protected String      mTournamentId, mGameId, mSport,
                          mAwayTeamId, mHomeTeamId, mSavedTimer;
    /**
     * Which dashboard control opened the editor: 1 opens the away score picker, 2 the home one,
     * and any other value opens nothing (see showEffectOfClickedControlInEditorUI).
     */
    protected int         mClickedControl;
    protected Object      mGameData, mGameSettings;
    protected long        mCurrentTime;
    protected int         mCountingDirection;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (EditorClosingListener) context;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters here: the views are bound before anything touches them, and injection
        // must run before mScoreboardEditorPresenter.setView, or that field is still null.
        setHasOptionsMenu(true);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        SETourneyApplication.Companion.component().injectFragment(this);
        mScoreboardEditorPresenter.setView(this);
        mProgressButton.setOnProgressButtonClicked(this);

        // getArguments is dereferenced directly, so the fragment must be created with an arguments
        // bundle, as the subclasses' newInstance does.
        Bundle bundle     = getArguments();
        mTournamentId     = bundle.getString("bundle_tournament_id");
        mGameId           = bundle.getString("bundle_game_id");
        mSport            = bundle.getString("bundle_sport");
        mClickedControl   = bundle.getInt("bundle_clicked_control");
        mAwayTeamId       = bundle.getString("bundle_away_team_id");
        mHomeTeamId       = bundle.getString("bundle_home_team_id");
        mSavedTimer       = bundle.getString("bundle_saved_timer");
        mGameData         = bundle.getSerializable("bundle_game_data");
        mGameSettings     = bundle.getSerializable("bundle_game_settings");

        TimerStatusEvent timerStatusEvent = (TimerStatusEvent) bundle.getSerializable("bundle_timer_status");
        // Without a timer status, the running flag is forced to false and mCurrentTime and
        // mCountingDirection keep their default of zero.
        mTimerStatusReceived = timerStatusEvent != null;
        if (mTimerStatusReceived) {
            mCurrentTime = timerStatusEvent.currentTime;
            mIsTimeRunning = timerStatusEvent.timeRunning;
            mCountingDirection = timerStatusEvent.countingDirection;
        } else {
            mIsTimeRunning = false;
        }

        // mTappedOnPlay mirrors whether a timer status arrived; closeButtonClick only hands the
        // timer back when it is true.
        mTappedOnPlay = mTimerStatusReceived;
        mSomeChangeMade = false;
    }

    /**
     * Unregistering balances the register in onViewCreated, so settings events stop arriving once
     * the views are gone.
     */
    @Override public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        mScoreboardEditorPresenter.onViewDestroy();
        super.onDestroyView();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so backing out of a picker leaves both the score and
        // mSomeChangeMade unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SCORE_PICKER_REQUEST:
                    mSomeChangeMade = true;
                    // The picker answers with whichever key scoreClick sent, so the presence of
                    // the away key picks the view to update; any other result is read as a home
                    // score.
                    if (data.hasExtra("bundle_away_score")) {
                        String newAwayScore = data.getStringExtra("bundle_away_score");
                        awayTeamScoreTV.setText(newAwayScore);
                    } else {
                        String newHomeScore = data.getStringExtra("bundle_home_score");
                        homeTeamScoreTV.setText(newHomeScore);
                    }
                    break;
                case SETTINGS_REQUEST:
                    // Settings changes are posted at once rather than waiting for the post button,
                    // and they do not set mSomeChangeMade.
                    mScoreboardEditorPresenter.postSettingsUpdate(mSport, mGameId, data.getSerializableExtra("bundle_game_settings"));
                    break;
            }
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.settings_menu, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int itemClicked = item.getItemId();
        if (itemClicked == R.id.settings_item) {
            Intent i = new Intent(getContext(), LSGameSettingsActivity.class);
            i.putExtra("bundle_sport", mSport);
            // The extra needs a Serializable, so whatever is held in mGameSettings must be
            // Serializable or this cast throws.
            i.putExtra("bundle_game_settings", (Serializable) mGameSettings);
            startActivityForResult(i, SETTINGS_REQUEST);
        }
        return super.onOptionsItemSelected(item);
    }

    protected abstract void postGameUpdate();

    protected abstract void pauseGame();

    protected void showScores(String away, String home) {
        awayTeamScoreTV.setText(away);
        homeTeamScoreTV.setText(home);
    }

    /**
     * Subclasses call this after filling in their views, so the picker opens seeded with the score
     * already shown.
     */
    protected void showEffectOfClickedControlInEditorUI() {    // control tapped on dashboard
        if (mClickedControl == 1) awayTeamScoreClick();
        if (mClickedControl == 2) homeTeamScoreClick();
    }

    @OnClick(R.id.away_team_score) public void awayTeamScoreClick() {
        scoreClick("bundle_away_score");
    }

    @OnClick(R.id.home_team_score) public void homeTeamScoreClick() {
        scoreClick("bundle_home_score");
    }

    public interface EditorClosingListener {
        void onEditorClosed();
    }

    /**
     * A settings update replaces the local copy. For the other-sports editor the current time is
     * first recomputed from the old and new settings, which is why mGameSettings is overwritten
     * only afterwards.
     */
    @Subscribe public void onEventMainThread(SSESettingsUpdateEvent event) {
        if (this instanceof OtherSportsEditorFragment)
            mCurrentTime = ScoreboardFragment.getNewCurrentTimeAfterChangedSettings(mCurrentTime, mGameSettings, event.settings);
        mGameSettings = event.settings;
    }

    @Override public void showError(String error) {
        mProgressButton.hideLoader();
        UserMessages.showErrorOutsideMain(error, awayTeamScoreTV);
    }

    /**
     * Clearing mSomeChangeMade means the next post asks for confirmation again; the loader stays
     * visible for one more second.
     */
    @Override public void hideLoader() {
        mSomeChangeMade = false;
        mProgressButton.postDelayed(new Runnable() {
            @Override public void run() {
                mProgressButton.hideLoader();
            }
        }, 1000);
    }

    /**
     * The listener is told first; the timer status is then posted as sticky, so a subscriber that
     * registers later still receives it.
     */
    @OnClick(R.id.close_button) public void closeButtonClick() {
        mListener.onEditorClosed();
        // Hand the timer status back to the scoreboard and pause a running timer
        if (this instanceof OtherSportsEditorFragment && mTappedOnPlay) {
            EventBus.getDefault().postSticky(new TimerStatusEvent(mCurrentTime, mIsTimeRunning, mCountingDirection));
            if (mIsTimeRunning) pauseGame();
        }
    }

    /**
     * With unposted edits, the update goes straight out; with none, the user must confirm before
     * the unchanged data is posted.
     */
    @Override public void onProgressButtonClicked(ProgressButton progressButton) {
        if (mSomeChangeMade) {
            proceedWithPost();
        } else {
            UserMessages.askForConfirmation(getContext(), R.string.ls_post_update, R.string.ls_post_confirmation,
                    yesPostUpdate(), 0, null);
        }
    }

    /**
     * The key serves both as the extra name and as the side selector: "bundle_away_score" reads
     * the away view, and anything else reads the home view.
     */
    private void scoreClick(String scoreClicked) {
        String currentScore = scoreClicked.equals("bundle_away_score")
                ? awayTeamScoreTV.getText().toString() : homeTeamScoreTV.getText().toString();

        Intent intent = new Intent(getContext(), ScorePickerActivity.class);
        intent.putExtra(scoreClicked, currentScore);
        startActivityForResult(intent, SCORE_PICKER_REQUEST);
    }

    private DialogInterface.OnClickListener yesPostUpdate() {
        return new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                proceedWithPost();
            }
        };
    }

    /**
     * The loader is shown before the subclass builds and posts its data; showError or hideLoader
     * removes it when the presenter answers.
     */
    private void proceedWithPost() {
        mProgressButton.showLoader();
        postGameUpdate();
    }

}
