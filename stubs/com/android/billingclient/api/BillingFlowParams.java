/* Stand-in for Play Billing's BillingFlowParams (see BillingClient): the sku to buy. */
package com.android.billingclient.api;

public final class BillingFlowParams {
    private SkuDetails skuDetails;

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails details) {
            params.skuDetails = details;
            return this;
        }

        /**
         * This builds even with no SkuDetails set, while Play Billing's builder throws then.
         */
        public BillingFlowParams build() {
            return params;
        }
    }
}
