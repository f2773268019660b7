/*
 * Drives the tournament search screen. getDateList builds the date picker labels. It also fills
 * eventDates with a matching "start|end" string at the same index, and getSelectedStartDate and
 * getSelectedEndDate read from those strings. Searches run on the io scheduler and deliver results
 * or error text to the view on the main thread; the view is checked for null first. The saved
 * picks and results live in the interactor, and restoreUserSelection pushes them back to the view.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.google.gson.Gson;
import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.domain.model.SearchResult;
import com.calbetor.tourneymachine_android.domain.model.SportsEnum;
import com.calbetor.tourneymachine_android.ui.view.SearchResultsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SearchResultsPresenterImpl extends BasePresenter implements SearchResultsPresenter {

    /**
     * These sizes must equal the entries that getDates adds: 7 months when only open registration
     * is shown, or 3 weeks plus 9 months for all events.
     */
    private static final int NO_OF_REG_OPEN_DATE_ITEMS = 7;
    private static final int NO_OF_ALL_EVENTS_DATE_ITEMS = 12;

    @Inject
    TournamentInteractor mTournamentInteractor;

    private SearchResultsView mView;
    /**
     * Rebuilt by each getDates call; index i holds the "yyyy-MM-dd|yyyy-MM-dd" range for label i
     * of the date list.
     */
    private String[] eventDates;

    public SearchResultsPresenterImpl() {
        // The context is set before anything else, since getString needs it to build the week
        // labels.
        setContext(SETourneyApplication.Companion.getAppContext());
        SETourneyApplication.Companion.component().inject(this);
    }

    @Override
    public void setView(SearchResultsView view) {
        mView = view;
    }

    @Override
    public void onViewDestroy() {
        mView = null;
    }

    @Override
    public void getSportList() {
        if (mView != null) {
            mView.fillSportList(SportsEnum.values());
        }
    }

    @Override
    public void getDateList(boolean isAllEvents) {
        if (mView != null) {
            mView.fillDateList(getDates(isAllEvents));
        }
    }

    @Override
    public String getSelectedStartDate(int index) {
        // The start date is always the first 10 characters, e.g. "2018-04-01|2018-05-01" gives
        // "2018-04-01".
        return eventDates[index].substring(0, 10);
    }

    @Override
    public String getSelectedEndDate(int index) {
        // Index 11 skips the start date and the "|", e.g. "2018-04-01|2018-05-01" gives
        // "2018-05-01".
        return eventDates[index].substring(11);
    }

    @Override
    public void searchNearbyTournaments(double latitude, double longitude) {
        mTournamentInteractor.searchTournamentsByLocation(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchResults -> {
                    if (mView != null) {
                        mView.fillSearchResultsList(searchResults);
                    }
                }, this::showError);
    }

    @Override
    public void searchTournamentsWithFilters(String sport, String state, String startDate,
                                             String endDate, boolean isAllEvents) {
        mTournamentInteractor.searchTournaments(sport, state, startDate, endDate, isAllEvents)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchResults -> {
                    if (mView != null) {
                        mView.fillSearchResultsList(searchResults);
                    }
                }, this::showError);
    }

    @Override
    public void saveToRecentTournaments(SearchResult tournament) {
        Gson gson = new Gson();
        // Serialized to JSON, and the interactor stores that string.
        String tournamentJson = gson.toJson(tournament, SearchResult.class);
        mTournamentInteractor.addRecentTournament(tournamentJson);
    }

    @Override
    public void saveUserSelection(int sportSelection, int stateSelection, int dateSelection,
                                  boolean isAllEvents, List<SearchResult> searchResults) {
        mTournamentInteractor.saveUserSearch(sportSelection, stateSelection, dateSelection,
                isAllEvents, searchResults);
    }

    @Override
    public void restoreUserSelection(boolean isAllEvents) {
        if (mView != null) {
            int savedSport = mTournamentInteractor.getSavedSportParameter();
            // -1 means nothing was saved for that picker, so the view keeps its current pick; the
            // results are restored either way.
            if (savedSport != -1) {
                mView.setSelectedSport(savedSport);
            }
            int savedState = mTournamentInteractor.getSavedStateParameter();
            if (savedState != -1) {
                mView.setSelectedState(savedState);
            }
            int savedDate = mTournamentInteractor.getSavedDateParameter(isAllEvents);
            if (savedDate != -1) {
                mView.setSelectedDate(savedDate);
            }
            mView.restoreResults(mTournamentInteractor.getSavedSearchResults(isAllEvents));
        }
    }

    /**
     * For all events, the 3 week rows fill indices 0-2 and the months start at 3. Otherwise, the
     * months fill 0-6. Either way, each label's index matches its entry in eventDates.
     */
    private List<String> getDates(boolean isAllEvents) {
        List<String> dateList = new ArrayList<>();
        if (isAllEvents) {
            eventDates = new String[NO_OF_ALL_EVENTS_DATE_ITEMS];
            dateList = getWeekItems(dateList);
        } else {
            eventDates = new String[NO_OF_REG_OPEN_DATE_ITEMS];
        }
        dateList = getMonthItems(dateList, isAllEvents);
        return dateList;
    }

    /**
     * Entry format = "<week label> | Mon May 6 - Sun May 12"
     */
    private List<String> getWeekItems(List<String> dateList) {
        // Weeks run Monday to Sunday. The loop steps back one day at a time until it reaches
        // Monday, e.g. from a Sunday it goes back six days, and on a Monday it does not move.
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);

        while (cal.get(Calendar.DAY_OF_WEEK) != cal.getFirstDayOfWeek()) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        Calendar startCal = (Calendar) cal.clone();

        // The week's end is the Sunday, 6 days on; in eventDates it is included in the range,
        // unlike month ends.
        cal.add(Calendar.DAY_OF_MONTH, 6);
        Calendar endCal = (Calendar) cal.clone();

        Calendar lastWeekStartCal = (Calendar) startCal.clone();
        Calendar lastWeekEndCal = (Calendar) endCal.clone();
        Calendar followingWeekStartCal = (Calendar) startCal.clone();
        Calendar followingWeekEndCal = (Calendar) endCal.clone();

        // The weeks before and after are the same Monday-to-Sunday span moved 7 days back and
        // forward.
        lastWeekStartCal.add(Calendar.DAY_OF_MONTH, -7);
        lastWeekEndCal.add(Calendar.DAY_OF_MONTH, -7);
        followingWeekStartCal.add(Calendar.DAY_OF_MONTH, 7);
        followingWeekEndCal.add(Calendar.DAY_OF_MONTH, 7);

        // US locale, so the dates stay in ASCII digits whatever the device language, and the
        // 10-character slicing above holds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        eventDates[0] = sdf.format(lastWeekStartCal.getTime()) + "|" + sdf.format(lastWeekEndCal.getTime());
        eventDates[1] = sdf.format(startCal.getTime()) + "|" + sdf.format(endCal.getTime());
        eventDates[2] = sdf.format(followingWeekStartCal.getTime()) + "|" + sdf.format(followingWeekEndCal.getTime());

        sdf = new SimpleDateFormat("EEE MMM d", Locale.US);
        dateList.add(getString(R.string.last_week) + " | " + sdf.format(lastWeekStartCal.getTime()) + " - "
                + sdf.format(lastWeekEndCal.getTime()));
        dateList.add(getString(R.string.this_week) + " | " + sdf.format(startCal.getTime()) + " - "
                + sdf.format(endCal.getTime()));
        dateList.add(getString(R.string.following_week) + " | " + sdf.format(followingWeekStartCal.getTime()) + " - "
                + sdf.format(followingWeekEndCal.getTime()));

        return dateList;
    }

    /**
     * Entry format = "April 2018"
     */
    private List<String> getMonthItems(List<String> dateList, boolean isAllEvents) {
        Calendar cal = Calendar.getInstance();
        // The loop adds a month before its first use, so all-events lists start two months back
        // and other lists start this month. In April, for example, all events gives February to
        // October (9 items) and open registration gives April to October (7 items).
        cal.add(Calendar.MONTH, isAllEvents ? -3 : -1);
        SimpleDateFormat sdfStartEndDates = new SimpleDateFormat("yyyy-MM", Locale.US);
        SimpleDateFormat sdfDateList = new SimpleDateFormat("MMMM yyyy", Locale.US);

        int noOfItems = isAllEvents ? 9 : 7;
        int offset = isAllEvents ? 3 : 0;
        for (int i = 0; i < noOfItems; i++) {
            cal.add(Calendar.MONTH, 1);
            Calendar nextCal = (Calendar) cal.clone();
            nextCal.add(Calendar.MONTH, 1);
            // The range ends on the first day of the next month, e.g. April gives
            // "2018-04-01|2018-05-01"; only year and month are formatted, so the day-of-month
            // Calendar carries has no effect.
            String startDate = sdfStartEndDates.format(cal.getTime()) + "-01";
            String endDate = sdfStartEndDates.format(nextCal.getTime()) + "-01";
            eventDates[offset + i] = startDate + "|" + endDate;
            dateList.add(sdfDateList.format(cal.getTime()));
        }

        return dateList;
    }

    private void fillSearchResults() {

    }

    /**
     * Shared error handler for both searches; it shows the throwable's localized message on the
     * view if one is attached.
     */
    private void showError(Throwable throwable) {
        if (mView != null) {
            mView.showError(throwable.getLocalizedMessage());
        }
    }
}
