// Stand-in for Play Billing: answer to queryPurchasesAsync (the list is a fresh, mutable one).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
