/*
 * Base fragment that reflects the activity-scoped MainViewModel's tournament state in its own view
 * and in an optional swipe-to-refresh layout. Once the view exists, it collects uiState, syncs the
 * refresh spinner and routes each state through handleTournamentState to open hooks that
 * subclasses override. Pull-to-refresh and triggerRefresh both end in onRefresh. The loaded
 * tournament is kept in currentTournament, which defineAdShowing reads.
 */
package com.calbetor.tourneymachine_android.ui.base

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.ads.AdsHelper
import com.calbetor.tourneymachine_android.ads.ScreenWithAds
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.main.MainViewModel
import com.calbetor.tourneymachine_android.main.TournamentScreenState
import com.calbetor.tourneymachine_android.util.CrashlyticsManager
import com.calbetor.tourneymachine_android.util.logLoading
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

abstract class SETBaseFragment : Fragment(), SETScreenTracker {

    override val globalScreenTracker: GlobalScreenTracker by inject()

    protected val mainViewModel: MainViewModel by activityViewModel()

    /**
     * Set only by onTournamentLoaded, and reading it before that throws, so overrides of
     * onTournamentLoaded must call super.
     */
    lateinit var currentTournament: Tournament

    /**
     * Null when the layout has no refresh_layout view; every use is null-safe, so such screens
     * just skip refresh handling.
     */
    private var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Lets repeated emissions of the same tournament reach the Crashlytics log only once.
     */
    private var lastLoggedTournamentId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshLayout = view.findViewById(R.id.refresh_layout)
        setupRefreshing()

        // Bound to the view lifecycle, so collection ends with the view; repeatOnLifecycle cancels
        // it below STARTED and restarts it on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.uiState.collect { state ->
                    refreshLayout?.isRefreshing = state.isRefreshing
                    handleTournamentState(state)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenIfNeeded()
    }

    protected open fun handleTournamentState(state: TournamentScreenState) {
        // Branch order matters: hasData wins over isLoading and isError, so a refresh over
        // existing data keeps the view visible.
        when {
            state.hasData -> {
                view?.visibility = View.VISIBLE
                state.tournament?.let {
                    // For example, ids A, A, B log twice, while onTournamentLoaded still runs on
                    // all three.
                    if (lastLoggedTournamentId != it.id) {
                        CrashlyticsManager.log("Tournament with ID ${it.id} loaded in ${this::class.java.simpleName}")
                        lastLoggedTournamentId = it.id
                    }
                    onTournamentLoaded(it)
                }
            }

            state.isLoading -> {
                view?.visibility = View.INVISIBLE
                onLoadingStarted()
            }

            state.isError -> {
                view?.visibility = View.GONE
                state.errorMessage?.let { onErrorReceived(it) }
            }
        }
        // Runs for every state, including one that matches no branch above.
        onTournamentStateChanged(state)
    }

    protected open fun onTournamentLoaded(tournament: Tournament) {
        currentTournament = tournament
    }

    protected open fun onTournamentStateChanged(state: TournamentScreenState) {
        // Default empty implementation
    }

    protected open fun onLoadingStarted() {
        // Default empty implementation
    }

    protected open fun onErrorReceived(message: String) {
        Timber.e("Tournament load failed: %s", message)
    }

    protected open fun onRefresh() {
        mainViewModel.refreshTournament()
    }

    fun triggerRefresh() {
        logLoading("Refreshing data in ${this::class.java.simpleName}")
        onRefresh()
    }

    internal fun setRefreshEnabled(enabled: Boolean) {
        refreshLayout?.isEnabled = enabled
    }

    /**
     * Needs currentTournament to be set; screens keeping the NO_ADS default never show a banner.
     */
    protected open fun defineAdShowing(adLayout: ComposeView): Boolean {
        val screenWithAds = getScreenWithAds()
        val showAd = screenWithAds != ScreenWithAds.NO_ADS && currentTournament.adsShowing()
        adLayout.visibility = if (showAd) View.VISIBLE else View.GONE
        if (showAd) {
            AdsHelper.showBannerAd(screenWithAds, adLayout, currentTournament.id, currentTournament.sport)
        }
        return showAd
    }

    private fun setupRefreshing() {
        refreshLayout?.apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.accent_color))
            // Pull gestures take the same path as triggerRefresh, so they are logged too.
            setOnRefreshListener {
                triggerRefresh()
            }
        }
    }
}
