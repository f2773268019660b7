/*
 * Presenter for the subscription purchase screen. It holds a nullable view between setView and
 * onViewDestroy. provisionItem always records the purchase in preferences, and only an attached
 * view is told it succeeded.
 */
package com.calbetor.tourneymachine_android.ui.presenter

import com.calbetor.tourneymachine_android.TourneyMobileApplication
import com.calbetor.tourneymachine_android.ui.view.PurchaseView
import com.calbetor.tourneymachine_android.util.TmmPreferences

class SubscriptionPurchasePresenterImpl :
    BasePresenter(),
    SubscriptionPurchasePresenter {

    private var view: PurchaseView? = null

    companion object {
        private val TAG = SubscriptionPurchasePresenterImpl::class.java.canonicalName
    }

    init {
        this.context = TourneyMobileApplication.getContext()
    }

    override fun setView(view: PurchaseView) {
        this.view = view
    }

    override fun onViewDestroy() {
        // Clearing the reference stops provisionItem from calling back into a destroyed view.
        view = null
    }

    override fun provisionItem() {
        TmmPreferences.setSubscriptionPurchased(true)
        if (isViewAttached(view)) {
            view?.onPurchaseProcessSuccessful()
        }
    }
}
