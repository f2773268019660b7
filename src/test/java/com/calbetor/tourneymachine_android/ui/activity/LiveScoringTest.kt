package com.calbetor.tourneymachine_android.ui.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.data.sockets.SSEService
import com.calbetor.tourneymachine_android.ui.fragment.BaseballEditorFragment
import com.calbetor.tourneymachine_android.ui.fragment.OtherSportsEditorFragment
import com.calbetor.tourneymachine_android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.LocalDate

/**
 * The live scoring screens started by intent with the extras their code reads, against the
 * stand-in back end and its SSE feed. Robolectric doesn't run services by itself, so the host's
 * part is done here: the SSEService the screen starts is created, started with the screen's
 * intent and handed to its bind.
 */
@RunWith(RobolectricTestRunner::class)
class LiveScoringTest {
    @get:Rule
    val standIn = StandInRule()

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var sse: SSEService
    private var screen: ActivityController<LiveUpdatesActivity>? = null

    @After
    fun closeScreen() {
        screen?.pause()?.stop()?.destroy()
    }

    /**
     * A game as the live games list hands it on: by default 108 of tournament 1001 (baseball), in
     * progress and scored live.
     */
    private fun startLiveUpdates(
        gameId: String = "108",
        startTime: String = "${LocalDate.now()}T10:30:00",
        sport: String = "Baseball",
        tournamentId: String = "1001",
    ): LiveUpdatesActivity {
        sse = Robolectric.buildService(SSEService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, SSEService::class.java), sse.onBind(null)
        )
        val args = Bundle().apply {
            putString("bundle_tournament_id", tournamentId)
            putString("bundle_game_id", gameId)
            putString("bundle_sport", sport)
            putString("bundle_away_team", "Georgetown Eagles")
            putString("bundle_home_team", "Pflugerville Panthers")
            putString("bundle_away_team_id", "1105")
            putString("bundle_home_team_id", "1102")
            putString("bundle_start_time", startTime)
        }
        val intent = Intent(app, LiveUpdatesActivity::class.java).putExtra("bundle_game_args", args)
        screen = Robolectric.buildActivity(LiveUpdatesActivity::class.java, intent).setup()
        sse.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        return screen!!.get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theScoreboardShowsTheGamesScoreFromTheServer() {
        val activity = startLiveUpdates()
        waitUntil { activity.text(R.id.away_team_score) == "1" }
        assertEquals("2", activity.text(R.id.home_team_score))
        assertEquals("Top 2nd", activity.text(R.id.tb_inning))
        waitUntil { activity.findViewById<RecyclerView>(R.id.live_updates_rv).adapter?.itemCount == 4 }
    }

    @Test
    fun aScorePickedInTheEditorIsPostedAndComesBackThroughTheFeed() {
        val activity = startLiveUpdates()
        waitUntil { activity.text(R.id.away_team_score) == "1" }
        activity.findViewById<View>(R.id.away_team_score).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.scoreboard_fragment) is BaseballEditorFragment }

        // The home score opens the picker with the score shown; the picked score comes back.
        activity.findViewById<View>(R.id.home_team_score).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals("2", pick.intent.getStringExtra("bundle_home_score"))
        val picker = Robolectric.buildActivity(ScorePickerActivity::class.java, pick.intent).setup().get()
        val numbers = picker.findViewById<View>(R.id.home_score_picker).findViewById<RecyclerView>(R.id.score_picker_numbers)
        (0 until numbers.childCount).map { numbers.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.score_number).text == "3" }.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("3", shadowOf(picker).resultIntent.getStringExtra("bundle_home_score"))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("3", activity.text(R.id.home_team_score))

        val feed = activity.findViewById<RecyclerView>(R.id.live_updates_rv)
        waitUntil { feed.adapter?.itemCount == 4 && standIn.server.liveViewers("108") == 1 }
        activity.findViewById<View>(R.id.post_update_button).findViewById<View>(R.id.probutton_btn).performClick()
        waitUntil { standIn.server.liveEvents("108").size == 5 }
        assertTrue(standIn.server.liveEvents("108").last().contains("\"homescore\":\"3\""))
        waitUntil { feed.adapter?.itemCount == 5 }
    }

    @Test
    fun gameSettingsEditedInTheEditorArePostedAndComeBackThroughTheFeed() {
        val activity = startLiveUpdates()
        waitUntil { activity.text(R.id.away_team_score) == "1" && standIn.server.liveViewers("108") == 1 }
        activity.findViewById<View>(R.id.tb_inning).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.scoreboard_fragment) is BaseballEditorFragment }
        assertEquals("Baseball\n6 innings", activity.text(R.id.home_toolbar_title))

        shadowOf(activity).clickMenuItem(R.id.settings_item)
        val edit = shadowOf(activity).nextStartedActivityForResult
        val settings = Robolectric.buildActivity(LSGameSettingsActivity::class.java, edit.intent).setup().get()
        assertEquals("6", settings.text(R.id.periods_edit_text))
        settings.findViewById<EditText>(R.id.periods_edit_text).setText("7")
        shadowOf(settings).clickMenuItem(R.id.save_item)
        assertTrue(settings.isFinishing)
        shadowOf(activity).receiveResult(edit.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)

        waitUntil { standIn.server.liveSettings("108")?.contains("\"innings\":\"7\"") == true }
        waitUntil { activity.text(R.id.home_toolbar_title) == "Baseball\n7 innings" }
    }

    @Test
    fun scoringAGameNobodyScoresYetStartsItOnTheServerAndMarksItScored() {
        // Game 109 has no live data; with its start time passed the scoreboard offers to score it.
        val activity = startLiveUpdates("109", "${LocalDate.now()}T00:00:01")
        waitUntil { activity.text(R.id.cta_time_status) == "Score game" }
        activity.findViewById<View>(R.id.cta_time_status).performClick()

        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.scoreboard_fragment) is BaseballEditorFragment }
        assertEquals("{\"sport\":\"Baseball\",\"innings\":\"7\"}", standIn.server.liveSettings("109"))
        assertTrue(standIn.server.liveEvents("109").single().contains("\"inning\":\"1\""))
        assertEquals(setOf("109"), standIn.server.scoredGames("1001"))
    }

    @Test
    fun aTimeBasedGamesPeriodAndClockAreEditedAndPostedAsTheirCodes() {
        // Game 304 (basketball, tournament 1003) ended: its stopped board opens the clock editor.
        val activity = startLiveUpdates("304", "${LocalDate.now()}T00:00:01", "Basketball", "1003")
        waitUntil { activity.text(R.id.cta_time_status) == "Final" }
        activity.findViewById<View>(R.id.cta_time_status).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.scoreboard_fragment) is OtherSportsEditorFragment }
        assertEquals("Final" to "8:00", activity.text(R.id.period_in_editor) to activity.text(R.id.time_in_editor))

        // A tap at a time: the bound click listeners ignore a tap until the main looper has run.
        fun tap(vararg ids: Int) = ids.forEach {
            activity.findViewById<View>(it).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        tap(R.id.period_in_editor, R.id.period_plus_sign, R.id.period_plus_sign)
        assertEquals("3rd", activity.text(R.id.selected_period))
        tap(R.id.selected_period, R.id.time_in_editor, R.id.number_1, R.id.number_2, R.id.number_3, R.id.accept_button)
        assertEquals("3rd" to "1:23", activity.text(R.id.period_in_editor) to activity.text(R.id.time_in_editor))

        tap(R.id.probutton_btn)
        waitUntil { standIn.server.liveEvents("304").size == 6 }
        assertTrue(standIn.server.liveEvents("304").last().endsWith(
            "\"data\":{\"homescore\":\"60\",\"awayscore\":\"61\",\"period\":\"3\",\"clock\":\"1:23\"}}"))
    }
}
