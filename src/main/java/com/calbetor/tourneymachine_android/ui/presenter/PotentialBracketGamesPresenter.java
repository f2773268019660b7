/*
 * Contract for loading a team's potential bracket games into its view, flagged when the load comes
 * from a list refresh.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.ui.view.PotentialBracketGamesView;

public interface PotentialBracketGamesPresenter extends Presenter<PotentialBracketGamesView> {

    void getPotentialBracketGames(String tournamentId, String teamId, boolean isListRefreshed);
}
