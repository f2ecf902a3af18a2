// Stand-in for com.android.billingclient.api.BillingResult of Google Play Billing 4.
package com.android.billingclient.api;

public final class BillingResult {
    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingResult result = new BillingResult();

        public Builder setResponseCode(int responseCode) {
            result.responseCode = responseCode;
            return this;
        }

        /**
         * Returns the builder's one instance, so a later setResponseCode still changes it; the
         * library's build makes a new object.
         */
        public BillingResult build() {
            return result;
        }
    }
}
