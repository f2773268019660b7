/*
 * Contract for a presenter that loads one game's event feed, applies pushed data and settings
 * updates, and exposes the latest of each as an untyped Object whose type depends on the sport.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.ui.view.LiveUpdatesView;

import org.json.JSONObject;

public interface LiveUpdatesPresenter extends Presenter<LiveUpdatesView> {
	void getCurrentLiveUpdates(String gameType, String gameId, boolean justScoring);
	void handleDataLiveUpdate(String gameType, JSONObject data, long timeStamp);
	void handleSettingsLiveUpdate(String gameType, JSONObject data);
	Object getLatestDataLiveUpdate();
	Object getLatestSettingsLiveUpdate();
}
