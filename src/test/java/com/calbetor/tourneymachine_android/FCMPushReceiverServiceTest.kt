/*
 * Tests FCMPushReceiverService under Robolectric. push builds a RemoteMessage from key/value
 * pairs, hands it to the service's onMessageReceived and then drains the main looper, so work the
 * service posted there has run before the asserts. tray wraps the shadow NotificationManager, so
 * its size counts the notifications the service posted. The rule serves the back end that the
 * screen opened from a notification loads its data from.
 */
package com.calbetor.tourneymachine_android

import android.app.NotificationManager
import android.os.Looper
import androidx.core.os.bundleOf
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.main.topScreen
import com.calbetor.tourneymachine_android.team.TeamFragment
import com.calbetor.tourneymachine_android.util.TmmPreferences
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FCMPushReceiverServiceTest {
    /**
     * Before each test this starts the back end and points the app's default host at it; after
     * each test it undoes both.
     */
    @get:Rule
    val standIn = StandInRule()

    /**
     * The lazy delegate builds the service on first use, inside the test body, which is after the
     * rule's before() has run; create() runs the service's onCreate.
     */
    private val service by lazy { Robolectric.buildService(FCMPushReceiverService::class.java).create().get() }
    private val tray by lazy { shadowOf(service.getSystemService(NotificationManager::class.java)) }

    private fun push(vararg data: Pair<String, String>) = RemoteMessage(bundleOf(*data)).also {
        service.onMessageReceived(it)
        // Idling the main looper makes anything the service posted to the main thread run before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTeamPushPostsANotificationThatOpensTheTeamPage() {
        // This push has idTournament but no idTeam, and the assert below requires that it adds no
        // notification.
        push("idTournament" to "1001", "message" to "no team")
        assertEquals("a push without idTeam is ignored", 0, tray.size())

        push("idTournament" to "1001", "idTeam" to "1105", "message" to "Eagles play at 10:00", "from" to "42")
        // single() fails unless exactly one notification exists, so the first push must still have
        // added none.
        val notification = tray.allNotifications.single()
        assertEquals("Tourney Machine Tournaments", shadowOf(notification).contentTitle)
        assertEquals("Eagles play at 10:00", shadowOf(notification).contentText)

        // Tapping it starts the activity its intent names.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // setup() takes the activity through create, start and resume with the notification's own
        // intent, so that intent alone must lead to team 1105's screen.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Team data arrives from the back end on other threads, so this polls until the top screen
        // is a TeamFragment showing the team's name.
        waitUntil { activity.topScreen().let { it is TeamFragment && "Georgetown Eagles" in visibleTexts(it.requireView()) } }
    }

    @Test
    fun marketingCloudPushesGoToItsSdkUnlessSubscribedAndNewTokensAreHandedOn() {
        var manager: PushMessageManager? = null
        // Keeps the SDK's push manager so the test can read the token and the messages it
        // received.
        SFMCSdk.requestSdk { sdk -> sdk.mp { manager = it.pushMessageManager } }

        service.onNewToken("token-13")
        shadowOf(Looper.getMainLooper()).idle()
        // The token given to onNewToken is forwarded to the SDK's push manager.
        assertEquals("token-13", manager!!.pushToken)

        TmmPreferences.setSubscriptionPurchased(false)
        // With no subscription, a message that has the _sid key goes to the SDK, even though it
        // also carries tournament and team ids.
        val shown = push("_sid" to "SFMC", "alert" to "Winter sale", "idTournament" to "1001", "idTeam" to "1105")
        assertTrue(shown in manager!!.handledMessages)

        TmmPreferences.setSubscriptionPurchased(true)
        // With a subscription, the same kind of message is not handed to the SDK.
        val dropped = push("_sid" to "SFMC", "alert" to "Spring sale", "idTournament" to "1001", "idTeam" to "1105")
        assertFalse(dropped in manager!!.handledMessages)
        assertEquals("neither reaches the tournament path", 0, tray.size())
    }
}
