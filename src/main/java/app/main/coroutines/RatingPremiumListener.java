/*
 * Each time the billing library calls back after a purchase acknowledgement, this marks the user
 * as premium under "is_premium" in preferences and hides the main screen's pro views.
 */
package app.main.coroutines;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import app.util.AppUtils;

public final class RatingPremiumListener implements AcknowledgePurchaseResponseListener {
  private final MainActivity activity;
  
  public RatingPremiumListener(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onAcknowledgePurchaseResponse(BillingResult result) {
    AppUtils.saveBooleanPreference(activity, "is_premium", true);
    activity.hideProViews();
  }
}
