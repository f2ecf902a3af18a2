/*
 * BillingManager calls the details and purchases methods for each SKU type once the connection is
 * up. It calls the other four to report how a purchase flow ended.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * What BillingManager reports to its screen.
 */
public interface BillingCallbacks {
    void onPurchasesUpdated(List<Purchase> purchases);

    void onUserCancelled();

    void onItemAlreadyOwned();

    /**
     * errorCode is the BillingResponseCode of the failed setup or purchase flow.
     */
    void onBillingError(int errorCode);

    void onSubsSkuDetails(List<SkuDetails> skuDetails);

    void onInAppSkuDetails(List<SkuDetails> skuDetails);

    void onSubsPurchases(List<Purchase> purchases);

    void onInAppPurchases(List<Purchase> purchases);
}
