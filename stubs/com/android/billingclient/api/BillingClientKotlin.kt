// Stand-in for Play Billing ktx: the suspending BillingClient.queryProductDetails.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?,
)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCoroutine { continuation ->
        queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            continuation.resume(ProductDetailsResult(billingResult, productDetailsList))
        }
    }
