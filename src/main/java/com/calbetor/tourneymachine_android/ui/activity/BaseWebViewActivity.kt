/*
 * Shows a web page in a WebView under the shared toolbar, with the title and URL taken from the
 * launching intent's extras. onCreate inflates the binding, sets up the toolbar, binds views, and
 * then applies the title and loads the URL. If either extra is missing, its step is skipped. A
 * loading indicator stays visible while each page loads.
 */
package com.calbetor.tourneymachine_android.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import butterknife.ButterKnife
import com.calbetor.tourneymachine_android.data.RemoteConfigManager
import com.calbetor.tourneymachine_android.databinding.ActivityWebviewBinding
import com.calbetor.tourneymachine_android.util.privacy.OTHelper
import org.koin.android.ext.android.inject
import timber.log.Timber

abstract class BaseWebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityWebviewBinding
    private val remoteConfigManager: RemoteConfigManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // BaseActivity sets up and binds its toolbar only in setContentView(int).
        setUpToolbar()
        ButterKnife.bind(this)
        intent.getStringExtra(TITLE_EXTRA)?.run {
            setToolbarTitle(this)
        }
        intent.getStringExtra(URL_EXTRA)?.run {
            loadWebPage(this)
        }
    }

    /**
     * Zoom and JavaScript are configured and the client is attached before loadUrl, so the first
     * page already gets them.
     */
    private fun loadWebPage(url: String) = binding.baseWebview.run {
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        // Enable JavaScript
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            // This runs at the start of every page load in this WebView, not only for the first
            // URL. So when the remote config flag is on, consent is passed to each page.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.loadingIndicator.visibility = View.VISIBLE
                if (remoteConfigManager.isOneTrustEnabled) {
                    Timber.d("WebView url: %s", url)
                    OTHelper.passConsent(view, applicationContext)
                }

            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.loadingIndicator.visibility = View.GONE
            }
        }
        loadUrl(url)
    }

    /**
     * These are the intent keys that callers fill. Without URL_EXTRA, nothing is loaded.
     */
    companion object {
        const val TITLE_EXTRA = "title_extra"
        const val URL_EXTRA = "url_extra"
    }
}
