/*
 * Sends screen-view events to Firebase Analytics through one shared instance, with string
 * constants naming each screen that callers report. The constants are plain labels; nothing here
 * checks that a caller passes one of them.
 */
package com.calbetor.tourneymachine_android.data.analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

object Analytics {

    private var analytics = Firebase.analytics
    const val TEAM_HOME_SCREEN = "Team Home"
    const val TOURNAMENT_HOME_SCREEN = "Tournament Home"
    const val RECENTLY_VIEWED_EVENTS_SCREEN = "Recently Viewed Events"
    const val NEARBY_EVENTS_SCREEN = "Nearby Events"
    const val EVENT_SEARCH_SCREEN = "Event Search"
    const val TEAM_SEARCH_SCREEN = "Team Search"
    const val MESSAGES_INBOX_SCREEN = "Messages Inbox"
    const val TOURNAMENT_MORE_SCREEN = "Tournament More"
    const val TEAM_NOTE_SCREEN = "Team Note"
    const val TOURNAMENT_NOTE_SCREEN = "Tournament Note"
    const val FACILITY_NOTE_SCREEN = "Facility Note"
    const val COMPLEX_NOTE_SCREEN = "Complex Note"
    const val FACILITIES_SCREEN = "Facilities"
    const val FACILITY_SCHEDULE_SCREEN = "Facility Schedule"
    const val COMPLEXES_SCREEN = "Complexes"
    const val DIVISION_SCHEDULE_SCREEN = "Division Schedule"
    const val DIVISION_LIST_SCREEN = "Division List"
    const val DIVISION_STANDINGS_SCREEN = "Division Standings"
    const val DIVISION_BRACKETS_SCREEN = "Division Brackets"

    /**
     * Logs Firebase's standard SCREEN_VIEW event with one SCREEN_NAME parameter set to the given
     * string. Any text is accepted, including names outside the constants above.
     */
    fun trackScreenView(screenName: String) {
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        }
    }
}
