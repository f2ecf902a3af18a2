// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener of Google Play Billing 4.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
