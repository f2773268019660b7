/*
 * Contract MainActivity uses to select and load tournaments, record recent ones, check and promote
 * subscriptions and sync attributes; view attachment comes from Presenter.
 */
package com.calbetor.tourneymachine_android.launch

import com.calbetor.tourneymachine_android.domain.model.TournamentData
import com.calbetor.tourneymachine_android.ui.presenter.Presenter

interface MainPresenter : Presenter<MainView> {
  fun setSelectedTournament(tnmtId: String?)
  fun getSelectedTournament(): TournamentData?
  fun saveToRecentTournaments(tnmtJsonString: String?)
  /**
   * The team and sponsor variants load the tournament, then open the team page or the inbox.
   */
  fun getTournamentDataUponTeamPushNotification(tnmtId: String?,
                                                teamId: String?)
  fun getTournamentDataUponSponsorPushNotification(tnmtId: String?)
  fun checkSubscriptionState()
  fun promoteSubscriptionIfApplicable(currentTnmt: TournamentData?)
  fun syncSFMCAttributes()
}
