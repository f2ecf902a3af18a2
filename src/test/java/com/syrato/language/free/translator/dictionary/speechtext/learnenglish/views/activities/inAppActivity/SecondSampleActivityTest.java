/*
 * Robolectric tests of SecondSampleActivity: which product its plan button sends to the store,
 * that a cancelled result leaves "is_premium" false, and that the close button ends the first
 * launch and returns to SplashActivity. storeScreenSku reads the product from the activity's last
 * IntentSender request. It unwraps the RoboIntentSender to its PendingIntent, then reads the "sku"
 * extra of that PendingIntent's saved intent.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.inAppActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.PlayStoreStandIn;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboIntentSender;

@RunWith(RobolectricTestRunner.class)
public class SecondSampleActivityTest {

    @Before
    public void store() {
        PlayStoreStandIn.install();
    }

    private static SecondSampleActivity open() {
        SecondSampleActivity activity = Robolectric.buildActivity(SecondSampleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A request must already have been made and carry a RoboIntentSender; otherwise the null
     * request or the cast ends the test with an exception.
     */
    private static String storeScreenSku(Activity activity) {
        RoboIntentSender store = (RoboIntentSender) shadowOf(activity).getLastIntentSenderRequest().intentSender;
        return shadowOf(store.getPendingIntent()).getSavedIntent().getStringExtra("sku");
    }

    @Test
    public void cancelledYearlyPlanStaysFree() {
        // Built by hand in the same test because open() only builds SecondSampleActivity; this
        // first checks that the free trial button asks for "free_trial_subscription".
        FirstSampleActivity trial = Robolectric.buildActivity(FirstSampleActivity.class, new Intent().putExtra("from", "splash")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        trial.findViewById(R.id.tv_start_free_trial).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("free_trial_subscription", storeScreenSku(trial));
        SecondSampleActivity activity = open();
        activity.findViewById(R.id.rl_one_month).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This ties the rl_one_month view to the "year_subscription_1" product exactly, so
        // renaming either breaks the test.
        assertEquals("year_subscription_1", storeScreenSku(activity));
        // The store screen for "year_subscription_1" answers "cancelled" (response 1).
        activity.onActivityResult(32459, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_premium", false));
    }

    @Test
    public void cancelEndsTheFirstLaunchAndOpensTheSplash() {
        SecondSampleActivity activity = open();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // commit writes at once, and storing true first lets the assertion below prove that the
        // click itself wrote false.
        preferences.edit().putBoolean("is_first_launch", true).commit();
        activity.findViewById(R.id.iv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default is true, so a missing key fails here; only a stored false passes.
        assertFalse(preferences.getBoolean("is_first_launch", true));
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Besides starting SplashActivity, the click must call finish on this screen.
        assertTrue(activity.isFinishing());
    }
}
