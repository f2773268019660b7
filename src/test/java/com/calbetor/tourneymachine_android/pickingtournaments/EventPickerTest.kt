/*
 * Drives EventPickerActivity under Robolectric through each way of choosing a tournament: the
 * recent-events list, the filter searches for all events and for registration-open events, and the
 * near-me search from a location fix. Each test acts on real views, then checks the texts on
 * screen and the query strings that standIn's server recorded for TournamentSearch.aspx. The
 * helpers share one rule: after a click the main looper is idled, so work the app posted has run
 * before an assertion reads the screen. choose reads the popup that its own click opened, so
 * nothing else may open a popup in between.
 */
package com.calbetor.tourneymachine_android.pickingtournaments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.data.model.SearchResult
import com.calbetor.tourneymachine_android.data.repository.CacheRepositoryV2Impl
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.visibleTexts
import com.calbetor.tourneymachine_android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

// A tall screen, so every result row is laid out under the filters.
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class EventPickerTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * setup() takes the activity through create, start and resume until it is visible; with a null
     * intent Robolectric builds a default one.
     */
    private fun startPicker(intent: Intent? = null): EventPickerActivity =
        Robolectric.buildActivity(EventPickerActivity::class.java, intent).setup().get()

    private fun Activity.texts() = visibleTexts(window.decorView)

    /**
     * The nav host's primary navigation fragment is the destination on screen; either !! fails the
     * test if the host or a destination is missing.
     */
    private fun EventPickerActivity.current(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_event_picker)!!
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Runs every task already queued on the main looper, so posted UI work is done before the next
     * check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Activity.click(id: Int) {
        // The target may sit in a fragment whose view is not inflated yet, so the click first
        // waits for the view to exist.
        waitUntil { findViewById<View>(id) != null }
        findViewById<View>(id).performClick()
        idle()
    }

    /** The list row (recent event or search result) that shows [name]. */
    private fun Activity.row(name: String): View {
        // first throws if no visible TextView shows exactly name, so a missing row fails the test
        // here.
        var view = window.decorView.allViews.first { it is TextView && it.isShown && it.text == name }
        // Climbs to the direct child of the RecyclerView, which is the row itself; if the text is
        // not inside a RecyclerView, the climb reaches the window root and the cast to View fails.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /** Opens the popup menu [anchor] shows on a click and picks the entry starting with [entry]. */
    private fun choose(anchor: View, entry: String) {
        anchor.performClick()
        idle()
        // latestPopupWindow is the last popup the app showed, here the one the click just opened;
        // the cast fails if its content is not a ListView.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        // Matching by prefix lets a short label pick a longer entry; the first match wins, and
        // first throws if no entry starts with entry.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString().startsWith(entry) }
        // Only the position is real here: the row view passed is null and the id is 0.
        list.performItemClick(null, position, 0)
        idle()
    }

    private fun EventPickerActivity.filter(sport: String, state: String, date: String) {
        // Each choose opens and closes its own popup, so the three menus are worked one after
        // another.
        choose(findViewById(R.id.sportItem), sport)
        choose(findViewById(R.id.stateItem), state)
        choose(findViewById(R.id.dateItem), date)
    }

    /**
     * requests() is read as plain strings; only those naming TournamentSearch.aspx count as
     * searches.
     */
    private fun searchRequests() = standIn.server.requests().filter { "TournamentSearch.aspx" in it }

    @Test
    fun recentEventsDropTheLongEndedOnesAndOneCanBeRemoved() {
        // This entry is written straight into the cache, with a date from servedDate, and must not
        // be listed; the two entries made recent through standIn must be.
        CacheRepositoryV2Impl().addRecentTournament(
            SearchResult("1003", "Ended Long Ago", "Basketball", "", standIn.server.servedDate("11/01/2026"), "", "", false, "")
        )
        standIn.makeRecent("1002")
        standIn.makeRecent("1001")
        val picker = startPicker()
        waitUntil { "1001" in picker.texts() }
        assertTrue("1002" in picker.texts())
        assertFalse("Ended Long Ago" in picker.texts())

        // Removes the row through the Remove entry of its three-dots menu.
        choose(picker.row("1001").findViewById(R.id.three_dots), "Remove")
        waitUntil { "1001" !in picker.texts() }
        // A second picker reads the recent list afresh, so the removal must have been stored, not
        // only taken off the screen.
        val reopened = startPicker()
        waitUntil { "1002" in reopened.texts() }
        assertFalse("1001" in reopened.texts())
    }

    @Test
    fun fromTheMainScreenSearchByFiltersPickAnEventAndSeeItLoaded() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        // The toolbar's first ImageButton opens the picker; nextStartedActivityForResult gives
        // back the intent that main sent, and the picker is built from that same intent.
        toolbar.allViews.first { it is ImageButton }.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        val picker = startPicker(started.intent)

        picker.click(R.id.find_event_search)
        assertTrue(picker.current() is SearchResultsFragment)
        picker.filter("Baseball", "Texas", "This week")
        picker.click(R.id.search_button)
        waitUntil { "Lone Star Winter Classic" in picker.texts() }
        assertTrue("Austin Holiday Hardball" in picker.texts())
        // The state picked as Texas goes out in the query as TX.
        assertTrue(searchRequests().last().contains("sport=Baseball&state=TX"))

        picker.row("Lone Star Winter Classic").performClick()
        idle()
        // Picking a row finishes the picker with RESULT_OK and carries the tournament id 1001 as
        // an extra.
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("1001", result.resultIntent.getStringExtra(MainActivity.EXTRA_TOURNAMENT_ID))
        // receiveResult delivers that result to main as if the picker had returned, and main then
        // shows the picked tournament.
        shadowOf(main).receiveResult(started.intent, result.resultCode, result.resultIntent)
        waitUntil { "Lone Star Winter Classic" in main.texts() }
    }

    @Test
    fun aSearchNeedsEveryFilterAndSaysWhenNothingMatches() {
        val picker = startPicker()
        picker.click(R.id.find_event_search)
        choose(picker.findViewById(R.id.sportItem), "Lacrosse")
        choose(picker.findViewById(R.id.stateItem), "Texas")
        picker.click(R.id.search_button)
        // With no date picked, the search is refused on screen and no request is sent.
        assertTrue("Please select a sport, a state and a date." in picker.texts())
        assertTrue(searchRequests().isEmpty())

        choose(picker.findViewById(R.id.dateItem), "This week")
        picker.click(R.id.search_button)
        waitUntil { "No events found. Try other filters." in picker.texts() }
        // single() also checks that exactly one search went out; an all-events search ends with
        // status=published.
        assertTrue(searchRequests().single().contains("sport=Lacrosse&state=TX"))
        assertTrue(searchRequests().single().endsWith("status=published"))
    }

    @Test
    fun aRegistrationOpenSearchIsSavedAndRestoredOnlyForRegistrationOpen() {
        // Parses the served date as MM/dd/yyyy and formats it as full month name and year in the
        // US locale, the form the date menu's month entries take; a failed parse ends the test at
        // !!.
        val month = SimpleDateFormat("MMMM yyyy", Locale.US)
            .format(SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(standIn.server.servedDate("01/16/2027"))!!)
        val picker = startPicker()
        picker.click(R.id.find_event_search_reg_open)
        picker.filter("Volleyball", "Texas", month)
        picker.click(R.id.search_button)
        waitUntil { "Gulf Coast Volleyball Classic" in picker.texts() }
        // Each result shows its dates as a start - end range, both in served form.
        val range = "${standIn.server.servedDate("11/15/2026")} - ${standIn.server.servedDate("01/09/2027")}"
        assertTrue(range in picker.texts())
        // A registration-open search ends with status=register instead.
        assertTrue(searchRequests().single().endsWith("status=register"))
        picker.row("Gulf Coast Volleyball Classic").performClick()
        idle()
        assertEquals("1008", shadowOf(picker).resultIntent.getStringExtra(MainActivity.EXTRA_TOURNAMENT_ID))

        // A new registration-open picker brings back its filters and its results.
        val again = startPicker()
        again.click(R.id.find_event_search_reg_open)
        assertTrue(again.texts().containsAll(listOf("Volleyball", "Texas", month, "Gulf Coast Volleyball Classic")))
        val allEvents = startPicker()
        allEvents.click(R.id.find_event_search)
        // The all-events search shows the same sport and state, but no date and none of those
        // results.
        assertTrue(allEvents.texts().containsAll(listOf("Volleyball", "Texas", "Select a date")))
        assertFalse("Gulf Coast Volleyball Classic" in allEvents.texts())
    }

    /**
     * Builds a GPS fix at fixed coordinates with the given accuracy in metres. Android counts a
     * Location as incomplete without both its wall time and its elapsed-realtime stamp, so both
     * are set to now.
     */
    private fun fix(accuracy: Float) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 30.5083
        longitude = -97.6789
        this.accuracy = accuracy
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    @Test
    fun nearMeSearchesAroundTheFirstAccurateFix() {
        // Permission is granted up front, so the picker goes straight to waiting for a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val picker = startPicker()
        picker.click(R.id.find_event_at_event)
        assertTrue("Checking your location…" in picker.texts())
        val locations = shadowOf(picker.getSystemService(LocationManager::class.java))

        // A fix accurate only to 2000 m is not used, so no search goes out.
        locations.simulateLocation(fix(2000f))
        idle()
        assertTrue(searchRequests().isEmpty())
        locations.simulateLocation(fix(20f))
        waitUntil { "Lone Star Winter Classic" in picker.texts() }
        // The 20 m fix is the first accurate one; its coordinates go into the query with radius=10
        // and status=active.
        assertTrue(searchRequests().single().contains("lat=30.5083&lng=-97.6789&radius=10&status=active"))
    }

    @Test
    fun withoutPermissionOrFixNearMeFallsBack() {
        val picker = startPicker()
        picker.click(R.id.find_event_at_event)
        // Robolectric records the permission request; answering it with DENIED plays the user
        // refusing.
        val request = shadowOf(picker).lastRequestedPermission
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        // After the refusal the picker stays on FindEventFragment and shows the location message.
        assertTrue(picker.current() is FindEventFragment)
        assertTrue("Location is turned off. Turn it on to find events near you." in picker.texts())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        picker.click(R.id.find_event_at_event)
        // Permission is now granted but no fix ever arrives, and 5 s of main-looper time brings
        // the not-found message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue("Your location could not be found." in picker.texts())
        // 3 s later, 8 s after the click, the picker has moved on to the filter search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(picker.texts().containsAll(listOf("Select a sport", "Use the filters above to search for events.")))
    }
}
