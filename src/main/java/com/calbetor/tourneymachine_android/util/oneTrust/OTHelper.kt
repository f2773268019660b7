/*
 * Runs the OneTrust consent script inside a WebView. A new headless SDK instance supplies the
 * script, and both the script and the page's evaluation result are logged at debug level.
 */
package com.calbetor.tourneymachine_android.util.oneTrust

import android.content.Context
import android.webkit.WebView
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import timber.log.Timber

class OTHelper {
    companion object {
        fun passConsent(webView: WebView?, context: Context?) {
            // If either the web view or the context is null, the call does nothing.
            if (webView != null && context != null) {
                try {
                    val otConsentJSForWebView = OTPublishersHeadlessSDK(context)
                        .getOTConsentJSForWebView()
                    Timber.d("ot-test-jsToPass: $otConsentJSForWebView")
                    webView.evaluateJavascript(
                        "javascript:$otConsentJSForWebView",
                    ) { s -> Timber.d("ot-test-onReceiveValue: $s") }
                } catch (e: NullPointerException) {
                    Timber.d("Got null for otConsentJSForWebView from SDK")
                }
            }
        }

    }

}
