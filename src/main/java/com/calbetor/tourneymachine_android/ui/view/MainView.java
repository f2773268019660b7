/*
 * Main screen contract: it opens a team page or the inbox, promotes subscriptions and shows
 * errors.
 */
package com.calbetor.tourneymachine_android.ui.view;

public interface MainView extends BaseView{

    void showTeamPage(String teamUniqueId);
    void showInboxPage();
    void showSubscriptionPromotion();
    void showError(String errorMessage);

}
