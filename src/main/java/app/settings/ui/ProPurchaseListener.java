/*
 * A callback for a billing purchase acknowledgement. It marks the user as premium by saving the
 * "is_premium" preference, then hides the pro-upgrade layout on the settings screen.
 */
package app.settings.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProPurchaseListener implements AcknowledgePurchaseResponseListener {
    public final SettingsActivity settingsActivity;

    public ProPurchaseListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        SettingsActivity settingsActivity = this.settingsActivity;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        // The result must be non-null; a null one throws NullPointerException before the
        // preference is written.
        Intrinsics.checkNotNullParameter(result, "it");
        // The preference is written before the view lookup, so it is saved even if the layout
        // cannot be found.
        AppUtils.setBooleanPref(settingsActivity, "is_premium", true);
        ((ConstraintLayout) settingsActivity.findViewById(R.id.layout_pro_settings)).setVisibility(8);
    }
}
