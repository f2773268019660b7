/*
 * Drives the OneTrust consent flow in Robolectric with the remote config flag one_trust_enabled
 * switched on. A first MainActivity start must request the consent banner and a second start must
 * not. The More tab's privacy row must request the preference centre. A season web page must
 * inject the consent script once a page start is reported. The SDK's request flags are static and
 * are reset by hand before use. The remote values are cleared after each test so the flag does not
 * reach other tests.
 */
package com.calbetor.tourneymachine_android.util.privacy

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.main.currentPage
import com.calbetor.tourneymachine_android.morepage.MoreFragment
import com.calbetor.tourneymachine_android.ui.activity.BaseWebViewActivity
import com.calbetor.tourneymachine_android.ui.activity.SeasonWebViewActivity
import com.calbetor.tourneymachine_android.visibleTexts
import com.calbetor.tourneymachine_android.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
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

@RunWith(RobolectricTestRunner::class)
class PrivacyTest {
    @get:Rule
    val standIn = StandInRule()

    @After
    fun clearRemoteValues() = FirebaseRemoteConfig.getInstance().setRemoteValuesForTest(emptyMap())

    @Test
    fun withOneTrustOnTheConsentCentreOpensFromMoreAndWebPagesGetTheConsent() {
        FirebaseRemoteConfig.getInstance().setRemoteValuesForTest(mapOf("one_trust_enabled" to "true"))
        // Both flags live on the SDK class and keep their values between tests, so they start
        // false here; otherwise the later assertTrue checks could pass on a value left by an
        // earlier test.
        OTPublishersHeadlessSDK.bannerUiRequested = false
        OTPublishersHeadlessSDK.preferenceCenterUiRequested = false
        standIn.makeRecent("1001")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { "Lone Star Winter Classic" in visibleTexts(activity.window.decorView) }
        // The first start asks for consent with the banner; a later start does not ask again.
        assertTrue(OTPublishersHeadlessSDK.bannerUiRequested)
        OTPublishersHeadlessSDK.bannerUiRequested = false
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertFalse(OTPublishersHeadlessSDK.bannerUiRequested)

        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.more_item
        // The test waits until MoreFragment is resumed because requireView is called next, and
        // requireView throws while the fragment has no view.
        waitUntil { (activity.currentPage() as? MoreFragment)?.isResumed == true }
        activity.currentPage()!!.requireView().findViewById<View>(R.id.preferencesOT)
            .findViewById<View>(R.id.tvMoreRow).performClick()
        assertTrue(OTPublishersHeadlessSDK.preferenceCenterUiRequested)

        val url = "https://seasons.example/501"
        val page = Robolectric.buildActivity(
            SeasonWebViewActivity::class.java, Intent().putExtra(BaseWebViewActivity.URL_EXTRA, url)
        ).setup().get()
        val webView = page.findViewById<WebView>(R.id.base_webview)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // Robolectric loads no page, so the start of one is reported as the WebView would.
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        // Only the prefix is checked, so the script's arguments can change without breaking the
        // test.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.startsWith("javascript:window.OneTrustAppConsent"))
    }
}
