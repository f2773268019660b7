/*
 * Hosts the tournament tabs screen and handles each way a tournament can arrive: a selection
 * already held by the presenter, a result from the find-tournament screen, a view link whose host
 * matches the tournaments link host, or push-notification extras. onCreate connects the injected
 * MainPresenter to this view, then reads the start tab, the deep link and the push extras in that
 * order. onResume opens the finder whenever no tournament is selected and no deep-linked load is
 * pending. Results from both started activities come back through onActivityResult, told apart by
 * request code. Bus events and presenter callbacks end in calls on the TabsFragment, some of them
 * posted after a fixed delay.
 */
package com.calbetor.tourneymachine_android.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.TourneyMobileApplication
import com.calbetor.tourneymachine_android.data.service.LiveScoringApi
import com.calbetor.tourneymachine_android.data.service.TmmApi
import com.calbetor.tourneymachine_android.databinding.ActivityMainBinding
import com.calbetor.tourneymachine_android.domain.model.TournamentData
import com.calbetor.tourneymachine_android.event.ShowComplexEvent
import com.calbetor.tourneymachine_android.event.ShowTeamEvent
import com.calbetor.tourneymachine_android.ui.UserMessages
import com.calbetor.tourneymachine_android.ui.fragment.TabsFragment
import com.calbetor.tourneymachine_android.ui.presenter.MainPresenter
import com.calbetor.tourneymachine_android.ui.view.MainView
import com.calbetor.tourneymachine_android.util.TmmPreferences
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import javax.inject.Inject

class MainActivity : BaseActivity(), MainView {

    /**
     * onActivityResult uses these to tell the finder's result (501) from the deep-link loader's
     * (401).
     */
    private val REQUEST_FIND_TOURNAMENT = 501
    private val REQUEST_DEEP_LINK_TOURNAMENT = 401

    @Inject
    lateinit var mainPresenter: MainPresenter
    /**
     * Cached copy of the presenter's selected tournament. hasTournament refreshes it on every
     * call, and the delayed promotion check reads it.
     */
    private var tournamentData: TournamentData? = null
    /**
     * Set while a deep-linked tournament is loading so that onResume does not open the finder on
     * top of it. Only a non-cancelled deep-link result clears it.
     */
    private var waitingForDeeplinkedTournament: Boolean = false

    private var tabsFragment: TabsFragment? = null

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpToolbar()
        // Injection must happen before the presenter calls below, because reading the lateinit
        // mainPresenter earlier would throw.
        TourneyMobileApplication.component(this).injectActivity(this)
        mainPresenter.setView(this)
        mainPresenter.checkSubscriptionState()

        //Tabs Fragment
        //Find Fragment needed for managing the tabs
        tabsFragment = supportFragmentManager.findFragmentById(R.id.tabs_fragment) as TabsFragment?
        //Check if we are coming from the find tournament screen and had selected a specific tab
        val selectedTabIndex = intent.getIntExtra("extra_Selected_tab", 0)
        // A missing extra defaults to tab 0. Nothing happens if the layout has no tabs fragment.
        tabsFragment?.setCurrentTab(selectedTabIndex)

        // This runs in onCreate, before the first onResume, so waitingForDeeplinkedTournament is
        // already set when onResume checks it.
        catchDeepLink()
        handlePushNotification()

        if (!TmmPreferences.subscriptionPurchased()) {
            scheduleSubscriptionPromotion()
        }

        mainPresenter.syncSFMCAttributes()
    }

    override fun onStart() {
        super.onStart()
        // The activity is registered only between onStart and onStop, so ShowTeamEvent and
        // ShowComplexEvent posted while it is stopped do not reach it.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the finder keeps reopening while there is still no selection,
        // unless a deep-linked load is pending.
        if (!hasTournament() && !waitingForDeeplinkedTournament) {
            findTournament()
        }
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        mainPresenter.onViewDestroy()
        super.onDestroy()
    }

    override fun addBackButton() {
        super.addBackButton()
        // Swaps the up arrow for a search icon, because the home button here reopens the finder
        // (see onOptionsItemSelected).
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_search)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                //Change tournament
                findTournament()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel from either screen only matters when nothing is selected yet. In that case the
        // app closes; otherwise the current tournament stays.
        if (resultCode == Activity.RESULT_CANCELED) {
            //If no tournament is chosen for the first time, close the app
            if (!hasTournament()) {
                finish()
            }
        } else {
            // Any result from the finder other than a cancel is checked against the presenter's
            // selection. If there is still none, the finder opens again instead of leaving an
            // empty screen.
            if (requestCode == REQUEST_FIND_TOURNAMENT) {
                if (hasTournament()) {
                    showTournamentHome()
                } else { //ReOpen Find Tournament activity
                    findTournament()
                }
            } else if (requestCode == REQUEST_DEEP_LINK_TOURNAMENT) {
                // Unlike the finder branch, this branch does not call showTournamentHome. It
                // refreshes the cache, records the tournament as recent and lifts the deep-link
                // wait.
                tournamentData = mainPresenter.getSelectedTournament()
                //Save the tournament to the list of recent tournaments
                mainPresenter.saveToRecentTournaments(tournamentData?.getmTournamentJson().toString())
                waitingForDeeplinkedTournament = false
            }
        }
    }

    override fun onBackPressed() {
        // The fragment gets the first chance to handle a back press. The default back handling
        // runs only when the fragment reports it unhandled.
        val backButtonHandled = tabsFragment!!.onBackPressed()

        if (!backButtonHandled) {
            super.onBackPressed()
        }
    }

    @Subscribe
    fun onEventMainThread(event: ShowTeamEvent) {
        showTeam(event.teamId)
    }

    @Subscribe
    fun onEventMainThread(event: ShowComplexEvent) {
        tabsFragment?.showComplexFragment(event.complexId)
    }

    /**
     * Defers the switch to the team page by DELAY_UPON_PN_ARRIVING (1500 ms).
     */
    override fun showTeamPage(teamId: String?) {
        //Auto-show team fragment
        Handler(Looper.getMainLooper()).postDelayed({ showTeam(teamId)}, DELAY_UPON_PN_ARRIVING)

    }

    override fun showInboxPage() {
        //Auto-show inbox fragment
        Handler(Looper.getMainLooper()).postDelayed({ tabsFragment?.showInboxFragment()}, DELAY_UPON_PN_ARRIVING)
    }

    override fun showSubscriptionPromotion() {
        startActivity(Intent(this, SubscriptionPurchaseActivity::class.java))
    }

    private fun showTeam(teamId: String?) {
        tabsFragment?.showTeamFragment(teamId)
    }

    override fun showError(errorMsg: String) {
        UserMessages.showError(errorMsg, binding.mainCoordinatorLayout)
    }

    /**
     * Long-pressing offers a single-choice environment list preselected with the saved index.
     * Picking index i saves it and restarts against that environment. Returning true marks the
     * long press as consumed.
     */
    private fun appNameLongClickListener(): View.OnLongClickListener {
        return View.OnLongClickListener {
            val dialog = MaterialDialog(this)
                    .title(res = R.string.es_dialog_title)
            dialog.listItemsSingleChoice(
                    res = R.array.environments,
                    initialSelection = TmmPreferences.selectedEnvironment(),
                    selection = { _, index, _ ->
                        TmmPreferences.setSelectedEnvironment(index)
                        restartApp(index)
                    })
            dialog.show()
            dialog.cancelOnTouchOutside(true)
            return@OnLongClickListener true
        }
    }

    /**
     * Points both API clients at the chosen environment index, then replaces this screen with the
     * splash screen so the app starts over against the new hosts.
     */
    fun restartApp(environment: Int) {
        TmmApi.setNewAPIHost(environment)
        LiveScoringApi.setNewAPIHost(environment)
        finish()
        startActivity(Intent(this, SplashActivity::class.java))
    }

    /**
     * After 60000 ms, asks the presenter whether to promote a subscription, but only if a
     * tournament is cached by then. If none is cached, nothing is shown and the check is not
     * repeated.
     */
    private fun scheduleSubscriptionPromotion() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (tournamentData != null) {
                mainPresenter.promoteSubscriptionIfApplicable(tournamentData!!)
            }
        }, SHOW_PROMOTION_AFTER_THIS_TIME)
    }

    /**
     * Besides answering, this overwrites the cached tournamentData with the presenter's selection
     * on every call.
     */
    private fun hasTournament(): Boolean {
        tournamentData = mainPresenter.getSelectedTournament()
        return tournamentData != null
    }

    private fun findTournament() {
        startActivityForResult(Intent(this, FindEventActivity::class.java), REQUEST_FIND_TOURNAMENT)
    }

    private fun showTournamentHome() {
        // Posted to the main looper instead of called directly, so it runs after the current
        // callback, such as onActivityResult, returns.
        Handler(Looper.getMainLooper()).post { tabsFragment?.showTournamentHome() }
    }

    private fun catchDeepLink() {
        val intent = intent
        val action = intent.action
        val data = intent.data

        // Only view intents whose host equals the tournaments link host start a load. The last
        // path segment becomes the tournament id, so a path ending in /123 gives "123".
        if (data != null && Intent.ACTION_VIEW == action) {
            if (getString(R.string.tournaments_link_host) == data.host) {
                waitingForDeeplinkedTournament = true
                val idTournament = data.lastPathSegment
                LoadTournamentActivity.startForResult(this, idTournament, REQUEST_DEEP_LINK_TOURNAMENT)
            }
            //clear the data so they wont be read more than once
            intent.data = null
        }
    }

    /**
     * A tournament id plus a team id or a sponsor flag selects that tournament and asks the
     * presenter to load its data. A tournament id with neither extra does nothing. With no
     * tournament id, an SFMC URL opens in a custom tab.
     */
    private fun handlePushNotification() {
        val extras = intent
        if (extras.hasExtra("idTournament")) {
            val idTournament = extras.getStringExtra("idTournament")
            if (extras.hasExtra("idTeam")) {
                val idTeam = extras.getStringExtra("idTeam")
                mainPresenter.setSelectedTournament(idTournament)

                mainPresenter.getTournamentDataUponTeamPushNofification(idTournament, idTeam)
            } else if (extras.hasExtra("fromSponsor")) {
                mainPresenter.setSelectedTournament(idTournament)

                mainPresenter.getTournamentDataUponSponsorPushNofification(idTournament)
            }
        } else if (extras.hasExtra("sfmc_url_extra")) {
            val sfmcUrl = Uri.parse(extras.getStringExtra("sfmc_url_extra"))!!
            launchChromeCustomTab(sfmcUrl)
        }
    }

    private fun launchChromeCustomTab(url: Uri) {
        val customTabsIntent = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setDefaultColorSchemeParams(getChromeCustomTabColors())
                .build()
        // If no app can show the tab, launchUrl throws ActivityNotFoundException. The exception is
        // only logged, and the link is not opened.
        try {
            customTabsIntent.launchUrl(this, url)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Error finding activity to launch!")
        }
    }

    private fun getChromeCustomTabColors(): CustomTabColorSchemeParams {
        val params = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(resources.getColor(R.color.primary))
                .build()
        return params
    }

    companion object {
        /**
         * Both values are in milliseconds: 1.5 s before showing a push-notified page and 60 s
         * before the subscription check.
         */
        private val DELAY_UPON_PN_ARRIVING: Long = 1500
        private val SHOW_PROMOTION_AFTER_THIS_TIME: Long = 60000
    }
}
