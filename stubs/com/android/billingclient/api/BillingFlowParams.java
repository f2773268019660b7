// Stand-in for Play Billing: what a purchase flow would buy.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    final SkuDetails skuDetails;
    final List<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams(SkuDetails skuDetails, List<ProductDetailsParams> productDetailsParamsList) {
        this.skuDetails = skuDetails;
        this.productDetailsParamsList = productDetailsParamsList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private SkuDetails skuDetails;
        private List<ProductDetailsParams> productDetailsParamsList;

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            this.productDetailsParamsList = new ArrayList<>(list);
            return this;
        }

        public BillingFlowParams build() {
            boolean hasSku = skuDetails != null;
            boolean hasProducts = productDetailsParamsList != null && !productDetailsParamsList.isEmpty();
            if (hasSku == hasProducts) {
                throw new IllegalArgumentException("Details of exactly one kind (SKU or products) must be provided.");
            }
            return new BillingFlowParams(skuDetails, productDetailsParamsList);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            private Builder() {
            }

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public ProductDetailsParams build() {
                if (productDetails == null) {
                    throw new NullPointerException("ProductDetails is required");
                }
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }
}
