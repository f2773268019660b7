/*
 * Shows today's live games for the current tournament in a list with a division filter and a team
 * search, and keeps scores current through a bound `SSEService`. The presenter is injected in
 * `onCreate` and attached in `onViewCreated`, which, if tournament data exists, sets up the screen
 * and requests games with type 0. The presenter reports back through the `LiveGamesView` methods:
 * `fillGameList` builds the adapter, starts the service if it is not bound and asks for divisions
 * once. Pushed updates go through `onSSEDataUpdate` to the presenter and return via
 * `reflectNewEventOnList`. `onDestroyView` unbinds the service before releasing the presenter.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.data.sockets.SSEService;
import com.calbetor.tourneymachine_android.domain.model.LiveGameData;
import com.calbetor.tourneymachine_android.event.ShowTeamEvent;
import com.calbetor.tourneymachine_android.ui.SeparatorDecoration;
import com.calbetor.tourneymachine_android.ui.UserMessages;
import com.calbetor.tourneymachine_android.ui.activity.LiveUpdatesActivity;
import com.calbetor.tourneymachine_android.ui.adapter.LiveGamesAdapter;
import com.calbetor.tourneymachine_android.ui.customview.TMMSearchView;
import com.calbetor.tourneymachine_android.ui.customview.TMMSpinner;
import com.calbetor.tourneymachine_android.ui.presenter.LiveGamesPresenter;
import com.calbetor.tourneymachine_android.ui.view.LiveGamesView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The fragment is its own service connection and listener for the service, adapter, spinner and
 * search view, so `this` is what gets registered and unregistered everywhere.
 */
public class LiveGamesFragment extends TabFragment
    implements
    ServiceConnection, SSEService.SSEUpdateListener, LiveGamesView,
    LiveGamesAdapter.LiveGameClickListener, TMMSpinner.OnSpinnerSelectionListener,
    TMMSearchView.OnSearchTermsChangedListener {

  @BindView(R.id.live_games_toolbar) Toolbar toolbar;
  @BindView(R.id.warning_note) TextView warningNoteTV;
  @BindView(R.id.filtering_layout) LinearLayout filteringLayout;
  @BindView(R.id.division_spinner) TMMSpinner divisionSpinner;
  @BindView(R.id.find_team_search_view) TMMSearchView findTeamSV;
  @BindView(R.id.no_games_text) TextView noGamesTV;
  @BindView(R.id.live_games_rv) RecyclerView liveGamesRV;
  @BindView(R.id.loading_indicator) ProgressBar loadingIndicator;

  /**
   * Injected in `onCreate`, so it is null before then.
   */
  @Inject LiveGamesPresenter mLiveGamesPresenter;

  /**
   * Replaced by a new adapter on every `fillGameList`, and used by `reflectNewEventOnList` for
   * live updates.
   */
  private LiveGamesAdapter mAdapter;
  private SSEService mSseService;
  /**
   * Set only in `onServiceConnected` when a binder arrives; it decides both whether `fillGameList`
   * starts the service and whether `stopSSEService` unbinds.
   */
  private boolean mSSEServiceBound = false;
  /**
   * Becomes true after the first non-empty list and never resets, so the filters stay shown when a
   * later filtered list is empty.
   */
  private boolean mHadResults = false;
  /**
   * Read from tournament data in `onViewCreated`; passed to the adapter, to update handling and to
   * the live updates screen.
   */
  private String mSport;

  public static Fragment newInstance() {
    return new LiveGamesFragment();
  }

  @Override
  protected String getScreenName() {
    return "Live Scores";
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_live_games, container, false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must precede `onViewCreated`, which uses the presenter straight away.
    SETourneyApplication.Companion.component().injectFragment(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mLiveGamesPresenter.setView(this);

    // Without tournament data no listeners are set and nothing is fetched, so the list stays
    // empty.
    if (mTournamentData != null) {
      mSport = mTournamentData.getSport();
      setupScreen();
      getTodayGames(0);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Hides the host's main toolbar while this screen is visible, since it shows its own; `onStop`
    // restores it.
    showMainToolbar(false);
  }

  @Override
  public void onStop() {
    showMainToolbar(true);
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    // Unbinding first stops pushed updates before the presenter is told the view is gone.
    stopSSEService();
    mLiveGamesPresenter.onViewDestroy();
    super.onDestroyView();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reloads with type 2 whatever the request or result code, so returning from the live updates
    // screen always refreshes.
    getTodayGames(2);
  }

  @Override
  protected void refresh() {
    // Type 1 marks a pull-to-refresh; the presenter then calls `onListRefreshed`, which stops the
    // refresh indicator.
    getTodayGames(1);
  }

  /**
   * Listener for SSE Service Connection
   */
  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    // The binder must be `SSEService`'s own binder type, otherwise this cast throws.
    SSEService.SSEServiceBinder sseBinder = (SSEService.SSEServiceBinder) service;
    if (sseBinder != null) {
      mSseService = sseBinder.getService();
      mSseService.setUpdateListener(this);
      mSSEServiceBound = true;
    }
  }

  /**
   * Listener for SSE Service Disconnection
   */
  @Override
  public void onServiceDisconnected(ComponentName name) {
    // Only the flag is cleared, so a later `fillGameList` will start and bind the service again.
    mSSEServiceBound = false;
  }

  @Override
  public void onSSEDataUpdate(JSONObject jsonData, String gameId, long gameLastUpdate) {
    mLiveGamesPresenter.setView(this);

    // The sport is passed along so the presenter can read each game's JSON in a sport-specific
    // way.
    mLiveGamesPresenter.handleGameUpdate(mSport, gameId, jsonData);
  }

  @Override
  public void onSSESettingsUpdate(JSONObject jsonData) {

  }

  @Override
  public void fillGameList(List<LiveGameData> games) {
    // The adapter receives the current search terms along with the games.
    mAdapter = new LiveGamesAdapter(games, mSport, findTeamSV.getSearchTermsEntered(), getContext(), this);
    liveGamesRV.setAdapter(mAdapter);
    defineControlsVisibility(games.size());

    // In case the service is not connected, start it
    if (!mSSEServiceBound) {
      // The service is given the IDs of the presenter's live games; while it stays bound, later
      // lists do not restart it with new IDs.
      startSSEService(mLiveGamesPresenter.getLiveGameIDsString());
    }

    // Divisions are requested only while the spinner has no adapter, so once it is filled no
    // further requests are made.
    if (divisionSpinner.getAdapter() == null) {
      mLiveGamesPresenter.getDivisions();
    }
  }

  @Override
  public void reflectNewEventOnList(String gameId, LiveGameData gameData) {
    mAdapter.updateGameScoring(gameId, gameData);
    // The whole list is redrawn after each single-game update.
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void onListRefreshed() {
    mRefreshLayout.setRefreshing(false);
  }

  @Override
  public void fillDivisionList(List<String> divisions) {
    divisionSpinner.fillItemList(divisions);
  }

  @Override
  public void showError(String errorMessage) {
    UserMessages.showErrorOutsideMain(errorMessage, liveGamesRV);
  }

  @Override
  public void onTeamNameClick(String teamId) {
    // Team navigation is posted as a `ShowTeamEvent` on the default `EventBus` rather than handled
    // here.
    EventBus.getDefault().post(new ShowTeamEvent(teamId));
  }

  @Override
  public void onGameStatusLabelClick(String gameId, String awayTeam, String homeTeam, String awayTeamId, String homeTeamId, String awayScore, String homeScore, String startTime, boolean finished) {
    // Packs the game's details into a bundle stored under "bundle_game_args"; an unfinished game
    // sends its start time, while a finished one sends both scores instead.
    Intent intent = new Intent(getContext(), LiveUpdatesActivity.class);

    Bundle bundle = new Bundle();
    bundle.putString("bundle_tournament_id", idTournament);
    bundle.putString("bundle_game_id", gameId);
    bundle.putString("bundle_sport", mSport);
    bundle.putString("bundle_away_team", awayTeam);
    bundle.putString("bundle_home_team", homeTeam);
    bundle.putString("bundle_away_team_id", awayTeamId);
    bundle.putString("bundle_home_team_id", homeTeamId);
    if (!finished) {
      bundle.putString("bundle_start_time", startTime);
    } else {
      bundle.putString("bundle_away_score", awayScore);
      bundle.putString("bundle_home_score", homeScore);
    }

    intent.putExtra("bundle_game_args", bundle);

    // The result of this launch triggers the reload in `onActivityResult`.
    startActivityForResult(intent, 0);
  }

  @Override
  public void onItemSelected() {
    // Changing either the division or the search terms re-fetches with type 0, combining both
    // filters.
    getTodayGames(0);
  }

  @Override
  public void onSearchTermsChanged() {
    getTodayGames(0);
  }

  /**
   * Reads the selected division and the search terms at call time, so every request reflects the
   * current filters.
   */
  private void getTodayGames(int requestType) {
    mLiveGamesPresenter.getTodayGames(getDivisionIdFromPosition(),
                                      findTeamSV.getSearchTermsEntered(),
                                      requestType);
  }

  private void startSSEService(String liveGameIDs) {
    // Starting passes the game IDs in the intent extra, and binding with `BIND_AUTO_CREATE`
    // produces the `onServiceConnected` callback that stores the service.
    Intent intent = new Intent(getContext(), SSEService.class);
    intent.putExtra("bundle_game_ids", liveGameIDs);
    getContext().startService(intent);
    getContext().bindService(intent, this, Context.BIND_AUTO_CREATE);
  }

  private void stopSSEService() {
    // Skipped when not bound, including after `onServiceDisconnected`, which avoids unbinding a
    // connection that is no longer registered.
    if (mSSEServiceBound) {
      getContext().unbindService(this);
      mSseService.disconnect();
      mSSEServiceBound = false;
    }
  }

  /**
   * Runs only from `onViewCreated` when tournament data exists, so these listeners and the
   * decoration are added once per view.
   */
  private void setupScreen() {
    addBackButton(toolbar);

    // Set the listeners
    divisionSpinner.setOnSpinnerSelectionListener(this);
    findTeamSV.setSearchTermsChangedListener(this);

    // Show the warning note
    warningNoteTV.setText(Html.fromHtml(getString(R.string.ls_live_games_note)));

    // Set up the games recycler view
    SeparatorDecoration separatorDecoration =
        new SeparatorDecoration(getContext(),
                                getResources().getColor(R.color.bso_off_number_color),
                                0.5f);
    liveGamesRV.addItemDecoration(separatorDecoration);
  }

  /**
   * Example: a first load of 3 games sets `mHadResults` and shows the filters and note while
   * hiding the no-games text; a later filtered load of 0 keeps the filters and note shown and
   * reveals the no-games text. If the very first load is 0, only the no-games text is shown.
   */
  private void defineControlsVisibility(int gamesCount) {
    if (gamesCount > 0) {
      mHadResults = true;
    }

    loadingIndicator.setVisibility(View.GONE);
    filteringLayout.setVisibility((gamesCount > 0 || mHadResults) ? View.VISIBLE : View.GONE);
    warningNoteTV.setVisibility((gamesCount > 0 || mHadResults) ? View.VISIBLE : View.GONE);
    noGamesTV.setVisibility((gamesCount > 0) ? View.GONE : View.VISIBLE);
  }

  private int getDivisionIdFromPosition() {
    int position = divisionSpinner.getSelectedDivisionPosition();
    // A position of -1 means nothing is selected and is passed through as -1 without asking the
    // presenter.
    return position != -1 ? mLiveGamesPresenter.getDivisionIdFromPosition(position) : -1;
  }

}
