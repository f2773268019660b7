/*
 * Contract for a PurchaseView presenter with one action, provisionItem.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.ui.view.PurchaseView;

public interface SubscriptionPurchasePresenter extends Presenter<PurchaseView> {

    void provisionItem();
}
