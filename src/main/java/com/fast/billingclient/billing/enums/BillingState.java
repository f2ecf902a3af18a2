/*
 * Lists the billing outcomes the client can report, from setup and history restore to purchases,
 * errors and ownership clashes.
 */
package com.fast.billingclient.billing.enums;

import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;

public enum BillingState {
    BillingInitialized,
    PurchaseHistoryRestored,
    ProductPurchased,
    BillingError,
    ProductAlreadyOwned,
    AnotherProductAlreadyOwned;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntryList entries = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
