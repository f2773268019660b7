/*
 * Robolectric tests of the More tab. openMore starts MainActivity with a recent tournament,
 * switches to More and waits for the page; tap, openedUrl and snackbarText then drive rows and
 * read the outcome. The tests cover a document row opening its URL and links taken from Remote
 * Config. They also check the snackbar when no activity can open a link, and the developer login
 * through a long click on the version and a MaterialDialog password field. Remote values are
 * cleared after each test because the Remote Config instance is shared.
 */
package com.calbetor.tourneymachine_android.morepage

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.main.topScreen
import com.calbetor.tourneymachine_android.visibleTexts
import com.calbetor.tourneymachine_android.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MoreTest {
    @get:Rule
    val standIn = StandInRule()

    private lateinit var activity: MainActivity

    private fun openMore(tournament: String = "1001") {
        standIn.makeRecent(tournament)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Polls the window's texts for the version line before switching tabs; the More page
        // itself is checked afterwards.
        waitUntil { visibleTexts(activity.window.decorView).any { it.startsWith("Version ") } }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.more_item
        // The page must be resumed and show "Manage tournament" before rows are tapped.
        waitUntil { (top() as? MoreFragment)?.isResumed == true && "Manage tournament" in texts() }
    }

    private fun top() = activity.topScreen()

    private fun texts() = visibleTexts(top()!!.requireView())

    /** Taps the More row (or its text) showing [label]. */
    private fun tap(label: String) {
        // first throws if no shown TextView has exactly this label; a label without its own
        // listener passes the click to its parent row.
        top()!!.requireView().allViews.first { it is TextView && it.text.toString() == label && it.isShown }
            .let { if (it.hasOnClickListeners()) it else it.parent as View }.performClick()
        // Idling runs the work the click posts, such as starting an activity or showing a
        // snackbar.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Removes the next started intent; a start that is not ACTION_VIEW gives null.
     */
    private fun openedUrl(): String? = shadowOf(activity).nextStartedActivity
        ?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    /**
     * lastOrNull takes the newest snackbar when several are in the window.
     */
    private fun snackbarText(): String? = activity.window.decorView.allViews
        .filterIsInstance<SnackbarContentLayout>().lastOrNull()?.messageView?.text?.toString()

    @After
    fun clearRemoteConfig() = FirebaseRemoteConfig.getInstance().setRemoteValuesForTest(emptyMap())

    @Test
    fun aDocumentOpensItsUrl() {
        openMore()
        assertTrue(texts().containsAll(listOf("Documents", "Tournament rules", "Park map", "Pitch count report")))
        tap("Park map")
        assertEquals("https://docs.example/1001/map.pdf", openedUrl())
    }

    @Test
    fun linksFollowRemoteConfigAndAnUnopenableLinkIsReported() {
        // Set before openMore, so the page reads this URL when it builds its rows.
        FirebaseRemoteConfig.getInstance().setRemoteValuesForTest(mapOf("terms_of_use_url" to "https://legal.example/terms-2026"))
        openMore("1003")
        // 1003 has neither documents nor a pitch count report.
        assertFalse(texts().toString(), texts().any { it == "Documents" || it == "Pitch count report" })
        tap("Terms of use")
        assertEquals("https://legal.example/terms-2026", openedUrl())

        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, which the page reports in a snackbar.
        shadowOf(activity.application).checkActivities(true)
        tap("Privacy policy")
        // The failed start records no intent.
        assertEquals(null, openedUrl())
        assertEquals("Could not open the link: https://www.legal.example/privacy", snackbarText())
    }

    private fun logIn(password: String) {
        // A long click on the version line opens the password dialog.
        top()!!.requireView().findViewById<View>(R.id.preferencesAppVersion).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if the latest dialog is not a MaterialDialog.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)
        dialog.getInputField().setText(password)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theWrongDeveloperPasswordIsRefusedAndTheRightOneOpensDeveloperMode() {
        // The push token is set before openMore, so the developer page can show it.
        SFMCSdk.requestSdk { sdk -> sdk.mp { it.pushMessageManager.pushToken = "push-token-1" } }
        openMore()

        // A near-miss is refused: a snackbar appears and More stays on top.
        logIn("PASSW0RD")
        assertEquals("Wrong password", snackbarText())
        assertTrue(top() is MoreFragment)

        logIn("PASSWORD")
        waitUntil { top() is DeveloperModeFragment && "push-token-1" in texts() }
        var deviceId = ""
        // The callback may run later; idling on the next line lets it set deviceId before the
        // assertion, which would otherwise compare an empty string.
        SFMCSdk.requestSdk { sdk -> sdk.mp { deviceId = it.registrationManager.deviceId } }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts().containsAll(listOf("Device ID", "Push token", deviceId)))

        // The copy button must put exactly the device id into the clipboard.
        top()!!.requireView().findViewById<View>(R.id.tvCopyDeviceId).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(deviceId, clipboard.primaryClip!!.getItemAt(0).text)
    }
}
