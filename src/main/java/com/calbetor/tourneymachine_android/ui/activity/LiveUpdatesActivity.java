/*
 * Shows a game's live scoring: a scoreboard fragment that can be swapped for a baseball or
 * other-sports editor fragment, a filtered list of live events, and a tutorial pager shown the
 * first time an editor is opened. Game details come from the "bundle_game_args" bundle. The
 * activity adds keys to that same bundle and hands it to each new fragment, so entries put there
 * for one fragment stay visible to later ones. SSEService is started and bound, and it pushes data
 * and settings updates. Those updates go to the presenter, are reposted on EventBus, and reach the
 * list through fillEventList and reflectNewEventOnList. Viewer or editor mode is not stored; it is
 * read from the toolbar title.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.data.sockets.SSEService;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameSettings;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameSettings;
import com.calbetor.tourneymachine_android.domain.model.SportsEnum;
import com.calbetor.tourneymachine_android.event.SSEDataUpdateEvent;
import com.calbetor.tourneymachine_android.event.SSESettingsUpdateEvent;
import com.calbetor.tourneymachine_android.event.TimerStatusEvent;
import com.calbetor.tourneymachine_android.ui.UserMessages;
import com.calbetor.tourneymachine_android.ui.adapter.LiveUpdatesAdapter;
import com.calbetor.tourneymachine_android.ui.customview.SwitchLayout;
import com.calbetor.tourneymachine_android.ui.fragment.BaseEditorFragment;
import com.calbetor.tourneymachine_android.ui.fragment.BaseballEditorFragment;
import com.calbetor.tourneymachine_android.ui.fragment.OtherSportsEditorFragment;
import com.calbetor.tourneymachine_android.ui.fragment.ScoreboardFragment;
import com.calbetor.tourneymachine_android.ui.presenter.LiveUpdatesPresenter;
import com.calbetor.tourneymachine_android.ui.view.LiveUpdatesView;
import com.calbetor.tourneymachine_android.util.TmmPreferences;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LiveUpdatesActivity extends BaseActivity
        implements LiveUpdatesView,
                   ScoreboardFragment.EditorLoadingListener,
                   BaseEditorFragment.EditorClosingListener,
                   SwitchLayout.OnSwitchButtonsClickedListener,
                   ServiceConnection,
                   SSEService.SSEUpdateListener{

    @Inject LiveUpdatesPresenter mLiveUpdatesPresenter;

    @BindView(R.id.tutorial_layout) RelativeLayout tutorialLayout;
    @BindView(R.id.pager) ViewPager tutorialPager;
    @BindView(R.id.indicator) InkPageIndicator pageIndicator;
    @BindView(R.id.live_updates_layout) LinearLayout liveUpdatesLayout;
    @BindView(R.id.filter_layout) FrameLayout filterLayout;
    @BindView(R.id.away_team_name) TextView awayTeamNameTV;
    @BindView(R.id.home_team_name) TextView homeTeamNameTV;
    @BindView(R.id.switch_layout) SwitchLayout switchLayout;
    @BindView(R.id.live_updates_rv) RecyclerView liveUpdatesRV;

    /**
     * Codes understood only by loadFragment.
     */
    private static final int SCOREBOARD_FRAGMENT = 0;
    private static final int BASEBALL_EDITOR_FRAGMENT = 1;
    private static final int OTHER_SPORTS_EDITOR_FRAGMENT = 2;

    /**
     * Shared, mutated argument bundle that is passed to every fragment loadFragment creates.
     */
    private Bundle mGameParams;
    private String mGameId;
    private String mSport;
    /**
     * Empty for baseball, otherwise the last time the editor saw for this game. Only a non-empty
     * value is forwarded to the scoreboard.
     */
    private String mSavedTimer;
    private String mAwayTeamName;
    private String mHomeTeamName;

    private LiveUpdatesAdapter mAdapter;
    private SSEService mSseService;
    /**
     * True from a successful onServiceConnected until stopSSEService or onServiceDisconnected. It
     * guards stopSSEService so that unbinding and disconnecting happen only after a connection.
     */
    private boolean mSSEServiceBound = false;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(Bundle savedInstanceState){

        // Portrait only, except on Android O where the orientation is left unspecified
        setRequestedOrientation((Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ?
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_updates);
        setToolbarTitle(getString(R.string.ls_screen_title));

        // Injection must come before setView, because the presenter field is still null until
        // then.
        SETourneyApplication.Companion.component().injectActivity(this);
        mLiveUpdatesPresenter.setView(this);

        // The bundle is required; a missing "bundle_game_args" extra leaves mGameParams null and
        // the next line fails.
        mGameParams = getIntent().getBundleExtra("bundle_game_args");
        mGameId = mGameParams.getString("bundle_game_id");
        mSport = mGameParams.getString("bundle_sport");
        mAwayTeamName = mGameParams.getString("bundle_away_team");
        mHomeTeamName = mGameParams.getString("bundle_home_team");
        mSavedTimer = SportsEnum.isBaseball(mSport) ? "" : TmmPreferences.getLatestTimeSeenByLSEditor(mGameId);
        loadScoreboard();

        switchLayout.setSwitchButtonsClickedListener(this);
        // The first fetch uses whichever filter is currently on, with scores-only passed as the
        // flag.
        mLiveUpdatesPresenter.getCurrentLiveUpdates(mSport, mGameId, scoresOnlyViewIsOn());

        startSSEService();
    }

    @Override
    protected void onDestroy(){
        // The service is unbound before the presenter is released, so no further updates are
        // handed to it.
        stopSSEService();
        mLiveUpdatesPresenter.onViewDestroy();
        super.onDestroy();
    }

    @Override
    public void fillEventList(List eventList){
        // The adapter is replaced on every fill rather than updated. Any event added earlier is
        // dropped with it.
        mAdapter = new LiveUpdatesAdapter(SportsEnum.isBaseball(mSport), mAwayTeamName, mHomeTeamName, eventList, this);
        liveUpdatesRV.setAdapter(mAdapter);
    }

    @Override
    public void reflectNewEventOnList(Object newEvent, boolean isOnlyScore){
        // An event is shown if "all plays" (left) is on, or if "scores only" (right) is on and the
        // event is a score. For example, a non-scoring play arriving while scores-only is on is
        // dropped. Anything arriving before the first fill is dropped as well.
        if (allPlaysViewIsOn() || (scoresOnlyViewIsOn() && isOnlyScore)){
            if (mAdapter != null){
                addNewEventToList(newEvent);
            }
        }
    }

    @Override
    public void showError(String message){
        UserMessages.showErrorOutsideMain(message, liveUpdatesRV);
    }

    @Override
    public void onBaseballEditorLoaded(int clickedControl, Object gameData, Object gameSettings){
        // Changing the title away from the screen title is also what puts the activity into editor
        // mode.
        setToolbarTitle(getBaseballTitle(gameSettings));
        loadEditor(BASEBALL_EDITOR_FRAGMENT, clickedControl, gameData, gameSettings);
    }

    @Override
    public void onOtherSportsEditorLoaded(int clickedControl, Object gameData, Object gameSettings, TimerStatusEvent timerStatusEvent){
        setToolbarTitle(getOtherSportsTitle(gameSettings));
        loadEditor(OTHER_SPORTS_EDITOR_FRAGMENT, clickedControl, gameData, gameSettings, timerStatusEvent);
    }

    @Override
    public void onEditorClosed(){
        // Restoring the screen title returns the activity to viewer mode.
        setToolbarTitle(getString(R.string.ls_screen_title));
        loadScoreboard();
    }

    @Override
    public void onLeftSwitchButtonClicked(){
        // The left button shows all plays, so scores-only is false.
        mLiveUpdatesPresenter.getCurrentLiveUpdates(mSport, mGameId, false);
    }

    @Override
    public void onRightSwitchButtonClicked(){
        mLiveUpdatesPresenter.getCurrentLiveUpdates(mSport, mGameId, true);
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder){
        SSEService.SSEServiceBinder SSEBinder = (SSEService.SSEServiceBinder) binder;
        if (SSEBinder != null){
            mSseService = SSEBinder.getService();
            mSseService.setUpdateListener(this);
            mSSEServiceBound = true;
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName componentName){
        // mSseService is kept, but clearing the flag makes stopSSEService skip unbinding and
        // disconnecting.
        mSSEServiceBound = false;
    }

    @Override
    public void onSSEDataUpdate(final JSONObject data, String gameId, long timestamp){
        mLiveUpdatesPresenter.setView(this);
        mLiveUpdatesPresenter.handleDataLiveUpdate(mSport, data, timestamp);
        // Data updates are reposted on EventBus only in viewer mode. In editor mode nothing is
        // posted here.
        if (viewerMode())
            EventBus.getDefault().post(new SSEDataUpdateEvent(mLiveUpdatesPresenter.getLatestDataLiveUpdate()));
    }

    @Override
    public void onSSESettingsUpdate(JSONObject data){
        mLiveUpdatesPresenter.handleSettingsLiveUpdate(mSport, data);
        Object settingsLiveUpdate = mLiveUpdatesPresenter.getLatestSettingsLiveUpdate();
        // Settings updates are posted in both modes. In editor mode the title is also rebuilt, so
        // the innings or periods shown match the new settings.
        EventBus.getDefault().post(new SSESettingsUpdateEvent(settingsLiveUpdate));
        if (editorMode()){
            String newToolbarTitle = SportsEnum.isBaseball(mSport) ?
                    getBaseballTitle(settingsLiveUpdate) :
                    getOtherSportsTitle(settingsLiveUpdate);
            setToolbarTitle(newToolbarTitle);
        }
    }

    @OnClick(R.id.close_tutorial_button)
    public void closeTutorialClick(){
        hideLiveScoringTutorial();
    }

    private boolean viewerMode(){
        // Compares the title text with the screen title string, so any other title counts as
        // editor mode.
        return mToolbarTitle.getText().equals(getString(R.string.ls_screen_title));
    }

    private boolean editorMode(){
        return !viewerMode();
    }

    private void loadScoreboard(){
        // Sticky events from an earlier fragment would otherwise be delivered to the new
        // scoreboard.
        EventBus.getDefault().removeAllStickyEvents(); // Clears away any leftover previous events
        filterLayout.setVisibility(View.VISIBLE);
        awayTeamNameTV.setText(mAwayTeamName);
        homeTeamNameTV.setText(mHomeTeamName);
        // Once put, the saved timer stays in the shared bundle for every later fragment.
        if (!mSavedTimer.isEmpty()) mGameParams.putString("bundle_saved_timer", mSavedTimer);
        loadFragment(SCOREBOARD_FRAGMENT);
    }

    private void loadEditor(int nextEditorFragment, int clickedControl, Object gameData, Object gameSettings){
        filterLayout.setVisibility(View.GONE);
        // Both objects must be Serializable, or the cast throws.
        mGameParams.putSerializable("bundle_game_data", (Serializable)gameData);
        mGameParams.putSerializable("bundle_game_settings", (Serializable)gameSettings);

        boolean tutorialAlreadyViewed = TmmPreferences.liveScoringTutorialAlreadyViewed(mSport);
        // The first time, the editor opens without the clicked control, and the tutorial is shown
        // over it instead.
        if (tutorialAlreadyViewed) mGameParams.putInt("bundle_clicked_control", clickedControl);

        loadFragment(nextEditorFragment);

        if (!tutorialAlreadyViewed){
            // The tutorial is shown only the first time an editor is opened for this sport
            launchLiveScoringTutorial();
            // The flag is set right after the tutorial opens, so it counts as viewed even if it is
            // never closed.
            TmmPreferences.setLSTutorialViewedFlag(mSport);
        }
    }

    private void loadEditor(int nextEditorFragment, int clickedControl, Object gameData, Object gameSettings, TimerStatusEvent timerStatusEvent){
        // A null status leaves any earlier "bundle_timer_status" entry in the bundle untouched.
        if (timerStatusEvent != null){ mGameParams.putSerializable("bundle_timer_status", timerStatusEvent); }
        loadEditor(nextEditorFragment, clickedControl, gameData, gameSettings);
    }

    private void loadFragment(int newFragment){
        // Each call creates a new fragment from the current bundle and replaces whatever is in the
        // scoreboard_fragment container.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment f;

        switch (newFragment){
            case SCOREBOARD_FRAGMENT:
                f = ScoreboardFragment.newInstance(mGameParams);
                break;
            case BASEBALL_EDITOR_FRAGMENT:
                f = BaseballEditorFragment.newInstance(mGameParams);
                break;
            case OTHER_SPORTS_EDITOR_FRAGMENT:
                f = OtherSportsEditorFragment.newInstance(mGameParams);
                break;
            default:
                f = null;
                break;
        }

        ft.replace(R.id.scoreboard_fragment, f);
        ft.commit();
    }

    private void launchLiveScoringTutorial(){
        liveUpdatesLayout.setVisibility(View.GONE);
        tutorialLayout.setVisibility(View.VISIBLE);
        // A new adapter is attached on each launch, so the pager starts again from the first page.
        tutorialPager.setAdapter(new TutorialPagerAdapter(this));
        pageIndicator.setViewPager(tutorialPager);
    }

    private void hideLiveScoringTutorial(){
        liveUpdatesLayout.setVisibility(View.VISIBLE);
        tutorialLayout.setVisibility(View.GONE);
    }

    private String getBaseballTitle(Object gameSettings){
        BaseballGameSettings gS = (BaseballGameSettings)gameSettings;
        // Locale.US keeps the digit formatting the same whatever the device locale is.
        String innings = String.format(Locale.US, getString(R.string.ls_title_innings), gS.getInnings());
        return mSport + "\n" + innings;
    }

    private String getOtherSportsTitle(Object gameSettings){
        String periods = "";
        // Null settings give a title made of the sport name followed by an empty second line, such
        // as "Soccer\n".
        if (gameSettings != null){
            OtherSportsGameSettings gS = (OtherSportsGameSettings)gameSettings;
            periods = String.format(Locale.US, getString(R.string.ls_title_periods), gS.getPeriods(), gS.getPeriodLength());
        }
        return mSport + "\n" + periods;
    }

    private void startSSEService(){
        Intent serviceIntent = new Intent(this, SSEService.class);
        serviceIntent.putExtra("bundle_game_id", mGameId);
        startService(serviceIntent);
        // Starting the service as well as binding it keeps it running independently of the
        // binding. BIND_AUTO_CREATE creates it if it is not running yet.
        bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);
    }

    private void stopSSEService(){
        if (mSSEServiceBound){
            unbindService(this);
            // The connection is dropped after unbinding, and the flag is reset so a second call
            // does nothing.
            mSseService.disconnect();
            mSSEServiceBound = false;
        }
    }

    private boolean allPlaysViewIsOn(){
        return switchLayout.leftSwitchButtonIsOn();
    }

    private boolean scoresOnlyViewIsOn(){
        return switchLayout.rightSwitchButtonIsOn();
    }

    private void addNewEventToList(Object newEvent){
        mAdapter.addNewItem(newEvent);
        liveUpdatesRV.scrollToPosition(0);
    }


    /**
     * An inner class, so it reads the activity's mSport to pick the page set and the page count.
     */
    class TutorialPagerAdapter extends PagerAdapter{
        private Context mContext;
        private LayoutInflater mInflater;
        private static final String BASEBALL_RES_NAME = "tutorial_baseball_";
        private static final String TIME_BASED_RES_NAME = "tutorial_time_based_";
        /**
         * These counts must match the drawables numbered 1 to count under each prefix.
         */
        private static final int NO_BASEBALL_PAGES = 5;
        private static final int NO_TIME_BASED_PAGES = 6;

        @BindView(R.id.tutorial_page) ImageView tutorialPageIV;

        TutorialPagerAdapter(Context context){
            this.mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount(){
            return SportsEnum.isBaseball(mSport) ? NO_BASEBALL_PAGES : NO_TIME_BASED_PAGES;
        }

        @Override
        public boolean isViewFromObject(View view, Object object){
            // Each page's view is itself the key object that instantiateItem returns.
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position){
            View itemView = mInflater.inflate(R.layout.ls_tutorial_page_item, container, false);
            // Rebinding points tutorialPageIV at the page just inflated, so the field always
            // refers to the most recently created page.
            ButterKnife.bind(this, itemView);
            // Drawable names are numbered from 1
            String resName = (SportsEnum.isBaseball(mSport) ? BASEBALL_RES_NAME : TIME_BASED_RES_NAME) + (position + 1);
            // For example, position 4 for baseball becomes "tutorial_baseball_5", the last of the
            // five pages. getIdentifier returns 0 when no drawable by that name exists.
            int res = mContext.getResources().getIdentifier(resName, "drawable", mContext.getPackageName());
            tutorialPageIV.setImageResource(res);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object){
            // The cast holds only while the root of ls_tutorial_page_item is a LinearLayout.
            container.removeView((LinearLayout)object);
        }

    }

}
