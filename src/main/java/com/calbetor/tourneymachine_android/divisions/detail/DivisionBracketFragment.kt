/*
 * Shows one division's bracket page in a WebView and falls back to a retry snackbar when there is
 * no internet. The page loads when onTournamentLoaded finds the division in the tournament and the
 * device is online. If it is offline, bracketLoaded stays false and deferRetryMsg records that
 * onResume asked for a prompt, so the prompt shows once the page is on screen. Pull-to-refresh,
 * onRefresh and the snackbar's retry action all go back through onTournamentLoaded with
 * currentTournament. Top and bottom banners are shown or hidden together.
 */
package com.calbetor.tourneymachine_android.divisions.detail

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.ads.AdsHelper
import com.calbetor.tourneymachine_android.ads.ScreenWithAds
import com.calbetor.tourneymachine_android.data.RemoteConfigManager
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.databinding.FragmentDivisionBracketBinding
import com.calbetor.tourneymachine_android.ui.UserMessages
import com.calbetor.tourneymachine_android.ui.base.SETBaseFragment
import com.calbetor.tourneymachine_android.util.Connectivity
import com.calbetor.tourneymachine_android.util.privacy.OTHelper

import org.koin.android.ext.android.inject

import timber.log.Timber

class DivisionBracketFragment : SETBaseFragment() {

    /**
     * Set in onViewCreated; a missing argument becomes an empty string, which matches no division,
     * so nothing loads.
     */
    private lateinit var divisionId: String
    /**
     * True only after loadUrl was issued for the current tournament; onResume reads it to decide
     * whether to prompt.
     */
    private var bracketLoaded: Boolean = false
    private var snackbar: Snackbar? = null
    /**
     * Set when onResume finds no tournament data yet, so the next offline onTournamentLoaded
     * prompts even if it arrives while not resumed.
     */
    private var deferRetryMsg: Boolean = false

    private var _binding: FragmentDivisionBracketBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, which is why WebView callbacks and
     * indicator updates use _binding with safe calls.
     */
    private val binding get() = checkNotNull(_binding)

    private val remoteConfigManager by inject<RemoteConfigManager>()

    //region lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDivisionBracketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        divisionId = arguments?.getString(EXTRA_DIVISION).orEmpty()
        setupWebView()
    }

    override fun onResume() {
        super.onResume()
        // The page shows with no bracket load issued (the tournament came offline while the page
        // was off screen): prompt now, or, before any tournament, when it arrives.
        if (!bracketLoaded) {
            // With data already present, the missing load means the earlier attempt was offline,
            // so prompt now; otherwise let onTournamentLoaded prompt when the tournament arrives.
            if (mainViewModel.uiState.value.hasData) showRetryMessage() else deferRetryMsg = true
        }
    }

    override fun onDestroyView() {
        // The snackbar is anchored to the WebView, so it is dismissed before the binding is
        // dropped.
        snackbar?.dismiss()
        _binding = null
        super.onDestroyView()
    }
    //endregion lifecycle

    override fun onTournamentLoaded(tournament: Tournament) {
        super.onTournamentLoaded(tournament)
        // An id not in divisionHash skips the whole block, including ad setup, and leaves
        // bracketLoaded unchanged.
        tournament.divisionHash[divisionId]?.let { division ->
            if (Connectivity.hasInternetConnection(context)) {
                binding.bracketWebView.loadUrl(division.bracketURL)
                bracketLoaded = true
            } else {
                // Only prompt while visible or when onResume asked. Otherwise the false flag below
                // makes the next onResume prompt instead.
                if (deferRetryMsg || isResumed) {
                    showRetryMessage()
                }
                bracketLoaded = false
            }
            // Runs on both branches, so ads are set up even when the page did not load.
            defineAdShowing(binding.bracketsBottomAdLayout)
        }
    }

    override fun onRefresh() {
        reloadBrackets()
    }

    override fun getScreenName(): String = "Division Brackets"

    override fun getScreenWithAds(): ScreenWithAds = ScreenWithAds.BRACKETS

    override fun defineAdShowing(adLayout: ComposeView): Boolean {
        // The base result is returned unchanged; the top banner just follows the same yes or no as
        // the bottom one.
        return super.defineAdShowing(adLayout).also { hasAds ->
            if (hasAds) {
                AdsHelper.showBannerAd(
                    ScreenWithAds.BRACKETS_TOP,
                    binding.bracketsTopAdLayout,
                    currentTournament.id,
                    currentTournament.sport,
                )
            } else {
                binding.bracketsTopAdLayout.isVisible = false
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webView = binding.bracketWebView
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon);
                // Runs at every page start when the remote flag is on, so each navigation inside
                // the WebView gets the consent passed again.
                if (remoteConfigManager.isOneTrustEnabled) {
                    Timber.d("WebView url: %s", url)
                    webView.context?.let {
                        OTHelper.passConsent(view, it)
                    }
                }
                // Page callbacks can arrive after the view is destroyed, when _binding is null.
                _binding?.loadingIndicator?.isVisible = true
            }

            override fun onPageFinished(view: WebView, url: String) {
                _binding?.loadingIndicator?.isGone = true
                val cookies = CookieManager.getInstance().getCookie(url)
                // Cookie values may hold session data, so only their presence is logged
                Timber.d("ot-test-Cookies: %s", if (cookies.isNullOrEmpty()) "none" else "present")
            }
        }
        // Pull-to-refresh goes through the shared triggerRefresh path rather than calling
        // reloadBrackets directly.
        webView.onPullToRefresh = ::triggerRefresh
    }

    private fun showRetryMessage() {
        // Kept in a field so onDestroyView can dismiss it; each call replaces the reference with a
        // new snackbar.
        snackbar = UserMessages.messageWithAction(
            requireContext().getString(R.string.bracket_no_internet_connection),
            R.string.bracket_retry_loading,
            snackListener(),
            binding.bracketWebView
        )
        snackbar?.show()
        // reloadBrackets may have shown the indicator, and with no page load started,
        // onPageFinished will not hide it.
        _binding?.loadingIndicator?.isGone = true
    }

    private fun snackListener() = View.OnClickListener {
        // Connectivity is checked again on tap. If still offline, the prompt is shown again so the
        // user can retry later.
        if (Connectivity.hasInternetConnection(context)) {
            reloadBrackets()
        } else {
            showRetryMessage()
        }
    }

    private fun reloadBrackets() {
        _binding?.loadingIndicator?.isVisible = true
        // Reuses the first-load path, so a reload gets the same connectivity check, flag updates
        // and ad setup.
        onTournamentLoaded(currentTournament)
    }

    companion object {

        /**
         * Same key is written by newInstance and read in onViewCreated.
         */
        private const val EXTRA_DIVISION = "extra_division"

        @JvmStatic
        fun newInstance(divisionId: String): Fragment {
            return DivisionBracketFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_DIVISION, divisionId)
                }
            }
        }
    }
}
