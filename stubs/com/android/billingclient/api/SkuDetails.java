// Stand-in for Play Billing: the description of a product (old SKU API).
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;
    private final String title;

    SkuDetails(String sku, String type, String title) {
        this.sku = sku;
        this.type = type;
        this.title = title;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "SkuDetails{" + sku + " (" + type + "): " + title + "}";
    }
}
