// Stand-in for com.android.billingclient.api.BillingFlowParams of Google Play Billing 4.
package com.android.billingclient.api;

public class BillingFlowParams {
    private SkuDetails skuDetails;

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        /**
         * Returns the builder's one instance, so a later setSkuDetails still changes it; the
         * library's build makes a new object.
         */
        public BillingFlowParams build() {
            return params;
        }
    }
}
