/*
 * Callback for a product query, given billing-library SkuDetails or an error.
 */
package com.calbetor.tourneymachine_android.util.billing

import com.android.billingclient.api.SkuDetails

interface OnQueryProductsListener {
    fun onSuccess(products: List<SkuDetails>)
    fun onFailure(error: BillingClientWrapper.Error)
}
