/*
 * Contract for a presenter that loads today's games for the selected tournament, filtered by
 * division and team name, turns pushed game updates into list rows and supplies division names.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.ui.view.LiveGamesView;

import org.json.JSONObject;

public interface LiveGamesPresenter extends Presenter<LiveGamesView> {
  void getTodayGames(int division, String teamName, int refreshType);

  int getDivisionIdFromPosition(int position);

  String getLiveGameIDsString();

  void handleGameUpdate(String sport, String gameId, JSONObject data);

  void getDivisions();
}
