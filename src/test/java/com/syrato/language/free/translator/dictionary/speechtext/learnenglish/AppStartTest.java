/*
 * The tests start the launcher activity the manifest names, advance the main looper's clock so the
 * splash can act, and follow the intent it starts into MainActivity. One test taps through the
 * interstitial dialog and checks the home screen's languages and lists. The other records a
 * Premium purchase and checks that two starts in a row reach home with no dialog and no ad views.
 * Preferences are reset before each test and recorded purchases are cleared after it. The find
 * helper picks the first view of a type, and screenshot writes PNGs only when asked.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.util.AppUtils;
import app.util.PreferencesManager;

/**
 * Starts the app from the manifest's launcher, lets the splash (and its placeholder interstitial)
 * hand over, and checks the home screen. With -Dscreenshots.dir=DIR it saves a PNG of each screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void freshState() {
        // The app's preferences holder is static: each test's application reads its own.
        PreferencesManager.instance = null;
    }

    @After
    public void noPurchases() {
        // Recorded purchases are held statically on BillingClient. Without clearing them, the
        // Premium purchase would carry over into the other test.
        BillingClient.clearTestPurchases();
    }

    @Test
    public void launcherShowsSplashThenHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The splash class is reached through the manifest's launch intent and reflection.
        // asSubclass throws if that component is not an Activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Taken before any looper time passes, so it shows the splash's first frame.
        screenshot(splash.getWindow().getDecorView(), "1-splash");

        // The placeholder interstitial loads at once; the splash timer shows it 1.5 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric tracks the latest dialog shown; null here means no ad appeared within the
        // three seconds.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull("the splash interstitial shows", ad);
        View adView = ad.getWindow().getDecorView();
        screenshot(adView, "2-splash-ad");
        // Clicks the first Button found depth-first in the ad's view tree. The splash must then
        // start the main screen.
        find(adView, Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The intent the splash started. A null here means it never handed over.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building the home screen from that same intent keeps any extras the splash passed on.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One second of looper time lets the home screen's posted work run before its views are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(home.getWindow().getDecorView(), "3-home");

        // The expected defaults are English to French, with five word-of-the-day items.
        assertEquals("English", ((TextView) home.findViewById(R.id.tv_src_name_main)).getText().toString());
        assertEquals("French", ((TextView) home.findViewById(R.id.tv_target_name_main)).getText().toString());
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.rv_word_of_day)).getAdapter().getItemCount());
        assertNotNull(home.findViewById(R.id.rv_history_main));
    }

    /**
     * The store holds a Premium purchase on a first launch: the application's billing makes the user
     * Premium while the splash waits for its interstitial, and the splash goes home without an ad;
     * a restart, Premium from the start, does the same.
     */
    @Test
    public void aPremiumPurchaseTheStoreAnswersDuringTheSplashGoesHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The purchase is recorded before the first launch, so billing can answer while the splash
        // is still waiting.
        BillingClient.recordTestPurchase(context.getString(R.string.in_app_key));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Both starts run in one test with shared preferences: the second starts with the Premium
        // state that the first one saved.
        for (int start = 0; start < 2; start++) {
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(AppUtils.getBoolean(context, "is_premium"));
            // The latest dialog stays null across both starts only if neither showed an ad.
            assertNull(ShadowDialog.getLatestDialog());
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // For Premium, the pro toolbar entry and the bottom ad container are both removed from
            // layout.
            assertEquals(View.GONE, home.findViewById(R.id.tv_pro_toolbar).getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.container_ad_main_bottom).getVisibility());
        }
    }

    /**
     * A depth-first, pre-order search that returns the root itself when it matches and null when
     * nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void screenshot(View view, String name) throws Exception {
        String dir = System.getProperty("screenshots.dir");
        // No property set means no output. A zero width means the view was never laid out, and
        // createBitmap rejects a zero size.
        if (dir == null || view.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates any missing parent directories. An existing directory is fine, and the result is
        // not checked.
        new File(dir).mkdirs();
        // try-with-resources closes the file even if compress throws. A repeated name overwrites
        // the earlier PNG.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
