package com.calbetor.tourneymachine_android.util.privacy

import android.content.Context
import android.webkit.WebView
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.calbetor.tourneymachine_android.util.Settings
import timber.log.Timber

object OTHelper {
    /**
     * This method gets the consent object javascript from the Sdk that should be passed to the
     * [android.webkit.WebView.evaluateJavascript] method
     * to check the consents for the current user. Does nothing if the WebView or
     * context is null.
     */
    fun passConsent(webView: WebView?, context: Context?) {
        // Nothing is done unless both a WebView and a Context are given.
        if (null == webView || null == context) return
        try {
            val oneTrustPublishersHeadlessSDK =
                OTPublishersHeadlessSDK(context)
            // A null script from the SDK surfaces as a NullPointerException, which is only logged
            // below, so nothing is evaluated.
            val jsToPass = oneTrustPublishersHeadlessSDK.otConsentJSForWebView
            Timber.d("ot-test-jsToPass: $jsToPass")
            // The callback only logs the value the page returns.
            webView.evaluateJavascript(String.format("javascript:%s", jsToPass)
            ) { s: String -> Timber.d("ot-test-onReceiveValue: $s") }
        } catch (e: NullPointerException) {
            Timber.d("Got null for otConsentJSForWebView from SDK")
        }
    }

    fun otPrivacyString(): String {
        // Returns an empty string, not null, when no US privacy string has been stored.
        val privacyString = Settings.getOsSharedPreferencesLocation().getString(
            "IABUSPrivacy_String",
            ""
        )!!
        Timber.d("Getting CCPA string from preferences: $privacyString")
        return privacyString
    }
}
