/*
 * Splash-screen timer built on PausableCountDownTimer. It passes the given duration and a fixed
 * second argument of 1000, and adds only the activity reference.
 */
package app.splash;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.SplashActivity;

import app.util.PausableCountDownTimer;

public final class SplashCountDownTimer extends PausableCountDownTimer {
    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity splashActivity, long durMillis) {
        super(durMillis, 1000);
        this.activity = splashActivity;
    }
}
