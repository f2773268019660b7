/*
 * Loads today's live games for the selected tournament off the main thread and delivers them to
 * LiveGamesView on the main thread, optionally narrowed by division and team name. The unfiltered
 * loading chain is cached in mAllGamesObservable and reused across calls until refreshType 2
 * rebuilds it. Running that chain stores the loaded tournament in mTournament, which getDivisions
 * and getDivisionIdFromPosition read, so those depend on an earlier getTodayGames load having
 * emitted. handleGameUpdate converts a pushed JSON update into a LiveGameData row, with defaults
 * for missing keys.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.data.model.Tournament;
import com.calbetor.tourneymachine_android.domain.interactor.LiveScoringInteractor;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.domain.model.LiveGameData;
import com.calbetor.tourneymachine_android.domain.model.SportsEnum;
import com.calbetor.tourneymachine_android.ui.view.LiveGamesView;
import com.calbetor.tourneymachine_android.util.TmmStringUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class LiveGamesPresenterImpl extends BasePresenter implements LiveGamesPresenter {
	@Inject LiveScoringInteractor mLiveScoringInteractor;
	@Inject TournamentInteractor mTournamentInteractor;
	private LiveGamesView mView;
	private Tournament mTournament;
	/**
	 * Unfiltered chain reused across calls; rebuilt when still null or when refreshType is 2.
	 */
	private Single<List<LiveGameData>> mAllGamesObservable = null;
	
	/**
	 * The application component must already exist; the context set here supplies the
	 * all-divisions label in getDivisions.
	 */
	public LiveGamesPresenterImpl() {
		setContext(SETourneyApplication.Companion.getAppContext());
		SETourneyApplication.Companion.component().inject(this);
	}
	
	@Override
	public void setView(LiveGamesView view) {
		mView = view;
	}
	
	@Override
	public void onViewDestroy() {
		mView = null;
	}
	
	@Override
	public void getTodayGames(int division, String teamName, int refreshType) {
		// A tournament must already be selected, since its id is read straight off the selection.
		String tournamentId = mTournamentInteractor.getSelectedTournament().getmIdTournament();
		// refreshType 1 reports back to the list when done; 2 drops the cached tournament data first
		final boolean refreshing = refreshType == 1;
		
		if (refreshType == 2) {
			mTournamentInteractor.invalidateTournamentData(tournamentId);
		}
		
		// The view is checked on delivery because it may have been destroyed while the load ran.
		gamesObservable(tournamentId, division, teamName, refreshType)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(list -> {
					if (isViewAttached(mView)) {
						mView.fillGameList(list);
						if (refreshing) {
							mView.onListRefreshed();
						}
					}
				}, e -> {
					// onListRefreshed is also sent on failure so a refresh in progress still ends.
					if (isViewAttached(mView)) {
						mView.showError(e.getLocalizedMessage());
						if (refreshing) {
							mView.onListRefreshed();
						}
					}
				});
	}
	
	@Override
	public int getDivisionIdFromPosition(int position) {
		// mTournament is assigned only inside the loading chain, so it stays null until a load has
		// emitted.
		return mTournament.getDivisionIdFromPosition(position);
	}
	
	@Override
	public String getLiveGameIDsString() {
		return mLiveScoringInteractor.getLiveGameIDsString();
	}
	
	@Override
	public void handleGameUpdate(String gameType, String gameId, JSONObject data) {
		// For baseball, data {"tb":"b","inning":"5","outs":"2"} gives period "b5" and clock "2";
		// an empty object gives "t1" and "0".
		LiveGameData gameData = LiveGameData.lgDataWithJustGameId(gameId);
		String period, clock;
		
		if (SportsEnum.isBaseball(gameType)) {
			period = data.optString("tb", "t") + data.optString("inning", "1");
			clock = data.optString("outs", "0");
		} else {
			period = data.optString("period", "1");
			clock = data.optString("clock", "0:00");
		}
		
		gameData.fillScoringFields(data.optString("awayscore", "0"), data.optString("homescore", "0"), period, clock);
		
		mView.reflectNewEventOnList(gameId, gameData);
	}
	
	@Override
	public void getDivisions() {
		// The localized all-divisions label is placed first, ahead of the tournament's own
		// division names.
		List<String> divisionNames = new ArrayList<>();
		
		divisionNames.add(mContext.getString(R.string.all_divisions_text));
		divisionNames.addAll(mTournament.getDivisionNames());
		
		mView.fillDivisionList(divisionNames);
	}
	
	private Single<List<LiveGameData>> gamesObservable(String tournamentId, int divisionId, String teamNameFilter, int refreshType) {
		if (mAllGamesObservable == null || refreshType == 2) {
			mAllGamesObservable =
					mTournamentInteractor.getTournament(tournamentId)
							.flatMap(tournament -> {
								// Runs on each subscription, so every load refreshes the
								// tournament that the division lookups read.
								mTournament = tournament;
								return mLiveScoringInteractor.getTodayGames(tournament);
							});
		}
		
		// Filters wrap the cached chain instead of replacing it, so later calls with other filters
		// still start from the full list.
		Single<List<LiveGameData>> observable = mAllGamesObservable;
		
		// -1 stands for all divisions
		if (divisionId != -1) {
			// With divisionId 4, only games whose getDivisionId() returns 4 are kept; an empty
			// result becomes an empty list, not an error.
			observable = observable.flatMap(liveGameData -> {
				List<LiveGameData> filtered = new ArrayList<>();
				for (LiveGameData gameData : liveGameData) {
					if (gameData.getDivisionId() == divisionId) {
						filtered.add(gameData);
					}
				}
				return Observable.fromIterable(filtered).toList();
			});
		}
		
		// teamNameFilter must be non-null; an empty string skips team filtering.
		if (!teamNameFilter.isEmpty()) {
			observable = observable.flatMap(liveGameData -> {
				List<LiveGameData> filtered = new ArrayList<>();
				for (LiveGameData gameData : liveGameData) {
					if (teamNameMatches(gameData, teamNameFilter)) {
						filtered.add(gameData);
					}
				}
				return Observable.fromIterable(filtered).toList();
			});
		}
		
		return observable;
	}
	
	/**
	 * A game matches when either its away or its home team matches the filter.
	 */
	private boolean teamNameMatches(LiveGameData gameData, String teamNameFilter) {
		return TmmStringUtils.match(gameData.getAwayTeam(), teamNameFilter) || TmmStringUtils.match(gameData.getHomeTeam(), teamNameFilter);
	}
}
