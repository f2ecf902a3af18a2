/*
 * Kotlin no-argument lambda that calls AppUtils.openMainActivity with the splash activity.
 */
package app.splash;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.SplashActivity;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashNavigationHandler extends Lambda implements Function0 {
    public final SplashActivity activity;

    public SplashNavigationHandler(SplashActivity splashActivity) {
        // super(0) declares the lambda's arity of zero to Kotlin's Lambda base.
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public Object invoke() {
        // No check is made here, so every call to invoke() reaches AppUtils.openMainActivity.
        AppUtils.openMainActivity(this.activity);
        // Returning Unit.INSTANCE meets Function0's Object return type for a Kotlin function
        // returning Unit.
        return Unit.INSTANCE;
    }
}
