/*
 * Feeds the find-event screen through two LiveData fields: the recent tournaments loaded through
 * the injected interactor, wrapped as success or failure, and a flag saying whether ads should
 * show. Loading and removal run in viewModelScope, so they are cancelled when the ViewModel is
 * cleared. Removing a tournament does not reload the list, so the screen must call
 * getRecentTournaments again to see the change.
 */
package com.calbetor.tourneymachine_android.pickingtournaments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calbetor.tourneymachine_android.ads.AdsHelper
import com.calbetor.tourneymachine_android.data.model.SearchResult
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractorV2
import com.calbetor.tourneymachine_android.ui.vm.VMResult
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FindEventViewModel : ViewModel(), KoinComponent {

  val showAdsLD = MutableLiveData<Boolean>()
  val recentTournamentsLD = MutableLiveData<VMResult<List<SearchResult>>>()

  /**
   * Resolved lazily from Koin, on the first call that uses it.
   */
  private val interactor by inject<TournamentInteractorV2>()

  fun getRecentTournaments() {
    viewModelScope.launch {
      try {
        val recentTournaments = interactor.getRecentTournaments()
        // Setting value needs the main thread; viewModelScope resumes on the main dispatcher after
        // the suspend call, so this assignment is valid.
        recentTournamentsLD.value = VMResult.Success(recentTournaments)
      } catch (e: Exception) {
        // Any exception maps to a Failure with no details, so observers cannot tell error kinds
        // apart.
        recentTournamentsLD.value = VMResult.Failure()
      }
    }
  }

  fun removeRecentTournament(tournamentId: String) {
    viewModelScope.launch {
      interactor.removeRecentTournament(tournamentId)
    }
  }

  fun defineAdShowing() {
    // Set synchronously, so this must be called on the main thread.
    showAdsLD.value = AdsHelper.adsShowingBcNoSubscription()
  }
}
