/*
 * Callback for a query of active purchases, given their list or an error.
 */
package com.calbetor.tourneymachine_android.util.billing

import com.android.billingclient.api.Purchase

interface OnQueryActivePurchasesListener {
    fun onSuccess(activePurchases: List<Purchase>)
    fun onFailure(error: BillingClientWrapper.Error)
}
