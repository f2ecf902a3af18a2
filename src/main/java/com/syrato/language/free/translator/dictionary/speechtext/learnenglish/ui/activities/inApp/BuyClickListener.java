package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.inApp;

import android.view.View;

/**
 * Starts the purchase flow of the Premium product once the store has sent its details.
 */
public final class BuyClickListener implements View.OnClickListener {
    public final InAppActivity activity;

    public BuyClickListener(InAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.premiumSkuDetails != null) {
            activity.billingManager.launchPurchaseFlow(activity.premiumSkuDetails);
        }
    }
}
