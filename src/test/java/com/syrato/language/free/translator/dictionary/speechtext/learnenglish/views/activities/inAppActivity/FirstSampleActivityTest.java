/*
 * Robolectric tests of FirstSampleActivity opened with the "from" extra set to "splash", as when
 * it comes from the splash screen. One test taps start free trial, checks that a store request was
 * sent, then feeds back a cancelled result and expects "is_premium" to stay false in the default
 * shared preferences. The other test taps close and expects MainActivity to be started next. Both
 * tests build the activity through open().
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.inAppActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.PlayStoreStandIn;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstSampleActivityTest {

    @Before
    public void store() {
        // Runs before each test, so every activity is built after PlayStoreStandIn.install has
        // run.
        PlayStoreStandIn.install();
    }

    private static FirstSampleActivity open() {
        Intent intent = new Intent().putExtra("from", "splash");
        FirstSampleActivity activity = Robolectric.buildActivity(FirstSampleActivity.class, intent).setup().get();
        // Robolectric's paused main looper leaves posted tasks queued until idled, so without this
        // the tests would assert on the state before those callbacks ran.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void cancelledFreeTrialStaysFree() {
        FirstSampleActivity activity = open();
        activity.findViewById(R.id.tv_start_free_trial).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click must have gone through startIntentSenderForResult; a null here means nothing
        // was sent to the store.
        assertNotNull(shadowOf(activity).getLastIntentSenderRequest());
        // The store screen for "free_trial_subscription" answers "cancelled" (response 1).
        activity.onActivityResult(32459, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        // The default is false, so this passes whether the key was written false or never written
        // at all.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_premium", false));
    }

    @Test
    public void closeFromTheSplashOpensHome() {
        FirstSampleActivity activity = open();
        activity.findViewById(R.id.iv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity gives null when no activity was started, so the chained call
        // fails the test in that case.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
