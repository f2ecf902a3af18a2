/*
 * CountDownTimer started by PausableCountDownTimer.resume. Each tick writes the remaining time
 * back into the owner, whose activity it reaches through a cast to
 * app.splash.SplashCountDownTimer. If that activity has an ad pending, the tick pauses the splash
 * timer and shows the interstitial; otherwise it sets timerPaused. When the timer finishes, it
 * passes the activity to AppUtils.onSplashTimerFinished.
 */
package app.util;

import android.os.CountDownTimer;

/**
 * Helper class for SplashActivity countdown timer
 */
public class SplashCountDownTimer extends CountDownTimer {

    public final PausableCountDownTimer owner;

    public SplashCountDownTimer(PausableCountDownTimer owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Written first, so a later pause and resume restarts from this tick's remaining time.
        owner.millisInFuture = millisUntilFinished;
        // The cast throws ClassCastException if the owner is any other PausableCountDownTimer
        // subclass.
        if (((app.splash.SplashCountDownTimer) owner).activity.resumeAdPending)
        {
            if (((app.splash.SplashCountDownTimer) owner).activity.splashTimer != null)
            {
                ((app.splash.SplashCountDownTimer) owner).activity.splashTimer.pause();
            }
            ((app.splash.SplashCountDownTimer) owner).activity.timerPaused = false;

            ((app.splash.SplashCountDownTimer) owner).activity.showInterstitial();
        }
        else
        {
            ((app.splash.SplashCountDownTimer) owner).activity.timerPaused = true;
        }
    }

    @Override
    public void onFinish() {
        AppUtils.onSplashTimerFinished(((app.splash.SplashCountDownTimer)owner).activity);
    }

}
