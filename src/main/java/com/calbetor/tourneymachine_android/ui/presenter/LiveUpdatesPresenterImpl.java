/*
 * Shows one game's event feed and keeps it current as updates are pushed. getCurrentLiveUpdates
 * fetches the feed for baseball or another sport, optionally keeps only scoring events, and
 * records the first event's scores as current. handleDataLiveUpdate parses a pushed JSON object
 * into sport-specific game data, stores it as the latest, wraps it in a timestamped event and
 * tells the view whether the score differs from the recorded one before recording the new scores.
 * Settings updates are parsed and stored, with parse failures logged. The sport is chosen from
 * gameType throughout.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.domain.interactor.LiveScoringInteractor;
import com.calbetor.tourneymachine_android.domain.model.BaseballEvent;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameData;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameSettings;
import com.calbetor.tourneymachine_android.domain.model.BaseballLiveFeedResponse;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsEvent;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameData;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameSettings;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsLiveFeedResponse;
import com.calbetor.tourneymachine_android.domain.model.SportsEnum;
import com.calbetor.tourneymachine_android.ui.view.LiveUpdatesView;
import com.calbetor.tourneymachine_android.util.CrashlyticsManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveUpdatesPresenterImpl extends BasePresenter implements LiveUpdatesPresenter {
	@Inject LiveScoringInteractor mLiveScoringInteractor;
	private LiveUpdatesView mView;
	/**
	 * Hold baseball or other-sports game data and settings objects; null until the first update of
	 * each kind.
	 */
	private Object mLatestDataUpdate, mLatestSettingsUpdate;
	/**
	 * Last known scores as strings, used as the baseline for scoringHasChanged.
	 */
	private String mCurrentAwayScore, mCurrentHomeScore;
	
	public LiveUpdatesPresenterImpl() {
		SETourneyApplication.Companion.component().inject(this);
	}
	
	@Override
	public void setView(LiveUpdatesView view) {
		mView = view;
	}
	
	@Override
	public void onViewDestroy() {
		mView = null;
	}
	
	/**
	 * Casts of the response and its events follow gameType, so they always match the interactor
	 * call chosen for the same gameType.
	 */
	@Override
	public void getCurrentLiveUpdates(String gameType, String gameId, boolean justScoring) {
		// first page of the feed, up to 100 events
		(isBaseball(gameType)
				? mLiveScoringInteractor.getBaseballLiveFeed(gameId, 0, 100)
				: mLiveScoringInteractor.getOtherSportsLiveFeed(gameId, 0, 100))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(data -> {
					List events;
					
					if (isBaseball(gameType)) {
						events = ((BaseballLiveFeedResponse) data).getEvents();
					} else {
						events = ((OtherSportsLiveFeedResponse) data).getEvents();
					}
					
					// The scoring filter reads the first element to learn the sport, so it runs
					// only on non-empty lists.
					if (justScoring && !events.isEmpty()) {
						events = getOnlyScoresList(events);
					}
					
					if (isViewAttached(mView)) {
						mView.fillEventList(events);
						if (!events.isEmpty()) {
							// The first event is taken as the current state, matching
							// getOnlyScoresList, which treats the following element as the earlier
							// one.
							setCurrentScores(isBaseball(gameType) ? ((BaseballEvent) events.get(0)).getData() : ((OtherSportsEvent) events.get(0)).getData());
						}
					}
				}, e -> {
					if (isViewAttached(mView)) {
						mView.showError(e.getLocalizedMessage());
					}
				});
	}
	
	@Override
	public void handleDataLiveUpdate(String gameType, JSONObject data, long timeStamp) {
		Object newData;
		Object newEvent;
		
		if (isBaseball(gameType)) {
			newData = baseballGameUpdate(data);
		} else {
			newData = otherSportsGameUpdate(data);
		}
		
		// Stored before the view is notified, so getLatestDataLiveUpdate already returns it during
		// the callback.
		mLatestDataUpdate = newData;
		
		if (isBaseball(gameType)) {
			newEvent = new BaseballEvent(timeStamp, newData);
		} else {
			newEvent = new OtherSportsEvent(timeStamp, newData);
		}
		
		// The change check must run before setCurrentScores; in the reverse order it would compare
		// the new data with itself and always report no change.
		mView.reflectNewEventOnList(newEvent, scoringHasChanged(newData));
		setCurrentScores(newData);
	}
	
	@Override
	public void handleSettingsLiveUpdate(String gameType, JSONObject data) {
		Object newSettings;
		
		// On a JSONException the previous settings stay in mLatestSettingsUpdate.
		try {
			if (isBaseball(gameType)) {
				newSettings = baseballSettingsUpdate(gameType, data);
			} else {
				newSettings = otherSportsSettingsUpdate(gameType, data);
			}
			
			mLatestSettingsUpdate = newSettings;
		} catch (JSONException e) {
			CrashlyticsManager.INSTANCE.logException(e);
		}
	}
	
	@Override
	public Object getLatestDataLiveUpdate() {
		return mLatestDataUpdate;
	}
	
	@Override
	public Object getLatestSettingsLiveUpdate() {
		return mLatestSettingsUpdate;
	}
	
	/**
	 * Missing keys take defaults, so {} gives inning "1", scores "0", tb "t", onbase "000" and
	 * zero outs, balls and strikes; the home score is passed before the away score.
	 */
	private BaseballGameData baseballGameUpdate(JSONObject data) {
		return new BaseballGameData(
				data.optString("inning", "1"),
				data.optString("homescore", "0"),
				data.optString("awayscore", "0"),
				data.optString("tb", "t"),
				data.optString("onbase", "000"),
				data.optString("outs", "0"),
				data.optString("balls", "0"),
				data.optString("strikes", "0"));
	}
	
	private OtherSportsGameData otherSportsGameUpdate(JSONObject data) {
		// Home score comes before away score here too; missing keys give "0", "0", "1" and "0:00".
		return new OtherSportsGameData(
				data.optString("homescore", "0"),
				data.optString("awayscore", "0"),
				data.optString("period", "1"),
				data.optString("clock", "0:00"));
	}
	
	private BaseballGameSettings baseballSettingsUpdate(String gameType, JSONObject data) {
		// The number of innings defaults to "7" when absent.
		return new BaseballGameSettings(gameType, data.optString("innings", "7"));
	}
	
	private OtherSportsGameSettings otherSportsSettingsUpdate(String gameType, JSONObject data) throws JSONException {
		// optString yields an empty string for a missing key, so if any of the four is missing the
		// sport's default settings are used; getString is reached only when all four have values.
		if (data.optString("periods").isEmpty() || data.optString("period_length").isEmpty() || data.optString("period_label").isEmpty() || data.optString("clock").isEmpty()) {
			return OtherSportsGameSettings.newOtherSportsSettings(gameType);
		}
		
		return new OtherSportsGameSettings(
				gameType,
				data.getString("periods"),
				data.getString("period_length"),
				data.getString("period_label"),
				data.getString("clock"));
	}
	
	/**
	 * Needs a non-empty list, since the first element decides the sport.
	 */
	private List getOnlyScoresList(List fullList) {
		int size = fullList.size();
		List onlyScoringList;
		boolean isBaseball = fullList.get(0) instanceof BaseballEvent;
		
		if (isBaseball) {
			onlyScoringList = new ArrayList<>();
		} else {
			onlyScoringList = new ArrayList<>();
		}
		
		// keep only the events whose score differs from the event after them
		for (int i = 0; i < size - 1; i++) {
			boolean scoringChanged;
			
			if (isBaseball) {
				BaseballGameData currentGameData = ((BaseballEvent) fullList.get(i)).getData();
				BaseballGameData previousGameData = ((BaseballEvent) fullList.get(i + 1)).getData();
				
				scoringChanged = scoreChanged(previousGameData.getAwayScore(), currentGameData.getAwayScore()) || scoreChanged(previousGameData.getHomeScore(), currentGameData.getHomeScore());
			} else {
				OtherSportsGameData currentGameData = ((OtherSportsEvent) fullList.get(i)).getData();
				OtherSportsGameData previousGameData = ((OtherSportsEvent) fullList.get(i + 1)).getData();
				
				scoringChanged = scoreChanged(previousGameData.getAwayScore(), currentGameData.getAwayScore()) || scoreChanged(previousGameData.getHomeScore(), currentGameData.getHomeScore());
			}
			
			if (scoringChanged) {
				onlyScoringList.add(fullList.get(i));
			}
		}
		
		return onlyScoringList;
	}
	
	/**
	 * Anything that is not BaseballGameData is cast as OtherSportsGameData.
	 */
	private void setCurrentScores(Object gameData) {
		boolean isBaseball = gameData instanceof BaseballGameData;
		mCurrentAwayScore = isBaseball ? ((BaseballGameData) gameData).getAwayScore() : ((OtherSportsGameData) gameData).getAwayScore();
		mCurrentHomeScore = isBaseball ? ((BaseballGameData) gameData).getHomeScore() : ((OtherSportsGameData) gameData).getHomeScore();
	}
	
	private boolean scoringHasChanged(Object newData) {
		String newAwayScore, newHomeScore;
		
		// Before any scores are recorded the baseline is "0", so a first update of 0-0 reports no
		// change.
		if (mCurrentAwayScore == null) {
			mCurrentAwayScore = "0";
		}
		
		if (mCurrentHomeScore == null) {
			mCurrentHomeScore = "0";
		}
		
		if (newData instanceof BaseballGameData) {
			newAwayScore = ((BaseballGameData) newData).getAwayScore();
			newHomeScore = ((BaseballGameData) newData).getHomeScore();
		} else {
			newAwayScore = ((OtherSportsGameData) newData).getAwayScore();
			newHomeScore = ((OtherSportsGameData) newData).getHomeScore();
		}
		
		return scoreChanged(mCurrentAwayScore, newAwayScore) || scoreChanged(mCurrentHomeScore, newHomeScore);
	}
	
	/**
	 * Exact string comparison, so "05" and "5" count as different; oldScore must be non-null.
	 */
	private boolean scoreChanged(String oldScore, String newScore) {
		return !oldScore.equals(newScore);
	}
	
	private boolean isBaseball(String gameType) {
		return SportsEnum.isBaseball(gameType);
	}
}
