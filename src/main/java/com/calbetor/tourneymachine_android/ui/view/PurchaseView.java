/*
 * Purchase screen contract: it is told when a purchase succeeds or when an error occurs.
 */
package com.calbetor.tourneymachine_android.ui.view;

public interface PurchaseView extends BaseView{

    void onPurchaseProcessSuccessful();
    void showError(String errorMessage);

}
