/*
 * Screen contract for live games: it receives game and division lists, single-game updates keyed
 * by id, refresh completion and errors.
 */
package com.calbetor.tourneymachine_android.ui.view;

import com.calbetor.tourneymachine_android.domain.model.LiveGameData;

import java.util.List;

public interface LiveGamesView extends BaseView{

    void fillGameList(List<LiveGameData> games);
    void fillDivisionList(List<String> divisionNames);
    void onListRefreshed();
    void reflectNewEventOnList(String gameId, LiveGameData newEvent);
    void showError(String errorMessage);

}
