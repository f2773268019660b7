/*
 * Implements MainPresenter by handing tournament selection, the recent list and attribute sync to
 * TournamentInteractor, and subscription queries to BillingClientWrapper. Both are injected in
 * init. Results go back to the view only while it is attached: setView stores it and onViewDestroy
 * clears it. Notification loads fetch the tournament on an IO scheduler, then on the main thread
 * run a callback that opens the team page or inbox, or show an error.
 */
package com.calbetor.tourneymachine_android.launch

import com.android.billingclient.api.Purchase
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.SETourneyApplication
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor
import com.calbetor.tourneymachine_android.domain.model.TournamentData
import com.calbetor.tourneymachine_android.subscriptions.BillingClientWrapper
import com.calbetor.tourneymachine_android.ui.presenter.BasePresenter
import com.calbetor.tourneymachine_android.util.TmmPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class MainPresenterImpl : BasePresenter(), MainPresenter {
  @Inject lateinit var billingClientWrapper: BillingClientWrapper
  @Inject lateinit var interactor: TournamentInteractor
  private var view: MainView? = null

  init {
    setContext(SETourneyApplication.appContext)
    // Injection runs in the constructor, so the lateinit fields are ready as soon as the object
    // exists.
    SETourneyApplication.component().inject(this)
  }

  override fun setView(view: MainView) {
    this.view = view
  }

  override fun onViewDestroy() {
    this.view = null
  }

  override fun setSelectedTournament(tnmtId: String?) {
    interactor.setSelectedTournament(tnmtId)
  }

  override fun getSelectedTournament(): TournamentData? {
    return interactor.selectedTournament
  }

  override fun getTournamentDataUponTeamPushNotification(tnmtId: String?, teamId: String?) {
    getTournamentDataUponNotification(tnmtId)
    {
      view?.showTeamPage(teamId)
    }
  }

  override fun getTournamentDataUponSponsorPushNotification(tnmtId: String?) {
    getTournamentDataUponNotification(tnmtId)
    {
      view?.showInboxPage()
    }
  }

  override fun saveToRecentTournaments(tnmtJsonString: String?) {
    interactor.addRecentTournament(tnmtJsonString)
  }

  override fun checkSubscriptionState() {
    // Runs on Dispatchers.IO in a fresh scope and returns before the query finishes.
    CoroutineScope(Dispatchers.IO).launch {
      when (val result = billingClientWrapper.queryActivePurchases()) {
        is BillingClientWrapper.OpResult.Success -> {
          val purchases: List<Purchase> = result.data
          if (purchases.isNotEmpty()) {
            TmmPreferences.setSubscriptionPurchased(billingClientWrapper.checkIfHasValidPurchases(purchases))
          } else {
            // An empty purchase list stores false, while a failed query only logs and keeps the
            // previous flag.
            TmmPreferences.setSubscriptionPurchased(false)
          }
        }
        is BillingClientWrapper.OpResult.Failure -> {
          Timber.e(result.error.debugMessage)
        }
      }
    }
  }

  override fun promoteSubscriptionIfApplicable(currentTnmt: TournamentData?) {
    val sessionCount : Int = TmmPreferences.runningSessionNumber()
    // Due on counts 0, 3, 6 and so on: with count 3, an attached view and showAdsFlag true, the
    // promotion shows and 4 is stored.
    val promotionDue = (sessionCount % 3 == 0)
    if(isViewAttached(view) && promotionDue && currentTnmt?.showAdsFlag == true) {
      view?.showSubscriptionPromotion()
    }
    // The counter grows on every call, whether or not the promotion was shown.
    TmmPreferences.setRunningSessionNumber(sessionCount + 1)
  }

  override fun syncSFMCAttributes() {
    interactor.syncSFMCAttributes()
  }

  private fun getTournamentDataUponNotification(tnmtId: String?, action: () -> Unit) {
    // If getTournament returns null, the ?. chain stops and neither the callback nor an error
    // runs.
    interactor.getTournament(tnmtId,
      "MainPresenter/getTournamentDataUponNotification")
      ?.subscribeOn(Schedulers.io())
      ?.observeOn(AndroidSchedulers.mainThread())
      ?.subscribe(
        {
          // Success runs the callback only while a view is attached; any error shows the loading
          // error message.
          if (isViewAttached(view)) {
            action()
          }
        }, { showError() })
  }

  private fun showError() {
    if (isViewAttached(view)) {
      view?.showError(getString(R.string.loading_tournament_error))
    }
  }
}
