/*
 * Creating the object starts the whole sequence: the constructor builds the client, makes this
 * object its purchase listener and starts connecting, and onBillingSetupFinished then runs the
 * queries. Results arrive on BillingClient's asynchronous callbacks and are passed on unchanged to
 * BillingCallbacks; only the response codes are sorted into separate methods. launchPurchaseFlow
 * needs a SkuDetails from one of those queries, so it can only run after a details callback has
 * delivered them.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

/**
 * Connects to Play Billing, then reports the products of the given SKUs and the account's
 * purchases of them to the callbacks; launches the purchase flow and reports how it ended. The
 * screen itself acknowledges a purchase through billingClient.
 */
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    public final Activity activity;
    public final BillingCallbacks callbacks;
    public final List<String> inAppSkus;
    public final List<String> subsSkus;
    // Both screens pass false; nothing here depends on it.
    public final boolean flag;
    /**
     * Built once in the constructor and never replaced; it is public so the screen can call it
     * directly.
     */
    public BillingClient billingClient;

    public BillingManager(Activity activity, BillingCallbacks callbacks, List<String> inAppSkus,
                          List<String> subsSkus, boolean flag) {
        this.activity = activity;
        this.callbacks = callbacks;
        this.inAppSkus = inAppSkus;
        this.subsSkus = subsSkus;
        this.flag = flag;
        // setListener(this) sends every purchase result to onPurchasesUpdated; Play Billing
        // refuses to build a client without enablePendingPurchases.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // On any setup result other than OK, no query is made and only onBillingError is called.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            callbacks.onBillingError(billingResult.getResponseCode());
            return;
        }
        // A null SKU list skips that type entirely. The two types are queried independently, so
        // their four callbacks can arrive in any order.
        if (inAppSkus != null) {
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(inAppSkus)
                            .setType(BillingClient.SkuType.INAPP).build(),
                    (result, details) -> callbacks.onInAppSkuDetails(details));
            // Purchases are queried for the whole INAPP type and are not filtered by inAppSkus.
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,
                    (result, purchases) -> callbacks.onInAppPurchases(purchases));
        }
        if (subsSkus != null) {
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(subsSkus)
                            .setType(BillingClient.SkuType.SUBS).build(),
                    (result, details) -> callbacks.onSubsSkuDetails(details));
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS,
                    (result, purchases) -> callbacks.onSubsPurchases(purchases));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    public void launchPurchaseFlow(SkuDetails skuDetails) {
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // For example, a dismissed purchase sheet gives USER_CANCELED and goes to onUserCancelled.
        // The purchases list is passed on only for OK.
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                callbacks.onPurchasesUpdated(purchases);
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                callbacks.onUserCancelled();
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                callbacks.onItemAlreadyOwned();
                break;
            default:
                callbacks.onBillingError(billingResult.getResponseCode());
        }
    }
}
