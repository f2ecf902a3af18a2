// Stand-in for com.android.billingclient.api.Purchase of Google Play Billing 4: the members the app
// reads, from the same JSON the store sends.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        json = new JSONObject(jsonPurchaseInfo);
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(json.optString("productId"));
        return skus;
    }

    // The store's JSON says 0 for bought and 4 for pending.
    public int getPurchaseState() {
        switch (json.optInt("purchaseState", 1)) {
            case 0: return PurchaseState.PURCHASED;
            case 4: return PurchaseState.PENDING;
            default: return PurchaseState.UNSPECIFIED_STATE;
        }
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }
}
