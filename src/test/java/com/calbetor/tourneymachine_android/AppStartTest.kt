/*
 * Boots the real application and MainActivity under Robolectric and checks, by visible text, that
 * the first screen is the state with no tournament chosen.
 */
package com.calbetor.tourneymachine_android

import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.main.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Koin's global context survives between tests in one JVM, so stopping it here lets the next
     * test's application start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startsOnTheZeroStateWithNoTournamentChosen() {
        assertTrue(RuntimeEnvironment.getApplication() is SETourneyApplication)
        // the Application started Koin with both modules
        GlobalContext.get().get<com.calbetor.tourneymachine_android.data.service.SETourneyApi>()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs the tasks posted to the main looper, so views added after setup exist before the
        // texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val texts = visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), "Find a Tournament" in texts)
        assertTrue(texts.toString(), "You have not selected a tournament" in texts)
    }
}
