package app.settings.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import app.util.AppUtils;

import g.m.b.d_2;

public final class ProPurchaseListener implements AcknowledgePurchaseResponseListener {
    public final SettingsActivity settingsActivity;

    public ProPurchaseListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        SettingsActivity settingsActivity = this.settingsActivity;
        d_2.e(settingsActivity, "this$0");
        d_2.e(result, "it");
        AppUtils.setBooleanPref(settingsActivity, "is_premium", true);
        ((ConstraintLayout) settingsActivity.findViewById(R.id.layout_pro_settings)).setVisibility(8);
    }
}
