/*
 * Tests the ad-removal subscription under Robolectric. It covers requested banner ads, the
 * promotion that opens SubscriptionPurchaseActivity a minute into some sessions, a purchase found
 * by the app's check, and a purchase flow that ends without buying. startMain makes a tournament
 * recent and starts MainActivity; it returns the controller, so a test can end the session or run
 * its clock. Purchases set through BillingClient and the session number in TmmPreferences steer
 * each case, and the purchases are cleared after every test.
 */
package com.calbetor.tourneymachine_android.subscriptions

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.main.currentPage
import com.calbetor.tourneymachine_android.morepage.MoreFragment
import com.calbetor.tourneymachine_android.ui.base.SETBaseFragment
import com.calbetor.tourneymachine_android.util.TmmPreferences
import com.calbetor.tourneymachine_android.visibleTexts
import com.calbetor.tourneymachine_android.waitUntil
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * Purchases set on BillingClient would outlive the test, so they are reset to none.
     */
    @After
    fun clearPurchases() = BillingClient.setActivePurchasesForTest(null)

    /** Starts the app on tournament [id] (whose home shows [name]), as one session. */
    private fun startMain(id: String = "1001", name: String = "Lone Star Winter Classic"): ActivityController<MainActivity> {
        standIn.makeRecent(id)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { name in visibleTexts(main.get().window.decorView) }
        return main
    }

    /** The banners on screen whose ad was requested from the ads SDK. */
    private fun requestedAds(view: View): List<AdView> = when {
        // An AdView counts only if it is shown and has been given a request; the children of a
        // ViewGroup are searched recursively.
        view is AdView -> listOfNotNull(view.takeIf { it.isShown && it.lastRequestForTest != null })
        view is ViewGroup -> (0 until view.childCount).flatMap { requestedAds(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun MainActivity.removeAdsRow(): TextView {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.more_item
        // Waits for MoreFragment to be resumed before reading its Remove ads row.
        waitUntil { (currentPage() as? MoreFragment)?.isResumed == true }
        return currentPage()!!.requireView().findViewById<View>(R.id.preferencesRemoveAds).findViewById(R.id.tvMoreRow)
    }

    /** Lets a session run 60 s and tells whether it then started the purchase screen. */
    private fun ActivityController<MainActivity>.promotedAfterAMinute(): Boolean {
        // Runs 60 s of main-looper time; nextStartedActivity hands over the next activity started,
        // or null when none was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        return shadowOf(get()).nextStartedActivity?.component?.className == SubscriptionPurchaseActivity::class.java.name
    }

    @Test
    fun unpaidTheAppRequestsAdsAndPromotesTheSubscriptionEveryThirdSession() {
        // The session count starts at 1; of the next three sessions, only the third is promoted.
        TmmPreferences.setRunningSessionNumber(1)
        val promoted = (1..3).map {
            val main = startMain()
            val ads = requestedAds(main.get().window.decorView)
            // At least one banner is the home banner, and every ad request names tournament 1001.
            assertTrue(ads.any { it.adUnitId.endsWith("App_Banner_home") })
            assertTrue(ads.all { "Tournament_ID=1001" in it.lastRequestForTest.toString() })
            main.promotedAfterAMinute().also {
                assertFalse(TmmPreferences.subscriptionPurchased())
                // Each session is destroyed before the next one starts.
                main.pause().stop().destroy()
            }
        }
        assertEquals(listOf(false, false, true), promoted)

        // A tournament without ads shows none and is not promoted on, even in a due session.
        TmmPreferences.setRunningSessionNumber(6)
        val main = startMain("1002", "Peach State Soccer Cup")
        // Tournament 1002 requests no banner at all.
        assertEquals(emptyList<AdView>(), requestedAds(main.get().window.decorView))
        assertFalse(main.promotedAfterAMinute())
    }

    @Test
    fun anActivePurchaseIsFoundByTheCheckAndRemovesAdsAndThePromotion() {
        // A purchase of no_ad_subscription that BillingClient reports as active.
        BillingClient.setActivePurchasesForTest(listOf(
            Purchase("""{"purchaseToken": "token-1", "productId": "no_ad_subscription"}""", "signature")
        ))
        val main = startMain()
        val activity = main.get()
        // The app's purchase check sets the stored flag, and the test waits for it.
        waitUntil { TmmPreferences.subscriptionPurchased() }
        assertFalse(main.promotedAfterAMinute())

        // Pulled to refresh: every page loaded the tournament again, now without ads.
        (activity.currentPage() as SETBaseFragment).triggerRefresh()
        waitUntil { requestedAds(activity.window.decorView).isEmpty() }

        val removeAds = activity.removeAdsRow()
        // Once purchased, the row turns gray3 and a click on it starts nothing.
        assertEquals(activity.getColor(R.color.font_gray3_color), removeAds.currentTextColor)
        removeAds.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun removeAdsOpensThePurchaseScreenWhereAnUncompletedPurchaseChangesNothing() {
        val activity = startMain().get()
        val removeAds = activity.removeAdsRow()
        // Unpaid, the row uses the regular gray and opens the purchase screen.
        assertEquals(activity.getColor(R.color.font_gray_color), removeAds.currentTextColor)
        removeAds.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SubscriptionPurchaseActivity::class.java.name, intent.component!!.className)

        // The purchase screen is built from the intent main started.
        val screen = Robolectric.buildActivity(SubscriptionPurchaseActivity::class.java, intent).setup().get()
        val texts = visibleTexts(screen.window.decorView)
        assertEquals(listOf("Remove ads", "Buy now", "Continue with ads"), texts)
        // The stand-in store knows the product but its purchase flow ends cancelled.
        screen.findViewById<View>(R.id.buy_button).performClick()
        // One second lets the cancelled flow report back; nothing is bought and the screen stays
        // as it was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(TmmPreferences.subscriptionPurchased())
        assertFalse(screen.isFinishing)
        assertEquals(texts, visibleTexts(screen.window.decorView))

        screen.findViewById<View>(R.id.continue_with_ads_link).performClick()
        // Continue with ads just closes the screen.
        assertTrue(screen.isFinishing)
        // Butter Knife takes clicks again only once the main looper has run (its clicks debounce).
        shadowOf(Looper.getMainLooper()).idle()
    }
}
