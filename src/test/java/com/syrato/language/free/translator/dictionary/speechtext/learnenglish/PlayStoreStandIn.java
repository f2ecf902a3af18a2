package com.syrato.language.free.translator.dictionary.speechtext.learnenglish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.android.vending.billing.InAppBillingServiceStandIn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Lets the billing library's bind to the Play Store reach the store stand-in (it answers unpaid),
 * and runs the library's start-up task at once, so that billing is ready when the main looper idles.
 */
public final class PlayStoreStandIn {
    private PlayStoreStandIn() {
    }

    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "InAppBillingService"), new InAppBillingServiceStandIn(app));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }
}
