/*
 * Callbacks a presenter uses to drive the main screen: error text, team page, inbox page,
 * subscription promotion.
 */
package com.calbetor.tourneymachine_android.launch;

import com.calbetor.tourneymachine_android.ui.view.BaseView;

public interface MainView extends BaseView{
    void showError(String error);

    void showTeamPage(String teamId);

    void showInboxPage();

    void showSubscriptionPromotion();
}
