/*
 * Checks under Robolectric that the running application is DictionaryApplication, that its
 * analytics instance exists after start, and that the interstitial its start work requests is
 * ready to show once the main looper has run.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DictionaryApplicationTest {

    @Test
    public void startsAnalyticsAdsAndPreloadsTheSplashInterstitial() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DictionaryApplication);
        assertNotNull(DictionaryApplication.getFireBaseInstance());
        // The ad load is posted to the main looper, so it must drain before the show check can
        // pass.
        shadowOf(Looper.getMainLooper()).idle();
        // The splash interstitial is loaded and ready to be shown once.
        assertTrue(DictionaryApplication.globalAdmobPriority.showInterstitialAd());
    }
}
