/*
 * Contract for the tournament search screen. It fills the sport and date pickers and runs location
 * or filter searches. It also saves a picked tournament and saves or restores the user's picks.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.domain.model.SearchResult;
import com.calbetor.tourneymachine_android.ui.view.SearchResultsView;

import java.util.List;

public interface SearchResultsPresenter extends Presenter<SearchResultsView> {

    void getSportList();

    void getDateList(boolean isAllEvents);

    /**
     * The index refers to the list built by the latest getDateList call, so that call must come
     * first.
     */
    String getSelectedStartDate(int index);

    String getSelectedEndDate(int index);

    void searchNearbyTournaments(double latitude, double longitude);

    void searchTournamentsWithFilters(String sport, String state, String startDate, String endDate,
                                      boolean isAllEvents);

    void saveToRecentTournaments(SearchResult tournament);

    void saveUserSelection(int sportSelection, int stateSelection, int dateSelection,
                           boolean isAllEvents, List<SearchResult> searchResults);

    /**
     * The flag chooses which saved date pick and results to restore, matching the flag used when
     * saving.
     */
    void restoreUserSelection(boolean isAllEvents);
}
