/*
 * Drives the purchase screen through the billing client's recorded test purchases. With none
 * recorded, buying leaves the user free. With one recorded, either buying or just opening the
 * screen sets the "is_premium" preference and closes the screen. Each test starts from a fresh
 * preferences instance and no recorded purchase.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.inApp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.util.AppUtils;
import app.util.PreferencesManager;

@RunWith(RobolectricTestRunner.class)
public class InAppActivityTest {

    @Before
    public void freshState() {
        PreferencesManager.instance = null;
        // Starts every test with no recorded purchase, so a product bought in one test cannot make
        // the next one premium.
        BillingClient.clearTestPurchases();
    }

    @After
    public void noPurchases() {
        // Cleared again afterwards so that later tests using the same client also start unpaid.
        BillingClient.clearTestPurchases();
    }

    private InAppActivity open() {
        return Robolectric.buildActivity(InAppActivity.class).setup().get();
    }

    @Test
    public void buyIsAnsweredUnpaidAndNotNowCloses() {
        InAppActivity activity = open();
        // Product details must already be loaded by setup for the buy button below to have
        // something to buy.
        assertNotNull(activity.premiumSkuDetails);
        activity.findViewById(R.id.btn_continue).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(AppUtils.getBoolean(activity, "is_premium"));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.tv_not_now).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buyingAnOwnedProductTurnsPremiumOn() {
        InAppActivity activity = open();
        // Recorded under the same resource key the screen uses, so the buy flow finds the product
        // already owned.
        BillingClient.recordTestPurchase(activity.getString(R.string.in_app_key));
        activity.findViewById(R.id.btn_continue).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(AppUtils.getBoolean(activity, "is_premium"));
    }

    @Test
    public void aRecordedPurchaseIsAcknowledgedAndRestoredAfterARestart() {
        // Recorded before the screen opens, so the purchase is found during setup without any tap,
        // and the screen finishes itself.
        BillingClient.recordTestPurchase("premium");
        InAppActivity first = open();
        ShadowLooper.idleMainLooper();
        assertTrue(AppUtils.getBoolean(first, "is_premium"));
        assertTrue(first.isFinishing());

        // Resets the flag by hand; the second open turns it back on, which shows that premium is
        // restored from the recorded purchase and not just read back from the preference.
        AppUtils.setBoolean(first, "is_premium", false);
        InAppActivity second = open();
        ShadowLooper.idleMainLooper();
        assertTrue(AppUtils.getBoolean(second, "is_premium"));
        assertTrue(second.isFinishing());
    }
}
