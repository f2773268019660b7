/*
 * Callback for a purchase flow, given either the completed Purchase or an error.
 */
package com.calbetor.tourneymachine_android.util.billing

import com.android.billingclient.api.Purchase

interface OnPurchaseListener {
    fun onPurchaseSuccess(purchase: Purchase)
    fun onPurchaseFailure(error: BillingClientWrapper.Error)
}
