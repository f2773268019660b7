/*
 * Opens the pitch count report for a restored tournament from the More page, then checks how the
 * division spinner, the team search and the date menu narrow its rows, both alone and together.
 * report() idles the main looper before reading, so each filter change has been applied. pickDate
 * opens the date popup and taps one of its entries.
 */
package com.calbetor.tourneymachine_android.pitchcountreport

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.main.topScreen
import com.calbetor.tourneymachine_android.ui.customview.TMMSearchView
import com.calbetor.tourneymachine_android.ui.customview.TMMSpinner
import com.calbetor.tourneymachine_android.visibleTexts
import com.calbetor.tourneymachine_android.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// A tall screen, so the report's list lays out every row.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class PitchCountTest {
    @get:Rule
    val standIn = StandInRule()

    private lateinit var activity: MainActivity

    private fun top() = activity.topScreen()

    /**
     * Looks up a view inside the top screen's view; requireView throws if that screen has no view
     * yet.
     */
    private fun <T : View> view(id: Int): T = top()!!.requireView().findViewById(id)

    /** The report's texts less the game dates: each game's score, then its teams' pitchers with their counts. */
    private fun report(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return visibleTexts(view(R.id.pitchCountRv)).filterNot { '\n' in it }
    }

    private fun pickDate(menuItem: Int) {
        view<View>(R.id.selectDateIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The popup's content is either the ListView itself or a group whose first child is the
        // ListView; any other shape fails the cast.
        val menu = shadowOf(activity.application).latestPopupWindow.contentView.let {
            it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView
        }
        // Passes the item's view, position and id, as a real tap would.
        menu.performItemClick(menu.getChildAt(menuItem), menuItem, menu.getItemIdAtPosition(menuItem))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun filtersByDivisionTeamTextAndDate() {
        standIn.makeRecent("1001")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { "Lone Star Winter Classic" in visibleTexts(activity.window.decorView) }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.more_item
        // Waits for the More page to be resumed before tapping its reports row.
        waitUntil { top()?.isResumed == true && "Pitch count report" in visibleTexts(top()!!.requireView()) }
        view<View>(R.id.preferencesReportsItem).performClick()
        // The report fills in after the screen opens, so the test waits for rows.
        waitUntil { top() is PitchCountFragment && report().isNotEmpty() }

        val game101 = listOf(
            "Round Rock Rattlers", "7", "Pflugerville Panthers", "3",
            "Round Rock Rattlers", "12", "Jake Morales", "62",
            "Pflugerville Panthers", "21", "Owen Hughes", "55"
        )
        val game107 = listOf(
            "Round Rock Rattlers", "6", "Cedar Park Comets", "4",
            "Round Rock Rattlers", "12", "Jake Morales", "48", "7", "Eli Carter", "20",
            "Cedar Park Comets", "3", "Mateo Reyes", "71"
        )
        assertEquals(game101 + game107, report())

        val divisions = view<TMMSpinner>(R.id.divisionSpinner)
        assertEquals(listOf("All divisions", "11U Open", "12U Open"), (0 until divisions.count).map { divisions.getItemAtPosition(it) })
        // Position 2 is 12U Open, which has no games here; position 1 is 11U Open, which has both
        // games.
        divisions.setSelection(2)
        assertEquals(emptyList<String>(), report())
        divisions.setSelection(1)
        assertEquals(game101 + game107, report())

        // The team search ignores case, so COMETS matches the one game with that team.
        view<TMMSearchView>(R.id.findTeamSearchView).setQuery("COMETS", false)
        assertEquals(game107, report())
        view<TMMSearchView>(R.id.findTeamSearchView).setQuery("", false)

        // Game 101 is on the first day of the tournament (12/11 in the data).
        val (month, day, year) = standIn.server.servedDate("12/11/2026").split("/").map(String::toInt)
        // Entry 0 of the date menu opens a DatePickerDialog.
        pickDate(0)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from 0, so the month is lowered by one.
            updateDate(year, month - 1, day)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        assertEquals(game101, report())
        // The date and search filters combine: no game on that day has that team.
        view<TMMSearchView>(R.id.findTeamSearchView).setQuery("comets", false)
        assertEquals(emptyList<String>(), report())

        // Entry 1 needs no dialog; the comets query still applies, and game 107 is the only match.
        pickDate(1)
        assertEquals(game107, report())
    }
}
