/*
 * Robolectric tests of the splash screen's decisions, driven by Remote Config values. A mandatory
 * update blocks the hand-off to MainActivity, and a recommended update can be skipped and is
 * offered once per store version. With nothing due, the splash hands off and keeps the launch
 * extras; a pop-up ad appears only after its interval and hands off once its duration has passed.
 * Each test sets remote values, starts SplashActivity through startSplash, which idles the main
 * looper repeatedly, and then inspects the visible texts or the next started activity.
 */
package com.calbetor.tourneymachine_android.launch

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.ui.activity.SplashActivity
import com.calbetor.tourneymachine_android.util.TmmPreferences
import com.calbetor.tourneymachine_android.visibleTexts
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * FirebaseRCValues reads Remote Config once per class loader, and Robolectric shares one class
 * loader among the tests of a sandbox. Each test therefore names its own (empty) instrumented
 * package, which gives it a sandbox of its own, so the remote values it sets are the ones read.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    // Frames wait for the clock, so the endless animations of the splash don't keep idle() busy.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Koin's context is process-wide, so it is stopped after each test to keep one test's
     * definitions out of the next activity start.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * The test relies on "99.0" being above the installed version, so the update checks trigger.
     */
    private val newerVersion = mapOf("app_upd_store_version" to "99.0")

    @Test
    @Config(instrumentedPackages = ["splash.mandatory"])
    fun aNewerMandatoryVersionShowsTheUpdateScreenAndDoesNotHandOff() {
        remoteValues(newerVersion + ("app_upd_update_type" to "immediate"))
        val splash = startSplash()
        val texts = visibleTexts(splash.window.decorView)
        // The texts are passed as the failure message to show what was on screen; the absence of
        // "Later" means the update cannot be skipped.
        assertTrue(texts.toString(), "Update required" in texts && "Later" !in texts)
        // No started activity means the splash stays on the update screen.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    @Config(instrumentedPackages = ["splash.recommended"])
    fun aRecommendedUpdateIsShownOncePerStoreVersionAndCanBeSkipped() {
        remoteValues(newerVersion + ("app_upd_update_type" to "flexible"))
        val first = startSplash()
        assertTrue("New version available" in visibleTexts(first.window.decorView))
        // Skipping must hand off to main at once, which is checked next.
        click(first.window.decorView, "Later")
        assertHandedOffToMain(first)
        // A second start within the same sandbox sees the skip recorded for store version 99.0, so
        // the offer is not shown again.
        val second = startSplash()
        assertTrue("New version available" !in visibleTexts(second.window.decorView))
        assertHandedOffToMain(second)
    }

    @Test
    @Config(instrumentedPackages = ["splash.nothing"])
    fun withNoUpdateAndNoAdDueItHandsOffToMainWithTheExtras() {
        remoteValues(emptyMap())
        // The extra must be forwarded to MainActivity; the default of 0 tells a dropped extra
        // apart from the forwarded 2.
        val splash = startSplash(Intent().putExtra("extra_Selected_tab", 2))
        assertEquals(2, assertHandedOffToMain(splash).getIntExtra("extra_Selected_tab", 0))
    }

    @Test
    @Config(instrumentedPackages = ["splash.ad"])
    fun theAdIsShownOnlyOnceItsIntervalHasPassed() {
        remoteValues(mapOf("enableAdPage" to "true", "adIntervalInHours" to "4", "adDurationInSeconds" to "5"))
        // Last ad 3 hours ago with a 4-hour interval: not due yet, so the splash hands off
        // directly.
        TmmPreferences.setPopupAdTimestamp(ZonedDateTime.now().minusHours(3).toString())
        assertHandedOffToMain(startSplash())
        // 5 hours ago exceeds the 4-hour interval, so the ad shows and nothing is started yet.
        TmmPreferences.setPopupAdTimestamp(ZonedDateTime.now().minusHours(5).toString())
        val splash = startSplash()
        assertNull(shadowOf(splash).nextStartedActivity)
        // Advancing the looper clock by the 5-second ad duration ends the ad, after which the
        // hand-off is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertHandedOffToMain(splash)
    }

    private fun remoteValues(values: Map<String, String>) =
        FirebaseRemoteConfig.getInstance().setRemoteValuesForTest(values)

    private fun startSplash(intent: Intent = Intent()): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // DataStore answers on an IO thread, so the main looper is idled a few times.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return splash
    }

    private fun assertHandedOffToMain(splash: SplashActivity): Intent {
        // nextStartedActivity removes the intent it returns, so each start is checked once and a
        // later call sees the next start.
        val next = shadowOf(splash).nextStartedActivity
        // A null intent also fails here, because the class names do not match.
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        return next
    }

    private fun click(root: View, text: String) {
        // Depth-first search for the first node that both shows the text and has a click action,
        // so a plain label with the same text is skipped.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                SemanticsActions.OnClick in node.config) node
            else node.children.firstNotNullOfOrNull(::find)
        // The ComposeView's first child is its Compose root, which implements ViewRootForTest; the
        // merged tree puts a button's text on its clickable node.
        val compose = root.findViewById<ComposeView>(R.id.splash_compose)!!.getChildAt(0) as ViewRootForTest
        find(compose.semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!()
        // Idling runs the work the click posts, such as the hand-off.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
