/*
 * Backs the tournament search screen by building the date filter choices, running searches and
 * restoring a saved selection, publishing all of it through LiveData. getDateList must run before
 * getSelectedStartDate or getSelectedEndDate, because it fills the lateinit eventDates array whose
 * positions line up one-to-one with the labels it posts to dateListLD. Searches run in
 * viewModelScope and post either a Success with the interactor's map or a Failure with the
 * exception's message to searchResultsLD. Saved sport, state and date indexes go through the
 * interactor, and -1 read back means nothing was saved.
 */
package com.calbetor.tourneymachine_android.pickingtournaments

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.data.model.SearchResult
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractorV2
import com.calbetor.tourneymachine_android.domain.model.SportsEnum
import com.calbetor.tourneymachine_android.ui.vm.VMResult
import com.calbetor.tourneymachine_android.util.IResourceProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchResultsViewModel : ViewModel(), KoinComponent {

    private val interactor: TournamentInteractorV2 by inject()

    private val resourceProvider: IResourceProvider by inject()

    // Each entry is "startDate|endDate" in yyyy-MM-dd format
    private lateinit var eventDates: Array<String>

    val sportsListLD = MutableLiveData<Array<SportsEnum>>()
    val dateListLD = MutableLiveData<List<String>>()
    val searchResultsLD = MutableLiveData<VMResult<HashMap<String, SearchResult>>>()
    val selectedSportLD = MutableLiveData<Int>()
    val selectedStateLD = MutableLiveData<Int>()
    val selectedDateLD = MutableLiveData<Int>()
    val savedSearchResultsLD = MutableLiveData<List<SearchResult>>()

    companion object {
        // Month count for the registration-open list.
        private const val NO_OF_REG_OPEN_DATE_ITEMS = 7
        // Total slots for the all-events list: three week items followed by nine month items.
        private const val NO_OF_ALL_EVENTS_DATE_ITEMS = 12
    }

    fun getSportList() {
        sportsListLD.value = SportsEnum.entries.toTypedArray()
    }

    fun getDateList(searchingAllEvents: Boolean) {
        dateListLD.value = getDates(searchingAllEvents)
    }

    fun getSelectedStartDate(index: Int): String {
        // Characters 0 to 9 are the yyyy-MM-dd start date, and index 10 is the '|' separator.
        return eventDates[index].substring(0, 10)
    }

    fun getSelectedEndDate(index: Int): String {
        // Starts after the separator at index 10, so the remainder is the end date.
        return eventDates[index].substring(11)
    }

    fun searchNearbyTournaments(lat: Double, lng: Double) {
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main thread, so setting value directly is allowed
                // here.
                searchResultsLD.value = VMResult.Success(interactor.searchTournamentsByLocation(lat, lng))

            } catch (e: Exception) {
                // Any exception from the interactor becomes a Failure instead of reaching the
                // caller.
                searchResultsLD.value = VMResult.Failure(null, e.localizedMessage)
            }
        }
    }

    fun searchTournamentsWithFilters(sport: String, state: String, start: String, end: String, register: Boolean) {
        viewModelScope.launch {
            try {
                searchResultsLD.value = VMResult.Success(interactor.searchTournaments(sport, state, start, end, register))
            } catch (e: Exception) {
                searchResultsLD.value = VMResult.Failure(null, e.localizedMessage)
            }
        }
    }

    fun saveUserSelection(
        sportIndex: Int, stateIndex: Int, dateIndex: Int, regOpen: Boolean,
        results: List<SearchResult>) {
        interactor.saveUserSearch(sportIndex, stateIndex, dateIndex, regOpen, results)
    }

    fun restoreUserSelection(regOpen: Boolean) {
        // A value of -1 means nothing was saved, so the LiveData keeps whatever it already held.
        interactor.getSavedSportParameter().let {
            if (it != -1)
                selectedSportLD.value = it
        }
        interactor.getSavedStateParameter().let {
            if (it != -1)
                selectedStateLD.value = it
        }
        // The saved date index is read per regOpen because the two date lists differ in length and
        // meaning.
        interactor.getSavedDateParameter(regOpen).let {
            if (it != -1)
                selectedDateLD.value = it
        }
        savedSearchResultsLD.value = interactor.getSavedSearchResults(regOpen)
    }

    private fun getDates(searchingAllEvents: Boolean): List<String> {
        val dateList: MutableList<String> = mutableListOf()

        if (searchingAllEvents) {
            // Twelve slots: the week items fill 0 to 2, then the month items fill 3 to 11.
            eventDates = Array(NO_OF_ALL_EVENTS_DATE_ITEMS) { "" }
            getWeekItems(dateList)
        } else {
            eventDates = Array(NO_OF_REG_OPEN_DATE_ITEMS) { "" }
        }
        // Months are appended after any weeks, so each dateList position matches the same
        // eventDates index.
        return getMonthItems(dateList, searchingAllEvents)
    }

    private fun getWeekItems(dateList: MutableList<String>): MutableList<String> {
        val calendar = Calendar.getInstance()

        calendar.firstDayOfWeek = Calendar.MONDAY
        // Steps back one day at a time until Monday; if today is Monday the loop does nothing.
        while (calendar[Calendar.DAY_OF_WEEK] != calendar.firstDayOfWeek) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }

        val weekEnd = calendar.clone() as Calendar
        // Monday plus six days gives the Sunday that ends the week.
        weekEnd.add(Calendar.DAY_OF_MONTH, 6)

        val lastWeekStart = calendar.clone() as Calendar
        val lastWeekEnd = weekEnd.clone() as Calendar

        val nextWeekStart = calendar.clone() as Calendar
        val nextWeekEnd = weekEnd.clone() as Calendar

        // Last week and the following week are the current Monday-to-Sunday range shifted by seven
        // days either way.
        lastWeekStart.add(Calendar.DAY_OF_MONTH, -7)
        lastWeekEnd.add(Calendar.DAY_OF_MONTH, -7)
        nextWeekStart.add(Calendar.DAY_OF_MONTH, 7)
        nextWeekEnd.add(Calendar.DAY_OF_MONTH, 7)

        val formatISODate = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        eventDates[0] = formatISODate.format(lastWeekStart.time) + '|' + formatISODate.format(lastWeekEnd.time)
        eventDates[1] = formatISODate.format(calendar.time) + '|' + formatISODate.format(weekEnd.time)
        eventDates[2] = formatISODate.format(nextWeekStart.time) + '|' + formatISODate.format(nextWeekEnd.time)

        val formatTZDate = SimpleDateFormat("EEE MMM d", Locale.US)
        // Each label reads as the localized week name, a '|', then the start and end days, such as
        // "Mon Jan 1 - Sun Jan 7" in form.
        dateList.add("${getString(R.string.last_week)} | ${formatTZDate.format(lastWeekStart.time)} - ${formatTZDate.format(lastWeekEnd.time)}")
        dateList.add("${getString(R.string.this_week)} | ${formatTZDate.format(calendar.time)} - ${formatTZDate.format(weekEnd.time)}")
        dateList.add("${getString(R.string.following_week)} | ${formatTZDate.format(nextWeekStart.time)} - ${formatTZDate.format(nextWeekEnd.time)}")

        return dateList
    }

    private fun getString(@StringRes stringRes: Int): String {
        return resourceProvider.getString(stringRes)
    }

    private fun getMonthItems(dateList: MutableList<String>, searchingAllEvents: Boolean): List<String> {
        val calendar = Calendar.getInstance()

        if (searchingAllEvents) {
            // The loop adds a month before each item, so with today in month M the all-events list
            // covers M-2 to M+6 and the registration-open list covers M to M+6.
            calendar.add(Calendar.MONTH, -3)
        } else {
            calendar.add(Calendar.MONTH, -1)
        }

        val formatStartDate = SimpleDateFormat("yyyy-MM", Locale.US)
        val formatEndDate = SimpleDateFormat("yyyy-MM", Locale.US)
        val formatDate = SimpleDateFormat("MMMM yyyy", Locale.US)

        // Nine months for all events, because three slots already hold weeks, or seven for
        // registration open.
        val index = if (searchingAllEvents) NO_OF_ALL_EVENTS_DATE_ITEMS - 3 else NO_OF_REG_OPEN_DATE_ITEMS
        // The first three slots hold the week items when searching all events
        val EVENT_DATES_INDEX = if (searchingAllEvents) 3 else 0

        for (i in 0 until index) {
            calendar.add(Calendar.MONTH, 1)
            val clonedCalendar = calendar.clone() as Calendar
            clonedCalendar.add(Calendar.MONTH, 1)
            val startDate = formatStartDate.format(calendar.time) + "-01"
            // The end is the first day of the next month, so a month M is stored as
            // "M-01|(M+1)-01" in yyyy-MM-dd form.
            val endDate = formatEndDate.format(clonedCalendar.time) + "-01"
            eventDates[EVENT_DATES_INDEX + i] = "$startDate|$endDate"
            val monthName = formatDate.format(calendar.time)
            dateList.add(monthName)
        }
        return dateList
    }
}
