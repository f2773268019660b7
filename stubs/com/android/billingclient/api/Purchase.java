// Stand-in for Play Billing: a purchase the account owns.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nothing in the stand-in creates purchases: launchBillingFlow never completes one. A test makes
 * them with the constructor and hands them to BillingClient.setActivePurchasesForTest.
 */
public final class Purchase {
    private final JSONObject json;
    /**
     * This stub has no getSignature, unlike Play Billing; the signature is only carried into the
     * copy made by acknowledged.
     */
    private final String signature;

    /**
     * Only PURCHASED is declared in this stub; Play Billing also has UNSPECIFIED_STATE (0) and
     * PENDING (2).
     */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    /**
     * Reads this stand-in's JSON form:
     * {"purchaseToken": required, "orderId": optional, "productType": "subs" (default) or "inapp",
     *  "purchaseState": a PurchaseState value (default PURCHASED), "acknowledged": false (default)}.
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.json = new JSONObject(jsonPurchaseInfo);
        this.signature = signature;
        if (json.optString("purchaseToken").isEmpty()) {
            throw new JSONException("purchaseToken is required");
        }
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", PurchaseState.PURCHASED);
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", false);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    /** Null when the JSON has no orderId. */
    public String getOrderId() {
        String orderId = json.optString("orderId");
        return orderId.isEmpty() ? null : orderId;
    }

    String productType() {
        return json.optString("productType", BillingClient.ProductType.SUBS);
    }

    /** The same purchase, marked acknowledged. */
    Purchase acknowledged() {
        try {
            JSONObject copy = new JSONObject(json.toString());
            copy.put("acknowledged", true);
            return new Purchase(copy.toString(), signature);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + json;
    }
}
