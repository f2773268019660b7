/*
 * Callbacks through which a presenter fills the search screen's sport and date choices and its
 * results, sets selected positions by index, restores earlier results and shows error text.
 */
package com.calbetor.tourneymachine_android.ui.view;

import com.calbetor.tourneymachine_android.domain.model.SearchResult;
import com.calbetor.tourneymachine_android.domain.model.SportsEnum;

import java.util.HashMap;
import java.util.List;

public interface SearchResultsView extends BaseView {

    void fillSportList(SportsEnum[] sports);
    void fillDateList(List<String> dates);
    void fillSearchResultsList(HashMap<String, SearchResult> results);
    void setSelectedSport(int sportIndex);
    void setSelectedState(int stateIndex);
    void setSelectedDate(int dateIndex);
    void restoreResults(List<SearchResult> previousResults);
    void showError(String errorMessage);

}
