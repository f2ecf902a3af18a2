// Stand-in for com.android.billingclient.api.BillingClient of Google Play Billing 4 (with Billing 7's
// connection state and pending-purchase parameters), whose store service is not part of this build.
// It answers as for an account that bought nothing: no product is owned and a purchase flow ends
// with USER_CANCELED. Only a test's own call to recordTestPurchase
// gives the account a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTING = 1;
        public static final int CONNECTED = 2;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    // sku -> acknowledged, for the products the account owns
    private static final Map<String, Boolean> owned = new LinkedHashMap<>();

    /** For tests only: the account now owns this one-time product, bought but not yet acknowledged. */
    public static void recordTestPurchase(String sku) {
        owned.put(sku, false);
    }

    /** For tests only: the account owns nothing again. */
    public static void clearTestPurchases() {
        owned.clear();
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public synchronized int getConnectionState() {
        return connectionState;
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        synchronized (this) {
            connectionState = ConnectionState.CONNECTING;
        }
        handler.post(() -> {
            synchronized (this) {
                connectionState = ConnectionState.CONNECTED;
            }
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener detailsListener) {
        final List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                details.add(new SkuDetails(new JSONObject().put("productId", sku).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(() -> detailsListener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    public void queryPurchasesAsync(String skuType, final PurchasesResponseListener purchasesListener) {
        final List<Purchase> purchases = new ArrayList<>();
        if (SkuType.INAPP.equals(skuType)) {
            try {
                for (Map.Entry<String, Boolean> entry : owned.entrySet()) {
                    purchases.add(new Purchase(new JSONObject().put("productId", entry.getKey())
                            .put("purchaseState", 0).put("purchaseToken", "token-" + entry.getKey())
                            .put("acknowledged", entry.getValue()).toString(), ""));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        handler.post(() -> purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    /** The flow "shows" and ends at once: an owned product answers ITEM_ALREADY_OWNED, any other USER_CANCELED. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final int code = owned.containsKey(params.getSkuDetails().getSku())
                ? BillingResponseCode.ITEM_ALREADY_OWNED : BillingResponseCode.USER_CANCELED;
        handler.post(() -> listener.onPurchasesUpdated(result(code), null));
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener ackListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (String sku : owned.keySet()) {
            if (("token-" + sku).equals(params.getPurchaseToken())) {
                owned.put(sku, true);
                code = BillingResponseCode.OK;
            }
        }
        final int answer = code;
        handler.post(() -> ackListener.onAcknowledgePurchaseResponse(result(answer)));
    }
}
