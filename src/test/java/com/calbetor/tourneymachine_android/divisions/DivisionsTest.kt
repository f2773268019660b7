/*
 * Drives MainActivity's divisions tab against the back end. openDivision records a recent
 * tournament, starts the activity, selects the tab, waits for the division list and taps a row,
 * then waits for the pushed DivisionFragment. Helpers read that fragment's TabLayout and visible
 * texts. The tests check the schedule day by day, standings order and columns, a long day of
 * games, and when the bracket tab and page appear. The tall screen qualifier lets more rows fit on
 * screen, and visibleTexts sees only rows that are shown.
 */
package com.calbetor.tourneymachine_android.divisions

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.clickText
import com.calbetor.tourneymachine_android.divisions.detail.DivisionBracketFragment
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.team.TeamFragment
import com.calbetor.tourneymachine_android.ui.customview.ClickableItemView
import com.calbetor.tourneymachine_android.visibleTexts
import com.calbetor.tourneymachine_android.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class DivisionsTest {
    @get:Rule
    val standIn = StandInRule()

    private lateinit var activity: MainActivity

    /** Restores tournament [id] and opens the DIVISIONS tab on [division]. */
    private fun openDivision(id: String, division: String): DivisionFragment {
        // This must run before the activity is built so the activity opens on this tournament.
        standIn.makeRecent(id)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.divisions_item
        // The list fills in only after the tournament loads, so this polls for the row's text.
        waitUntil { division in divisionRows() }
        rows().first { it.mainText == division }.performClick()
        // Waiting for isResumed means the fragment's view exists before requireView is called on
        // it.
        waitUntil { (pushed() as? DivisionFragment)?.isResumed == true }
        return pushed() as DivisionFragment
    }

    private fun rows(): List<ClickableItemView> {
        // The layout is null before the list exists, which gives an empty list so polling can go
        // on.
        val list = activity.findViewById<ViewGroup>(R.id.selectDivLinearLayout) ?: return emptyList()
        // Every child is cast to ClickableItemView, so a child of any other type would throw here.
        return (0 until list.childCount).map { list.getChildAt(it) as ClickableItemView }
    }
    private fun divisionRows() = rows().map { it.mainText }

    /**
     * The last fragment in the tabs host's child manager is the screen pushed most recently over
     * the tab.
     */
    private fun pushed(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.tabs_fragment)!!
        .childFragmentManager.fragments.lastOrNull()

    private fun DivisionFragment.strip() = requireView().findViewById<TabLayout>(R.id.division_pager_tab_strip)
    private fun DivisionFragment.tabs() = (0 until strip().tabCount).map { strip().getTabAt(it)!!.text.toString() }
    private fun DivisionFragment.texts() = visibleTexts(requireView())

    /**
     * Takes the server's served form of a date, parsed as MM/dd/yyyy, and renders it as weekday,
     * full month name, unpadded day and year, the form the day header shows; Locale.US fixes
     * English names whatever the device locale.
     */
    private fun shownDate(date: String): String = LocalDate
        .parse(standIn.server.servedDate(date), DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        .format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US))

    // Both divisions' teams, so a 12U game in the 11U schedule would show.
    private val teams = setOf(
        "Round Rock Rattlers", "Pflugerville Panthers", "Hutto Hippos", "Cedar Park Comets",
        "Georgetown Eagles", "Leander Lightning", "Winner of Game 108", "Loser of Game 108",
        "Taylor Ducks", "Manor Mustangs", "Liberty Hill Bulldogs"
    )

    @Test
    fun listsTheDivisionsAndShowsADivisionsGamesDateByDate() {
        val division = openDivision("1001", "11U Open")
        assertEquals(listOf("11U Open", "12U Open"), divisionRows())
        assertEquals(listOf("Schedule", "Standings", "Brackets"), division.tabs())

        val days = listOf(
            "12/11/2026" to listOf("Round Rock Rattlers", "Pflugerville Panthers", "Cedar Park Comets", "Georgetown Eagles"),
            "12/12/2026" to listOf(
                "Pflugerville Panthers", "Hutto Hippos", "Georgetown Eagles", "Leander Lightning",
                "Round Rock Rattlers", "Hutto Hippos", "Cedar Park Comets", "Leander Lightning"
            ),
            "12/13/2026" to listOf(
                "Round Rock Rattlers", "Cedar Park Comets", "Georgetown Eagles", "Pflugerville Panthers",
                "Round Rock Rattlers", "Winner of Game 108", "Cedar Park Comets", "Loser of Game 108"
            )
        )
        // The first day shows when the division opens; each later day is one tap on Next away, and
        // the header date is awaited before that day's games are read.
        for ((i, day) in days.withIndex()) {
            if (i > 0) clickText(division.requireView(), "Next")
            waitUntil { shownDate(day.first) in division.texts() }
            // Filtering to team names keeps the names of the game rows in screen order, two per
            // game, so the first day's four names are two games.
            assertEquals(day.second, division.texts().filter { it in teams })
        }
    }

    @Test
    fun standingsListEachPoolAsTheDataRanksItAndOpenATappedTeam() {
        val division = openDivision("1001", "11U Open")
        // Tab 1 is Standings for this division; clicking the tab's view selects it as a tap would.
        division.strip().getTabAt(1)!!.view.performClick()
        // The wait is on the header of the last pool, and the asserts then read the whole list.
        waitUntil { "POOL B standings" in division.texts() }
        val texts = division.texts()
        val order = listOf(
            "POOL A standings", "Round Rock Rattlers (Round Rock, TX)", "Pflugerville Panthers (Pflugerville, TX)",
            "Hutto Hippos (Hutto, TX)", "POOL B standings", "Georgetown Eagles (Georgetown, TX)",
            "Cedar Park Comets (Cedar Park, TX)", "Leander Lightning (Leander, TX)"
        )
        // Pool headers and teams must appear in exactly this order; the filter ignores all other
        // texts.
        assertEquals(order, texts.filter { it in order })
        // Ties and points are off for 11U; differential, against and for use the tournament's headers.
        assertEquals(listOf("Team", "W", "L", "RD", "RA", "RS"), texts.subList(texts.indexOf("POOL A standings") + 1, texts.indexOf("POOL A standings") + 7))
        // The five texts after the first team's name are its row in column order W, L, RD, RA, RS:
        // 2 wins, 0 losses, and RD 8 = RS 12 − RA 4.
        assertEquals(listOf("2", "0", "8", "4", "12"), texts.subList(texts.indexOf(order[1]) + 1, texts.indexOf(order[1]) + 6))

        // clickText needs the node that carries this text to have its own click action.
        clickText(division.requireView(), "Georgetown Eagles (Georgetown, TX)")
        waitUntil { (pushed() as? TeamFragment)?.isResumed == true }
        // The team's content loads after the fragment resumes, so its name is awaited separately.
        waitUntil { "Georgetown Eagles" in visibleTexts(pushed()!!.requireView()) }
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    fun aDayWithFifteenGamesAndItsAdsShowsEveryGame() {
        // Copies game 101 fifteen times under ids 901 to 915 and adds them to the IDGames list of
        // division key 11, so one day gains fifteen games.
        standIn.edit("tournaments/1001.json") { text ->
            val tournament = JSONObject(text)
            val games = tournament.getJSONObject("GameDictionary")
            val ids = tournament.getJSONObject("DivisionDictionary").getJSONObject("11").getJSONArray("IDGames")
            for (id in 901..915) {
                // Parsing a copy from toString makes each copy independent of the original; only
                // its IDG changes.
                games.put("$id", JSONObject(games.getJSONObject("101").toString()).put("IDG", "$id"))
                ids.put(id)
            }
            tournament.toString()
        }
        val division = openDivision("1001", "11U Open")
        // Each copy repeats game 101's teams, so at least 16 Pflugerville Panthers entries means
        // all 15 copies are shown along with the original game.
        waitUntil { division.texts().count { it == "Pflugerville Panthers" } >= 16 }
    }

    @Test
    fun theBracketTabLoadsTheBracketPageOnlyWhereTheTournamentShowsBrackets() {
        // Fills the empty BracketWebPage with a page on the server; the replace matches only that
        // exact spacing in the data file.
        standIn.edit("tournaments/1001.json") {
            it.replace("\"BracketWebPage\": \"\"", "\"BracketWebPage\": \"${standIn.server.url()}/brackets/12\"")
        }
        // 12U hides its standings, so its second tab is the bracket.
        val division = openDivision("1001", "12U Open")
        assertEquals(listOf("Schedule", "Brackets"), division.tabs())
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val network = shadowOf(connectivity)
        // The current network info is saved so it can be restored, then cleared so the app sees no
        // active network.
        val online = connectivity.activeNetworkInfo
        network.setActiveNetworkInfo(null)
        division.strip().getTabAt(1)!!.view.performClick()
        // The bracket page is a child fragment of the DivisionFragment, not of the tabs host.
        waitUntil { division.childFragmentManager.fragments.any { it is DivisionBracketFragment && it.isResumed } }
        val web = division.requireView().findViewById<WebView>(R.id.bracketWebView)
        // Offline: no page, a retry message; its retry loads the page once back online.
        val retry = activity.getString(R.string.bracket_no_internet_connection)
        waitUntil { retry in visibleTexts(activity.window.decorView) }
        // Nothing was loaded into the web view while offline.
        assertEquals(null, shadowOf(web).lastLoadedUrl)
        network.setActiveNetworkInfo(online)
        // The retry is the Snackbar's action button, found by the Material library's id.
        activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        // Checked straight after the click, with no looper idle in between.
        assertEquals("${standIn.server.url()}/brackets/12", shadowOf(web).lastLoadedUrl)

        // Tournament 1003 hides brackets from its public site; its division shows no standings either.
        activity.finish()
        // openDivision replaces activity with a new MainActivity on tournament 1003.
        assertEquals(listOf("Schedule"), openDivision("1003", "16U Boys").tabs())
    }
}
