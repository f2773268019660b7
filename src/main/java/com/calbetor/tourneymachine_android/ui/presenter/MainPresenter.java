/*
 * Contract for the main screen's presenter: choosing and reading the current tournament, loading
 * data after team or sponsor push notifications, recording recent tournaments, refreshing
 * subscription state, the subscription promotion and syncSFMCAttributes.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.domain.model.TournamentData;
import com.calbetor.tourneymachine_android.ui.view.MainView;

public interface MainPresenter extends Presenter<MainView> {

    void setSelectedTournament(String tournamentId);

    TournamentData getSelectedTournament();

    void getTournamentDataUponTeamPushNofification(String tournamentId, String sender);

    void getTournamentDataUponSponsorPushNofification(String tournamentId);

    void saveToRecentTournaments(String tournamentId);

    void checkSubscriptionState();

    void promoteSubscriptionIfApplicable(TournamentData tmd);

    void syncSFMCAttributes();
}
