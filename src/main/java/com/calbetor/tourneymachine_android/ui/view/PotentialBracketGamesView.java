/*
 * Callbacks a presenter uses to push potential bracket game data, two location names, a
 * refresh-finished signal and error text into its screen.
 */
package com.calbetor.tourneymachine_android.ui.view;

import com.calbetor.tourneymachine_android.domain.model.PotentialBracketGameResponse;

public interface PotentialBracketGamesView extends BaseView {

    void setPotentialOpponentsData(PotentialBracketGameResponse response);
    void setLocationNames(String winsLocation, String losesLocation);
    void onListRefreshed();
    void showError(String errorMessage);

}
