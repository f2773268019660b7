/*
 * Wraps the Play Billing client for a single subscription product: it fetches that product's
 * details, launches the purchase flow, lists owned subscriptions and acknowledges new purchases.
 * Every public suspend call first awaits connectToBillingService, which resumes once the client is
 * ready or its setup ends. Purchase outcomes never come back from purchase itself. They arrive
 * later in onPurchasesUpdated, because this object is the client's listener, and are published on
 * purchaseResult. queryProducts and queryActivePurchases instead return an OpResult directly.
 * Callers should therefore collect purchaseResult before calling purchase.
 */
package com.calbetor.tourneymachine_android.subscriptions

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.util.CrashlyticsManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

/**
 * A wrapper class for the BillingClient
 */
class BillingClientWrapper(val context: Context) : PurchasesUpdatedListener {
    /**
     * Registering this object as the listener sends every purchase update to onPurchasesUpdated;
     * pending purchases are enabled for one-time products.
     */
    private val billingClient: BillingClient =
        BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(
                PendingPurchasesParams
                    .newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()

    /**
     * No replay or buffer is set, so a result reaches only collectors subscribed when it is
     * emitted; with no subscribers it is dropped.
     */
    private val _purchaseResult = MutableSharedFlow<OpResult<Int>>()
    val purchaseResult = _purchaseResult.asSharedFlow()

    /**
     * Callback for the purchase flow
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // The callback is not suspending, so emitting needs a new coroutine; each call builds its
        // own IO scope, which nothing here cancels.
        CoroutineScope(Dispatchers.IO).launch {
            when (result.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // An OK result with a null list emits nothing.
                    purchases?.forEach { purchase ->
                        processPurchase(purchase)
                    }
                }
                // A user cancel emits nothing, so collectors receive no result for that attempt.
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    return@launch
                }
                else -> {
                    // Every other response code becomes a Failure carrying the client's code and
                    // debug message.
                    _purchaseResult.emit(
                        OpResult.Failure(
                            Error(
                                result.responseCode,
                                result.debugMessage,
                            ),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Queries available In App Purchases options
     */
    suspend fun queryProducts(): OpResult<List<ProductDetails>> {
        // The returned setup code is ignored; if setup failed, the query's own response code
        // reports the failure.
        connectToBillingService()

        val products =
            listOf(
                QueryProductDetailsParams.Product
                    .newBuilder()
                    .setProductId("no_ad_subscription")
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
            )

        val productParams =
            QueryProductDetailsParams
                .newBuilder()
                .setProductList(products)
                .build()

        val productDetailsResult = billingClient.queryProductDetails(productParams)
        val responseCode = productDetailsResult.billingResult.responseCode
        return if (
            responseCode == BillingClient.BillingResponseCode.OK
        ) {
            val availableProducts = productDetailsResult.productDetailsList
            // With an OK code the list is asserted non-null. An empty list still becomes a
            // Failure, keeping the OK code but using the localized no-products message.
            if (availableProducts!!.isNotEmpty()) {
                OpResult.Success(availableProducts)
            } else {
                OpResult.Failure(
                    Error(
                        responseCode,
                        context.getString(R.string.subscription_purchase_no_products),
                    ),
                )
            }
        } else {
            // Non-OK codes are passed through with the client's debug message.
            OpResult.Failure(
                Error(
                    responseCode,
                    productDetailsResult.billingResult.debugMessage,
                ),
            )
        }
    }

    /**
     * Presents the purchase flow
     */
    suspend fun purchase(
        activity: Activity,
        product: ProductDetails,
    ) {
        connectToBillingService()

        // The product must have at least one subscription offer, and only the first offer's token
        // is used; without one, building the params throws.
        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams
                    .newBuilder()
                    .setProductDetails(product)
                    // For One-time products, setOfferToken method shouldn't be called.
                    // For subscriptions, to get an offer token, call ProductDetails.subscriptionOfferDetails()
                    // for a list of offers that are available to the user
                    .setOfferToken(product.subscriptionOfferDetails?.get(0)?.offerToken!!)
                    .build(),
            )
        val billingFlowParams =
            BillingFlowParams
                .newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

        // Launch the billing flow
        activity.runOnUiThread {
            // The BillingResult returned here is discarded and purchase returns before the flow
            // finishes; the outcome arrives through onPurchasesUpdated.
            billingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }

    /**
     * Queries user purchases to validate status of subscription
     */
    suspend fun queryActivePurchases(): OpResult<List<Purchase>> {
        connectToBillingService()
        // The callback resumes exactly once, with either the purchase list or a Failure built from
        // the response.
        return suspendCoroutine { cont ->
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
            ) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    cont.resume(OpResult.Success(purchases))
                } else {
                    cont.resume(OpResult.Failure(Error(result.responseCode, result.debugMessage)))
                }
            }
        }
    }

    /**
     * Returns true if any of the active purchases are valid
     */
    fun checkIfHasValidPurchases(list: List<Purchase?>): Boolean {
        // Null entries and non-PURCHASED states such as PENDING are skipped. For example,
        // [PENDING, null, PURCHASED] returns true, while [PENDING] returns false.
        val validPurchase = list
            .firstOrNull { purchase ->
                purchase?.purchaseState == Purchase.PurchaseState.PURCHASED
            }
        return validPurchase != null
    }

    /**
     * Connect to BillingClient and handle the possibility that the connection has already been established.
     */
    private suspend fun connectToBillingService() =
        suspendCoroutine<Int> { cont ->
            val resumedState = ResumedState(false)

            // When already connected, the coroutine resumes right inside the block, which
            // suspendCoroutine allows.
            if (billingClient.isReady) {
                // If the billing client is ready, resume the coroutine immediately
                resumeIfActive(cont, resumedState, BillingClient.BillingResponseCode.OK)
            } else {
                // If the billing client is not ready, start the connection and wait for the response
                billingClient.startConnection(
                    object : BillingClientStateListener {
                        override fun onBillingSetupFinished(result: BillingResult) {
                            val billingResponse = result.responseCode
                            if (billingResponse == BillingClient.BillingResponseCode.OK) {
                                Timber.e("Billing service connected")
                            } else {
                                Timber.e("Could not connect to Billing service")
                            }
                            // Resumes with the raw setup code, so callers could tell OK from other
                            // codes.
                            resumeIfActive(cont, resumedState, billingResponse)
                        }

                        // A disconnect after setup has already resumed is ignored by the guard,
                        // because a second resume of the same continuation would throw. A
                        // disconnect before setup resumes the caller with -1.
                        override fun onBillingServiceDisconnected() {
                            Timber.d("Billing service disconnected")
                            // Try to restart the connection on the next request to
                            // Google Play by calling the startConnection() method.
                            resumeIfActive(cont, resumedState, -1)
                        }
                    },
                )
            }
        }

    /**
     * The listener can fire more than once for one connection attempt; this guard makes sure only
     * the first outcome resumes the coroutine.
     */
    private fun resumeIfActive(
        cont: Continuation<Int>,
        resumedState: ResumedState,
        value: Int,
    ) {
        if (!resumedState.resumed) {
            resumedState.resumed = true
            cont.resume(value)
        }
    }

    /**
     * A new holder is made for each connection attempt, so the flag is shared only by that
     * attempt's callbacks. Only resumed is read.
     */
    private data class ResumedState(
        var resumed: Boolean,
        val value: Int = 0,
    )

    /**
     * Processes a purchase for subscription
     */
    private suspend fun processPurchase(purchase: Purchase) {
        /**
         * Any state other than PURCHASED, including PENDING, is reported as an ITEM_ALREADY_OWNED
         * failure with a fixed message.
         */
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            _purchaseResult.emit(
                OpResult.Failure(
                    Error(
                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
                        "Item already owned!",
                    ),
                ),
            )
            return
        }

        /**
         * Connects before acknowledging. A purchase that is already acknowledged returns without
         * emitting, so collectors see no Success for it.
         */
        connectToBillingService()
        if (purchase.isAcknowledged) {
            return
        }

        // Acknowledge the purchase
        val acknowledgePurchaseResult = acknowledgePurchase(purchase)
        when (acknowledgePurchaseResult.responseCode) {
            // The 0 payload carries no meaning and only signals success.
            BillingClient.BillingResponseCode.OK -> _purchaseResult.emit(OpResult.Success(0))
            else -> {
                // Records the order ID and token so the unacknowledged purchase can be traced.
                CrashlyticsManager.log(
                    "Subscription purchase could not be acknowledged" +
                        "\nOrder ID: ${purchase.orderId} - Token ${purchase.purchaseToken}",
                )
                _purchaseResult.emit(
                    OpResult.Failure(
                        Error(
                            acknowledgePurchaseResult.responseCode,
                            acknowledgePurchaseResult.debugMessage,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Bridges the callback API so processPurchase can suspend until the acknowledgement result
     * arrives.
     */
    private suspend fun acknowledgePurchase(purchase: Purchase) =
        suspendCoroutine { cont ->
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            val listener =
                AcknowledgePurchaseResponseListener { billingResult ->
                    cont.resume(billingResult)
                }
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener)
        }

    /**
     * Represents the state of a billing operation
     */
    sealed class OpResult<out T> {
        /**
         * Success wraps the payload: the product list, the purchase list, or 0 for an acknowledged
         * purchase.
         */
        data class Success<out T>(val data: T) : OpResult<T>()

        /**
         * Typed with Nothing so a Failure fits any OpResult<T>.
         */
        data class Failure(val error: Error) : OpResult<Nothing>()
    }

    /**
     * Inside this class the name Error means this type rather than kotlin.Error; respCode holds a
     * client response code, or -1 after a disconnect.
     */
    class Error(val respCode: Int, val debugMessage: String)
}
