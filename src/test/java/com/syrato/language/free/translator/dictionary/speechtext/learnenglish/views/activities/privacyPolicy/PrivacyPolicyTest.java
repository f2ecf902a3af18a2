/*
 * Checks that PrivacyPolicy loads a fixed page into its WebView during setup and that its back
 * button finishes the activity.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.privacyPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Test
    public void showsThePrivacyPageAndGoesBack() {
        PrivacyPolicy activity = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        // The address is compared in full, so any change to the page the activity loads must be
        // made here too.
        assertEquals("https://www.freeprivacypolicy.com/privacy/view/50c5621471755f1548917ebbe5e90160",
                shadowOf(webView).getLastLoadedUrl());
        activity.findViewById(R.id.iv_back_pp).performClick();
        assertTrue(activity.isFinishing());
    }
}
