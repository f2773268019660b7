/*
 * Lets a presenter hand raw season JSON or a season error message to the home screen.
 */
package com.calbetor.tourneymachine_android.ui.view;

import org.json.JSONObject;

public interface TournamentHomeView extends BaseView {

    void buildSeasonItem(JSONObject seasonData);
    void showSeasonError(String message);

}
