/*
 * Robolectric tests of the marketing notification preferences page, reached from the More tab's
 * Notifications row. Before each test, Remote Config supplies two preferences with their profile
 * attribute names and defaults, and the Marketing Cloud profile sets those attributes to the
 * opposite values, so the switches must follow the profile. One test checks that tapping a switch
 * writes its attribute back as "True" or "False". The other turns notifications off in the shadow
 * NotificationManager, expects disabled switches and a settings button, then expects the switches
 * enabled after returning from settings.
 */
package com.calbetor.tourneymachine_android.morepage.generalnotifications

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.main.topScreen
import com.calbetor.tourneymachine_android.ui.customview.SwitchWithSubtitle
import com.calbetor.tourneymachine_android.visibleTexts
import com.calbetor.tourneymachine_android.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GeneralNotificationsTest {
    @get:Rule
    val standIn = StandInRule()

    private lateinit var activity: MainActivity

    @Before
    fun marketingPreferences() {
        // The defaults are the opposite of the profile values set below, so a page that showed
        // defaults would fail the first assertion.
        FirebaseRemoteConfig.getInstance().setRemoteValuesForTest(mapOf("marketing_notifications_preferences" to """
            {"preferences": [
              {"title": "Special offers", "subtitle": "Deals from the app", "sfmcCustomAtt": "SpecialOffers", "defaultValue": "false"},
              {"title": "Partners", "subtitle": "News from our partners", "sfmcCustomAtt": "Partners", "defaultValue": "true"}
            ]}
        """))
        SFMCSdk.requestSdk { it.identity.setProfileAttributes(mapOf("SpecialOffers" to "True", "Partners" to "False")) }
    }

    @After
    fun clearRemoteConfig() = FirebaseRemoteConfig.getInstance().setRemoteValuesForTest(emptyMap())

    private fun top() = activity.topScreen()

    private fun openNotifications() {
        standIn.makeRecent("1001")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { "Lone Star Winter Classic" in visibleTexts(activity.window.decorView) }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.more_item
        // Waits for the More page to show its Notifications row before clicking it.
        waitUntil { top()?.isResumed == true && "Notifications" in visibleTexts(top()!!.requireView()) }
        top()!!.requireView().allViews.first { it is TextView && it.text == "Notifications" }.performClick()
        // "Partners" appears only once the preferences from Remote Config have been built into
        // switches.
        waitUntil { top() is GeneralNotificationsFragment && "Partners" in visibleTexts(top()!!.requireView()) }
    }

    /**
     * Every child of llPrefToggles must be a SwitchWithSubtitle or the cast throws; the order
     * follows the config list.
     */
    private fun switches() = top()!!.requireView().findViewById<LinearLayout>(R.id.llPrefToggles)
        .children.map { it as SwitchWithSubtitle }.toList()

    private fun attribute(key: String): String? {
        var value: String? = null
        // The callback is queued on the main looper, so it is idled before returning; null if the
        // attribute is absent.
        SFMCSdk.requestSdk { sdk -> sdk.mp { value = it.registrationManager.attributes[key] } }
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    @Test
    fun aNotificationSwitchChangesItsProfileAttribute() {
        openNotifications()
        // The exact list shows that, with notifications on, nothing else is visible on the page,
        // such as the turned-off notice.
        assertEquals(
            listOf("Special offers", "Deals from the app", "Partners", "News from our partners"),
            visibleTexts(top()!!.requireView())
        )
        // The switches show the profile's values, not the defaults of the config.
        val (offers, partners) = switches()
        assertEquals(listOf(true, false), listOf(offers.swToggle.isChecked, partners.swToggle.isChecked))

        // Partners goes from false to true, written as "True".
        partners.swToggle.performClick()
        assertEquals("True", attribute("Partners"))
        offers.swToggle.performClick()
        assertEquals("False", attribute("SpecialOffers"))
    }

    @Test
    fun withNotificationsOffTheSwitchesAreDisabledAndSettingsOpen() {
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Set before opening, so the page sees notifications off on its first show.
        shadowOf(notifications).setNotificationsEnabled(false)
        openNotifications()
        val root = top()!!.requireView()
        assertTrue(visibleTexts(root).containsAll(listOf("Notifications are turned off", "Open settings")))
        assertTrue(switches().none { it.swToggle.isEnabled })

        root.findViewById<View>(R.id.btnOpenSettings).performClick()
        // The settings screen is started for a result, so the page is called back on return.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(activity.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // Back from the settings with notifications turned on.
        shadowOf(notifications).setNotificationsEnabled(true)
        // RESULT_CANCELED is still a return, and the page is expected to recheck the enabled state
        // whatever the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        // root is the same view as before, so the page updates in place rather than being
        // replaced.
        assertFalse("Notifications are turned off" in visibleTexts(root))
        assertTrue(switches().all { it.swToggle.isEnabled })
    }
}
