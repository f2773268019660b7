/*
 * Shows a full-screen subscription offer and drives the purchase through the injected
 * BillingClientWrapper. A buy tap queries the products, picks the one whose SKU is
 * "no_ad_subscription" and starts the purchase. The wrapper reports back through this activity's
 * OnPurchaseListener methods, which are registered in onCreate. A successful purchase is passed to
 * the presenter to provision, and onPurchaseProcessSuccessful finishes with RESULT_OK. Every
 * failure path shows the same combined error message.
 */
package com.calbetor.tourneymachine_android.ui.activity

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.TourneyMobileApplication
import com.calbetor.tourneymachine_android.ui.UserMessages
import com.calbetor.tourneymachine_android.ui.presenter.SubscriptionPurchasePresenter
import com.calbetor.tourneymachine_android.ui.view.PurchaseView
import com.calbetor.tourneymachine_android.util.billing.BillingClientWrapper
import com.calbetor.tourneymachine_android.util.billing.OnPurchaseListener
import com.calbetor.tourneymachine_android.util.billing.OnQueryProductsListener
import timber.log.Timber
import javax.inject.Inject

class SubscriptionPurchaseActivity : BaseActivity(), PurchaseView, OnPurchaseListener {

    @JvmField
    @BindView(R.id.close_button)
    var closeButton: ImageView? = null

    @JvmField
    @Inject
    var mSubscriptionPurchasePresenter: SubscriptionPurchasePresenter? = null

    @JvmField
    @Inject
    var billingClientWrapper: BillingClientWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Full Screen no title
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Window features must be requested before setContentView, which is why this comes before
        // the layout is set below.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        TourneyMobileApplication.component(this).injectActivity(this)
        // Injection has to come first. The !! throws if the presenter was left null.
        mSubscriptionPurchasePresenter!!.setView(this)

        setContentView(R.layout.activity_subscription_purchase)

        // Binding runs after setContentView so the views exist. Until then closeButton is null,
        // and showError would throw.
        ButterKnife.bind(this, this)

        // Registers for purchase results before any buy tap can start a purchase.
        billingClientWrapper?.setOnPurchaseListener(this)
    }

    override fun onDestroy() {
        mSubscriptionPurchasePresenter?.onViewDestroy()

        super.onDestroy()
    }

    override fun onPurchaseProcessSuccessful() {
        setResult(RESULT_OK)
        finish()
    }

    override fun showError(msg: String) {
        UserMessages.showErrorOutsideMain(msg, closeButton!!)
    }

    @OnClick(R.id.close_button_layout, R.id.close_button)
    fun onCloseButtonClick() {
        finish()
    }

    @OnClick(R.id.buy_now_button)
    fun onBuyButtonClick() {
        // Copied to a local val so it can be smart-cast to non-null inside the listener, which a
        // mutable property would not allow.
        val billingClientWrapper = billingClientWrapper
        // If the wrapper is null, the elvis branch at the end shows the error instead of querying.
        billingClientWrapper?.queryProducts(object : OnQueryProductsListener {

            override fun onSuccess(products: List<SkuDetails>) {
                // Only the first product with this exact SKU is used. An empty list or no match
                // leads to the common error.
                val skuDetail = products.firstOrNull { it.sku == "no_ad_subscription" }

                if (skuDetail != null) {
                    billingClientWrapper.purchase(this@SubscriptionPurchaseActivity, skuDetail)
                } else {
                    showOnBillingCommonError()
                }
            }

            override fun onFailure(error: BillingClientWrapper.Error) {
                Timber.e(error.debugMessage)
                showOnBillingCommonError()
            }
        }) ?: showOnBillingCommonError()
    }

    private fun showOnBillingCommonError() {
        // The two strings are joined with no separator, so any spacing must come from the string
        // resources themselves.
        val msg = getString(R.string.subscription_purchase_error) +
                getString(R.string.subscription_purchase_try_again)
        showError(msg)
    }

    override fun onPurchaseSuccess(purchase: Purchase?) {
        // A null purchase is ignored without any message. Only a real purchase is sent to the
        // presenter for provisioning.
        purchase ?: return
        mSubscriptionPurchasePresenter?.provisionItem()
    }

    override fun onPurchaseFailure(error: BillingClientWrapper.Error) {
        showOnBillingCommonError()
    }
}
