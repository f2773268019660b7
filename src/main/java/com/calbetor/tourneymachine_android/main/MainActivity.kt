/*
 * Hosts the tab fragment that shows the current tournament, and sends tournaments picked in the
 * event picker, push notification extras and Branch deep links into the view model's loading call.
 * A redirect pair records where to navigate once a load finishes. The state collector uses it when
 * a loaded tournament arrives that is not reloaded, refreshing or loading, and otherwise shows the
 * tournament home. Each load first disconnects the tabs adapter, and the collector reconnects it
 * on success or error. A Compose overlay reads the same state for loading and zero-state views,
 * and a subscription promotion is scheduled sixty seconds after creation when no subscription is
 * stored.
 */
package com.calbetor.tourneymachine_android.main

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.databinding.ActivityMainBinding
import com.calbetor.tourneymachine_android.pickingtournaments.EventPickerActivity
import com.calbetor.tourneymachine_android.places.ShowComplexEvent
import com.calbetor.tourneymachine_android.subscriptions.SubscriptionPurchaseActivity
import com.calbetor.tourneymachine_android.team.ShowTeamEvent
import com.calbetor.tourneymachine_android.ui.UserMessages
import com.calbetor.tourneymachine_android.ui.activity.BaseActivity
import com.calbetor.tourneymachine_android.util.TmmPreferences
import com.calbetor.tourneymachine_android.util.logLoading
import io.branch.referral.Branch
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MainActivity : BaseActivity() {
    private val viewModel by viewModel<MainViewModel>()
    lateinit var binding: ActivityMainBinding
    private var tabsFragment: SETTabsFragment? = null
    /**
     * Target type and id to open after the next load completes; NONE means show the tournament
     * home. Push extras and deep links set it, and a manual pick in the event picker resets it.
     */
    private var redirectPair = MainViewModel.RedirectType.NONE to ""
    /**
     * On OK the picked id is loaded; on any other result the current tournament's home is shown,
     * or the activity finishes when there is no tournament to fall back to.
     */
    private val eventPickerResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            //No need to redirect
            redirectPair = MainViewModel.RedirectType.NONE to ""
            val id = result.data?.getStringExtra(EXTRA_TOURNAMENT_ID)
            logLoading("Loading tournament with ID $id from event picker")
            loadTournament(id)
        } else {
            if (viewModel.hasTournament()) {
                showTournamentHome()
            } else {
                finish()
            }
        }
    }

    companion object {
        const val EXTRA_TOURNAMENT_ID = "extra_tournament_id"
        /**
         * Seconds, multiplied by 1000 in scheduleSubscriptionPromotion, so 60 gives 60000 ms.
         */
        private const val NO_SECONDS_DELAY_SUBS_PROMOTION = 60
        /**
         * Milliseconds the INBOX redirection waits before opening the inbox tab.
         */
        private const val DELAY_UPON_PN_ARRIVING = 1500L
    }

    /**
     * setTabsFragment runs before handlePushNotification because loadTournament disconnects the
     * adapter through tabsFragment, and with a null field that step would be skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolbar()
        bindViewModel()
        setTabsFragment()
        setUpZeroStateOrLoadingProgress()
        handlePushNotification()
        showOTBannerIfNeeded()
        verifyNoAdsSubscription()
        viewModel.syncSFMCAttributes()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes the Branch calls here and in onStart read the new link
        // data instead of the launch intent.
        setIntent(intent)
        // if this intent has the branch_force_new_session extra data, reset our session
        if (intent.hasExtra("branch_force_new_session")
            && intent.getBooleanExtra("branch_force_new_session", false)
        ) {
            Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit()
        } else {
            val dataString = intent.dataString
            if (dataString != null && dataString.contains("link_click_id")) {
                Branch.sessionBuilder(this).withCallback(branchReferralInitListener)
                    .withData(intent.data).reInit()
            }
        }
        Timber.d("Branch.sessionBuilder.reInit() called in onNewIntent")
    }

    /**
     * EventBus is registered here and unregistered in onStop, so team and complex events are
     * handled only while the activity is started.
     */
    override fun onStart() {
        super.onStart()
        //We use main to show complexes and teams
        EventBus.getDefault().register(this)
        // Branch init
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener)
            .withData(this.intent?.data).init()
        Timber.d("Branch.sessionBuilder.init() called in onStart")
    }

    override fun onResume() {
        super.onResume()
        logLoading("Resuming MainActivity")
        // Nothing loaded or the last load failed; the adapter stays disconnected until the state
        // collector reconnects it on data or error.
        if (viewModel.stateIdleOrError) {
            //We want to remove the added fragments so the next update has no conflict
            tabsFragment?.disconnectAdapter()
            logLoading("No tournament selected, showing zero state")
        }
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onBackPressed() {
        // The tabs fragment gets the first chance to consume back; the default behaviour runs only
        // when it returns false.
        if (!tabsFragment?.onBackPressed()!!) {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // addBackButton replaces the up arrow with a search icon, so this button opens the event
        // picker.
        if (item.itemId == android.R.id.home) {
            findTournament()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun addBackButton() {
        super.addBackButton()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_search)
    }

    /**
     * Events posted from other screens are routed into the tabs fragment.
     */
    @Subscribe
    fun onEventMainThread(showTeamEvent: ShowTeamEvent) {
        showTeam(showTeamEvent.teamId)
    }

    @Subscribe
    fun onEventMainThread(showComplexEvent: ShowComplexEvent) {
        showComplex(showComplexEvent.complexId)
    }

    /**
     * The collector runs only while STARTED and restarts on each return to that state. Example: a
     * push with idTournament and idTeam sets TEAM with the team id and starts a load; once the
     * state has data and is not loading, handleRedirection opens that team.
     */
    private fun bindViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    if (it.hasData) {
                        //When the tournament is reloaded or refreshing we don't want to redirect,
                        // nor while another one loads (the state still holds the previous one)
                        if (!it.wasReloaded && !it.isRefreshing && !it.isLoading) {
                            //The fragments have been previously disconnected (in onResume or loadTournament)
                            tabsFragment?.reconnectAdapter()
                            if (redirectPair.first != MainViewModel.RedirectType.NONE) {
                                handleRedirection()
                            } else {
                                showTournamentHome()
                            }
                        }
                    } else if (it.isError) {
                        // Reconnecting restores the previously shown fragments, and the message
                        // joins the fixed error text and the state's error text on two lines.
                        tabsFragment?.reconnectAdapter()
                        val message =
                            "${getString(R.string.loading_tournament_error)}\n${it.errorMessage}"
                        UserMessages.showError(message, binding.mainCoordinatorLayout)
                    }
                }
            }
        }
        viewModel.apply {
            // Each emission carries the tournament id, redirect type and redirect id; the redirect
            // is stored before loading so the collector finds it when data arrives.
            loadDeepLinkedTournamentLD.observe(this@MainActivity) { (tournamentId, redirectType, redirectId) ->
                redirectPair = redirectType to redirectId
                loadTournament(tournamentId)
            }
            // Every emission opens the purchase screen.
            showSubsPromotionLD.observe(this@MainActivity) {
                startActivity(Intent(this@MainActivity, SubscriptionPurchaseActivity::class.java))
            }
        }
    }

    private fun handleRedirection() {
        val redirectId = redirectPair.second
        when (redirectPair.first) {
            MainViewModel.RedirectType.DIVISION -> {
                val (divisionId, showBrackets, showStandings) = viewModel.getDivisionInfoFor(
                    redirectId
                )
                // A division id of 0 is treated as not found and falls back to the tournament
                // home.
                if (divisionId != 0) {
                    showDivision(divisionId, showBrackets, showStandings)
                } else {
                    showTournamentHome()
                }
            }
            MainViewModel.RedirectType.TEAM -> {
                showTeam(redirectId)
            }
            MainViewModel.RedirectType.COMPLEX -> {
                showComplex(redirectId)
            }
            MainViewModel.RedirectType.INBOX -> {
                //We need more time to ensure the tabs are shown after the tournament loading
                lifecycleScope.launch {
                    delay(DELAY_UPON_PN_ARRIVING)
                    tabsFragment?.showInboxFragment()
                }
            }
            else -> {}
        }
    }

    private fun setTabsFragment() {
        // Null when no such fragment is in the layout, which turns every tabsFragment call into a
        // no-op.
        tabsFragment = supportFragmentManager.findFragmentById(R.id.tabs_fragment) as SETTabsFragment?
    }

    private fun setUpZeroStateOrLoadingProgress() {
        val composeView = findViewById<ComposeView>(R.id.compose_view_overlay)

        // The overlay recomposes on each state change; both the loading dialog and the zero state
        // render when both flags are set, and the zero state's action opens the event picker.
        composeView.setContent {
            val uiState by viewModel.uiState.collectAsState()
            if (uiState.isLoading) {
                LoadingProgressDialog()
            }
            if (uiState.isZeroState) {
                ZeroStateInMain { findTournament() }
            }
        }
    }

    /**
     * The view model's state is collected in bindViewModel, where the adapter is reconnected once
     * loading ends.
     */
    private fun loadTournament(tournamentId: String?) {
        //We want to remove the added fragments so the next update has no conflict
        tabsFragment?.disconnectAdapter()
        viewModel.loadTournamentAndSetAsCurrent(tournamentId)
    }

    private fun findTournament() {
        val intent = Intent(this, EventPickerActivity::class.java)
        eventPickerResultLauncher.launch(intent)
    }

    fun showTournamentHome() {
        tabsFragment?.showTournamentHome()
    }

    private fun showDivision(
        divisionId: Int,
        showBrackets: Boolean,
        showStandings: Boolean
    ) {
        tabsFragment?.showDivisionFragment(divisionId, showBrackets, showStandings)
    }

    private fun showTeam(teamId: String) {
        tabsFragment?.showTeamFragment(teamId)
    }

    private fun showComplex(complexId: String) {
        tabsFragment?.showComplexFragment(complexId)
    }

    /**
     * idTournament with idTeam loads and redirects to the team; with fromSponsor it loads and
     * opens the inbox; with neither nothing is loaded. Without idTournament, sfmc_url_extra opens
     * that URL in a custom tab.
     */
    private fun handlePushNotification() {
        if (intent.hasExtra("idTournament")) {
            val tournamentId = intent.getStringExtra("idTournament")
            if (intent.hasExtra("idTeam")) {
                intent.getStringExtra("idTeam")?.let {
                    redirectPair = MainViewModel.RedirectType.TEAM to it
                    loadTournament(tournamentId)
                }
            } else if (intent.hasExtra("fromSponsor")) {
                redirectPair = MainViewModel.RedirectType.INBOX to ""
                loadTournament(tournamentId)
            }
        } else if (intent.hasExtra("sfmc_url_extra")) {
            intent.getStringExtra("sfmc_url_extra")?.let {
                launchChromeCustomTab(Uri.parse(it))
            }
        }
    }

    private fun showOTBannerIfNeeded() {
        // A new SDK instance is created on each onCreate, and the banner is shown only when the
        // SDK reports it is needed.
        val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(this)
        if (otPublishersHeadlessSDK.shouldShowBanner()) {
            //Banner should be shown
            otPublishersHeadlessSDK.showBannerUI(this)
        }
    }

    private fun verifyNoAdsSubscription() {
        // The stored purchase flag is read only after checkSubscriptionState returns inside this
        // coroutine.
        lifecycleScope.launch {
            viewModel.checkSubscriptionState()
            if (!TmmPreferences.subscriptionPurchased()) {
                scheduleSubscriptionPromotion()
            }
        }
    }

    private fun scheduleSubscriptionPromotion() {
        // 1000L * 60 = 60000 ms; the coroutine is tied to lifecycleScope, so the promotion never
        // fires after the activity is destroyed.
        lifecycleScope.launch {
            delay(1000L * NO_SECONDS_DELAY_SUBS_PROMOTION)
            viewModel.promoteSubscriptionIfApplicable()
        }
    }

    private fun launchChromeCustomTab(uri: Uri) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setShowTitle(true)
            .setDefaultColorSchemeParams(getChromeCustomTabColors())
            .build()
        // Without an app that can handle the intent the link is only logged and not opened.
        try {
            customTabsIntent.launchUrl(this@MainActivity, uri)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Error finding activity to launch!")
        }
    }

    /**
     * Only the toolbar colour is set, using the app's primary colour.
     */
    private fun getChromeCustomTabColors(): CustomTabColorSchemeParams = CustomTabColorSchemeParams
        .Builder()
        .setToolbarColor(this@MainActivity.resources.getColor(R.color.primary))
        .build()

    /**
     * Shared by init in onStart and reInit in onNewIntent; a clicked Branch link passes its params
     * to the view model, and errors are only logged.
     */
    private val branchReferralInitListener =
        Branch.BranchReferralInitListener { referringParams, error ->
            if (error == null) {
                Timber.i("Branch onInitFinished: Received params: %s", referringParams)
                // params contains a +clicked_branch_link key if the user clicked a Branch link
                if (referringParams?.optBoolean("+clicked_branch_link") == true) {
                    Timber.d("Branch link clicked!")
                    viewModel.handleBranchDeepLink(referringParams)
                }
            } else {
                Timber.e("Branch onInitFinished: Error: %s", error.message)
            }
        }
}
