/*
 * Kotlin one-argument lambda run with a loaded interstitial ad pair. It marks the splash activity
 * as having an ad pending and keeps a new InterAdPair built from the loaded pair's getInterAM().
 */
package app.splash;

import com.dev.bytes.adsmanager.InterAdPair;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InterAdLoadedHandler extends Lambda implements Function1 {
    public final SplashActivity activity;

    public InterAdLoadedHandler(SplashActivity splashActivity) {
        super(1);
        this.activity = splashActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument of any other type throws ClassCastException here.
        InterAdPair interAdPair = (InterAdPair) obj;
        this.activity.resumeAdPending = true;
        this.activity.interstitialAd = new InterAdPair(interAdPair.getInterAM());
        return Unit.INSTANCE;
    }
}
