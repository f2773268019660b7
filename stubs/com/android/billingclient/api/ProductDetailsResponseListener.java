// Stand-in for Play Billing: answer to a product details query (used by the ktx extension).
package com.android.billingclient.api;

import java.util.List;

/**
 * Package-private here, while Play Billing's interface is public.
 */
interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
