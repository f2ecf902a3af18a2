/*
 * Acknowledgement callback tied to an InAppActivity: when the billing library answers, it stores
 * the "is_premium" flag as true through AppUtils and then has AppUtils apply the premium state to
 * that same activity.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.inApp;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import app.util.AppUtils;

/**
 * The purchase is acknowledged: the user is premium from now on.
 */
public final class PremiumPurchaseListener implements AcknowledgePurchaseResponseListener {
    public final InAppActivity activity;

    public PremiumPurchaseListener(InAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        AppUtils.putBoolean(activity, "is_premium", true);
        AppUtils.applyPremiumState(activity);
    }
}
