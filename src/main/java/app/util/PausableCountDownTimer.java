/*
 * Wraps an Android CountDownTimer so it can be paused and resumed. pause cancels the running
 * timer, and resume starts a new one for the remaining millisInFuture, which
 * SplashCountDownTimer.onTick updates on every tick. The object starts paused, so resume also acts
 * as start, and calling pause before that throws.
 */
package app.util;

import android.os.CountDownTimer;

/**
 * Custom CountDownTimer that can be paused and resumed
 */
public abstract class PausableCountDownTimer {

    public final long countDownInterval;
    public long millisInFuture;
    public CountDownTimer countDownTimer = null;
    public boolean isPaused = true;

    public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
        this.countDownInterval = countDownInterval;
        this.millisInFuture = millisInFuture;
    }

    public void pause() {
        if (isPaused) {
            throw new IllegalStateException(
                    "CountDownTimerPausable is already in pause state, start counter before pausing it.");
        }
        countDownTimer.cancel();
        isPaused = true;
    }

    public final synchronized PausableCountDownTimer resume() {
        if (isPaused) {

            // Counts down only the time left at the last tick. For example, a pause after a tick
            // that reported 2500 of 5000 ms makes the next resume run for 2500 ms.
            countDownTimer = new SplashCountDownTimer(PausableCountDownTimer.this, millisInFuture, countDownInterval);
                countDownTimer.start();

            isPaused = false;

        }
        return this;
    }

}
