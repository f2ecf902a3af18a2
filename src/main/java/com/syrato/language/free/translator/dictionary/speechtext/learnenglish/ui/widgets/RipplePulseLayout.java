/*
 * RelativeLayout that paints one expanding, fading circle behind its children, repeating every 1.5
 * seconds once startRippleAnimation has run. onDraw derives the phase from wall-clock time and
 * schedules its own next redraw, so no animator object is involved.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A layout that draws a ring pulsing out from its centre behind its children, as a mic that listens.
 */
public class RipplePulseLayout extends RelativeLayout {
    private static final long PULSE_MILLIS = 1500L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A value of -1 means not started; onDraw draws nothing until startRippleAnimation stores the
     * current time.
     */
    private long startTime = -1;

    public RipplePulseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(30, 99, 214));
        // A ViewGroup skips onDraw by default; without this call the ring would never be painted.
        setWillNotDraw(false);
    }

    public void startRippleAnimation() {
        startTime = System.currentTimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (startTime < 0) {
            return;
        }
        // The phase is the fraction of the current 1500 ms cycle. At 750 ms it is 0.5, so alpha is
        // 60 and the radius is half of half the shorter side.
        float phase = ((System.currentTimeMillis() - startTime) % PULSE_MILLIS) / (float) PULSE_MILLIS;
        paint.setAlpha((int) (120 * (1 - phase)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f * phase, paint);
        postInvalidateDelayed(50);
    }
}
