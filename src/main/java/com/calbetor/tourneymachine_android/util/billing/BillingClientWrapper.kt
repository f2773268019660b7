/*
 * Wraps the Play Billing client to look up the "no_ad_subscription" product, start purchases,
 * settle completed purchases and list the purchases the user owns. Every public call goes through
 * onConnected, which opens a connection and runs its work once setup finishes, so no call depends
 * on an earlier call having connected. Queries run for subscriptions first, then for in-app
 * products, and merge both into one list for the caller's listener. Purchase results arrive on
 * onPurchasesUpdated, which reports to onPurchaseListener and then consumes or acknowledges each
 * completed purchase.
 */
package com.calbetor.tourneymachine_android.util.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import timber.log.Timber

/**
 * The class registers itself as the client's purchase listener, so the results of any flow started
 * through purchase come back to onPurchasesUpdated on this same instance.
 */
class BillingClientWrapper(context: Context) : PurchasesUpdatedListener {
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(this)
        .build()
    /**
     * While this is null, purchase outcomes are dropped silently.
     */
    var onPurchaseListener: OnPurchaseListener? = null

    fun queryProducts(listener: OnQueryProductsListener) {
        // The same single ID is queried both as a subscription and as an in-app product.
        val skuList = listOf("no_ad_subscription")
        queryProductsForType(skuList, BillingClient.SkuType.SUBS, SkuDetailsResponseListener querySubsListener@ { subsResult, querySubsProducts ->
            if (subsResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val products = querySubsProducts ?: arrayListOf()
                // The in-app query starts only after the subscription query succeeds; a failure at
                // either step reaches onFailure once and stops the chain.
                queryProductsForType(skuList, BillingClient.SkuType.INAPP, SkuDetailsResponseListener queryInAppListener@ { inAppResult, queryInAppProducts ->
                    if (inAppResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // In-app details are appended after subscription details, so one
                        // subscription match and no in-app match gives a one-element list.
                        products.addAll(queryInAppProducts ?: listOf())
                        listener.onSuccess(products)
                    } else {
                        listener.onFailure(Error(inAppResult.responseCode, inAppResult.debugMessage))
                    }
                })
            } else {
                listener.onFailure(Error(subsResult.responseCode, subsResult.debugMessage))
            }
        })
    }

    private fun queryProductsForType(
        skuList: List<String>,
        skuType: String,
        listener: SkuDetailsResponseListener
    ) {
        onConnected {
            billingClient.querySkuDetailsAsync(
                SkuDetailsParams
                    .newBuilder()
                    .setSkusList(skuList)
                    .setType(skuType)
                    .build(),
                listener
            )
        }
    }

    /**
     * Each call starts its own connection, and block runs when setup finishes, whatever response
     * code setup returned.
     */
    private fun onConnected(block: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                block()
            }

            override fun onBillingServiceDisconnected() {
                Timber.e("service disconected")
            }
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: List<Purchase>?) {
        // A cancel by the user reaches neither listener callback; any code other than OK or
        // USER_CANCELED becomes onPurchaseFailure with the result's code and message.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchaseList != null) {
                    purchaseList.forEach { purchase ->
                        processPurchase(purchase)
                    }
                } else {
                    // An OK result without a list is still reported as success, with a null
                    // purchase.
                    onPurchaseListener?.onPurchaseSuccess(null)
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
            }
            else -> {
                onPurchaseListener?.onPurchaseFailure(Error(billingResult.responseCode, billingResult.debugMessage))
            }
        }
    }

    fun purchase(activity: Activity, product: SkuDetails) {
        onConnected {
            // Setup may finish off the main thread, so the flow is launched from the activity's UI
            // thread, where the billing library requires it.
            activity.runOnUiThread {
                billingClient.launchBillingFlow(
                    activity,
                    BillingFlowParams
                        .newBuilder()
                        .setSkuDetails(product)
                        .build()
                )
            }
        }
    }

    private fun processPurchase(purchase: Purchase) {
        // Purchases in any other state, such as pending, are neither reported nor settled here.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Success is reported before consuming or acknowledging, so the listener hears of it
            // even if that later step fails.
            onPurchaseListener?.onPurchaseSuccess(purchase)

            // the no-ad product is consumed, other purchases are acknowledged
            if (purchase.skus.firstOrNull() == "no_ad_subscription") {
                // Only the first SKU of the purchase decides the branch, and the callback reads
                // the response code and discards it.
                consumePurchase(purchase, ConsumeResponseListener { billingResult, purchaseToken ->
                    billingResult.responseCode
                })
            } else {
                if (!purchase.isAcknowledged) { // pending acknowledgement
                    acknowledgePurchase(purchase, AcknowledgePurchaseResponseListener { billingResult ->
                        billingResult.responseCode
                    })
                }
            }
        }
    }

    private fun consumePurchase(purchase: Purchase, callback: ConsumeResponseListener) {
        onConnected {
            billingClient.consumeAsync(
                ConsumeParams
                    .newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build(),
                callback
            )
        }
    }

    private fun acknowledgePurchase(
        purchase: Purchase,
        callback: AcknowledgePurchaseResponseListener
    ) {
        onConnected {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build(),
                callback
            )
        }
    }

    fun queryActivePurchases(listener: OnQueryActivePurchasesListener) {
        queryActivePurchasesForType(
            BillingClient.SkuType.SUBS,
            PurchasesResponseListener { subsResult, activeSubsList ->
                if (subsResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryActivePurchasesForType(
                        BillingClient.SkuType.INAPP,
                        PurchasesResponseListener { inAppResult, nonConsumableProductsList ->
                            if (inAppResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                // Owned in-app purchases are appended to the subscription list,
                                // which then goes to onSuccess as one list.
                                activeSubsList.addAll(nonConsumableProductsList)
                                listener.onSuccess(activeSubsList)
                            } else {
                                listener.onFailure(Error(inAppResult.responseCode, inAppResult.debugMessage))
                            }
                        })
                } else {
                    listener.onFailure(Error(subsResult.responseCode, subsResult.debugMessage))
                }
            })
    }

    /**
     * Returns true when at least one element is in the PURCHASED state; null elements never match,
     * so an empty or all-null list gives false.
     */
    fun checkIfHasValidPurchases(list: List<Purchase?>): Boolean {
        return list.find {
            it?.purchaseState == Purchase.PurchaseState.PURCHASED
        } != null
    }

    private fun queryActivePurchasesForType(
        skuType: String,
        listener: PurchasesResponseListener
    ) {
        onConnected {
            billingClient.queryPurchasesAsync(skuType, listener)
        }
    }

    /**
     * Carries the billing response code and debug message from whichever step failed to the
     * caller's onFailure.
     */
    class Error(val responseCode: Int, val debugMessage: String)
}
