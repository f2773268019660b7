/*
 * Hosts the tournament tabs screen and routes the user to a tournament. On creation it injects and
 * binds the presenter, selects the tab named by the launching intent, then acts on a tournament
 * deep link or on push-notification extras. While no tournament is selected and no deep-linked
 * load is pending, each resume opens the event search screen for a result. onActivityResult then
 * shows the tournament home, repeats the search, records a deep-linked tournament as recent, or
 * closes the screen when the user cancels with nothing selected. The presenter reports back
 * through the MainView methods, and EventBus events arrive only between onStart and onStop.
 */
package com.calbetor.tourneymachine_android.launch

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.SETourneyApplication
import com.calbetor.tourneymachine_android.databinding.ActivityMainBinding
import com.calbetor.tourneymachine_android.domain.model.TournamentData
import com.calbetor.tourneymachine_android.event.ShowComplexEvent
import com.calbetor.tourneymachine_android.event.ShowTeamEvent
import com.calbetor.tourneymachine_android.subscriptions.SubscriptionPurchaseActivity
import com.calbetor.tourneymachine_android.ui.UserMessages
import com.calbetor.tourneymachine_android.ui.activity.BaseActivity
import com.calbetor.tourneymachine_android.ui.activity.FindEventActivity
import com.calbetor.tourneymachine_android.ui.activity.LoadTournamentActivity
import com.calbetor.tourneymachine_android.ui.fragment.TabsFragment
import com.calbetor.tourneymachine_android.util.TmmPreferences
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class MainActivity : BaseActivity(), MainView {

  @Inject lateinit var mainPresenter: MainPresenter
  /**
   * Looked up from the layout in onCreate; every use goes through ?. so tab actions are skipped
   * when it is null.
   */
  private var tabsFragment: TabsFragment? = null
  /**
   * Cache overwritten by each hasTournament call and by a successful deep-link result; the
   * promotion timer reads it.
   */
  private var tournamentData: TournamentData? = null
  /**
   * Keeps onResume from opening the search screen while LoadTournamentActivity loads a linked
   * tournament; cleared only when that load returns a result other than cancel.
   */
  private var waitingForDeeplinkedTournament: Boolean = false
  private lateinit var binding: ActivityMainBinding


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityMainBinding.inflate(layoutInflater);
    setContentView(binding.root)
    setUpToolbar()
    // mainPresenter is lateinit, so injection has to happen before the presenter calls below or
    // they throw.
    SETourneyApplication.component().injectActivity(this)

    mainPresenter.setView(this)
    // The query runs in a background coroutine, so the subscriptionPurchased check below may still
    // read the value stored in an earlier session.
    mainPresenter.checkSubscriptionState()
    tabsFragment = supportFragmentManager.findFragmentById(R.id.tabs_fragment) as TabsFragment?
    val tabToShow: Int = intent.getIntExtra("extra_Selected_tab", 0)
    tabsFragment?.setCurrentTab(tabToShow)
    // Runs before the first onResume, so a deep link has already set the waiting flag when
    // onResume decides whether to open search.
    catchDeepLink()
    handlePushNotification()
    if(!TmmPreferences.subscriptionPurchased()) {
      scheduleSubscriptionPromotion()
    }
    mainPresenter.syncSFMCAttributes()
  }

  override fun onStart() {
    super.onStart()
    EventBus.getDefault().register(this)
  }

  override fun onResume() {
    super.onResume()
    // Re-runs on every resume, so returning with no selection always leads back to the search
    // screen.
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

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Any result other than RESULT_CANCELED counts as completion; a cancel with no selected
    // tournament closes the activity, because it has nothing to show.
    if (resultCode != Activity.RESULT_CANCELED) {
      if (requestCode == REQUEST_FIND_TOURNAMENT) {
        if (hasTournament()) {
          showTournamentHome()
        } else {
          findTournament()
        }
      } else if (requestCode == REQUEST_DEEP_LINK_TOURNAMENT) {
        // Takes the tournament the load just selected, stores its JSON among recent tournaments
        // and allows search on later resumes again.
        tournamentData = mainPresenter.getSelectedTournament()
        mainPresenter.saveToRecentTournaments(tournamentData?.getmTournamentJson().toString())
        waitingForDeeplinkedTournament = false
      }
    } else {
      if (!hasTournament()) {
        finish()
        return
      }
    }
  }

  override fun onBackPressed() {
    // Fragments get the first chance at Back; the default behavior runs only when they report it
    // unhandled.
    val handledByFragments = tabsFragment?.onBackPressed()!!
    if (!handledByFragments) {
      super.onBackPressed()
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
    // The up button, whose icon addBackButton swaps for a search icon, opens event search instead
    // of navigating up.
    if (id == android.R.id.home) {
      findTournament()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun addBackButton() {
    super.addBackButton()

    supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_search)
  }

  @Subscribe
  fun onEventMainThread(event: ShowTeamEvent) {
    showTeam(event.teamId)
  }

  @Subscribe
  fun onEventMainThread(complexEvent: ShowComplexEvent) {
    tabsFragment?.showComplexFragment(complexEvent.complexId)
  }

  override fun showTeamPage(teamId: String?) {
    // Waits DELAY_UPON_PN_ARRIVING (1500 ms) before switching to the team page once the notified
    // tournament has loaded.
    Handler(Looper.getMainLooper()).postDelayed({ showTeam(teamId) }, DELAY_UPON_PN_ARRIVING)
  }

  override fun showInboxPage() {
    Handler(Looper.getMainLooper()).postDelayed({
      tabsFragment?.showInboxFragment()
    }, DELAY_UPON_PN_ARRIVING)
  }

  override fun showSubscriptionPromotion() {
    startActivity(Intent(this, SubscriptionPurchaseActivity::class.java))
  }

  override fun showError(errorMsg: String) {
    UserMessages.showError(errorMsg, binding.mainCoordinatorLayout)
  }

  private fun showTeam(teamId: String?) {
    tabsFragment?.showTeamFragment(teamId)
  }

  private fun scheduleSubscriptionPromotion() {
    // Fires 60000 ms later and reads tournamentData at that moment, so a tournament selected
    // during the wait still counts; with none cached, nothing is asked.
    Handler(Looper.getMainLooper()).postDelayed({
      if(tournamentData != null) mainPresenter.promoteSubscriptionIfApplicable(tournamentData)
    }, 60000)
  }

  /**
   * Also refreshes the tournamentData cache as a side effect of the check.
   */
  private fun hasTournament(): Boolean {
    tournamentData = mainPresenter.getSelectedTournament()
    return tournamentData != null
  }

  private fun findTournament() {
    startActivityForResult(Intent(this, FindEventActivity::class.java), REQUEST_FIND_TOURNAMENT)
  }

  private fun showTournamentHome() {
    // Posted to the main looper, so the switch runs after the current callback, such as
    // onActivityResult, has returned.
    Handler(Looper.getMainLooper()).post { tabsFragment?.showTournamentHome() }
  }

  private fun catchDeepLink() {
    val intent = intent
    val action = intent.action
    val data = intent.data
    if (data != null && Intent.ACTION_VIEW == action) {
      //Compare incoming URL host with the known one to decide whether to load the tournament.
      if (getString(R.string.tournaments_link_host) == data.host) {
        //prevent showing FindEventActivity
        waitingForDeeplinkedTournament = true
        // The last path segment is passed on, so a link whose path ends in "/a/b" sends "b".
        LoadTournamentActivity.startForResult(this, data.lastPathSegment, REQUEST_DEEP_LINK_TOURNAMENT)
      }
      //the intent will have the data over and over again. so we want to clear that state.
      intent.data = null
    }
  }

  /**
   * idTournament with idTeam loads it and opens the team page, and idTournament with fromSponsor
   * opens the inbox; idTournament alone does nothing, and sfmc_url_extra is read only when
   * idTournament is absent.
   */
  private fun handlePushNotification(){
    val intent = intent
    if(intent.hasExtra("idTournament")) {
      val tnmtId = intent.getStringExtra("idTournament")
      if(intent.hasExtra("idTeam")) {
        val teamId = intent.getStringExtra("idTeam")
        mainPresenter.setSelectedTournament(tnmtId)
        mainPresenter.getTournamentDataUponTeamPushNotification(tnmtId, teamId)
      } else if (intent.hasExtra("fromSponsor")) {
        mainPresenter.setSelectedTournament(tnmtId)
        mainPresenter.getTournamentDataUponSponsorPushNotification(tnmtId)
      }
    } else if(intent.hasExtra("sfmc_url_extra")) {
      val customTabUrl = intent.getStringExtra("sfmc_url_extra")
      val uri = Uri.parse(customTabUrl)
      launchChromeCustomTab(uri)
    }
  }

  private fun launchChromeCustomTab(uri: Uri) {
    val customTabIntent: CustomTabsIntent = CustomTabsIntent.Builder()
      .setShowTitle(true)
      .setDefaultColorSchemeParams(getChromeCustomTabColors())
      .build()
    try {
      customTabIntent.launchUrl(this, uri)
    } catch (e: ActivityNotFoundException) {
      Timber.e(e, "Error finding activity to launch!")
    }
  }

  private fun getChromeCustomTabColors(): CustomTabColorSchemeParams {
    val customTabsColorBuilder: CustomTabColorSchemeParams = CustomTabColorSchemeParams.Builder()
      .setToolbarColor(resources.getColor(R.color.primary))
      .build()
    return customTabsColorBuilder
  }

  companion object {
    /**
     * Request codes that tell the two startActivityForResult flows apart in onActivityResult.
     */
    private const val REQUEST_FIND_TOURNAMENT = 501
    private const val REQUEST_DEEP_LINK_TOURNAMENT = 401
    private const val DELAY_UPON_PN_ARRIVING: Long = 1500
  }
}
