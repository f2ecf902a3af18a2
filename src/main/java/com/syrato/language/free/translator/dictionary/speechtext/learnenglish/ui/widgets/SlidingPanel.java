package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A panel that follows the finger upwards. Released past a third of its height it opens (its
 * content leaves at the top) and tells its listener; released earlier it falls back. Taps still
 * reach the views inside it.
 */
public class SlidingPanel extends FrameLayout {

    public interface OnPanelOpenListener {
        void onPanelOpened();
    }

    private OnPanelOpenListener onPanelOpenListener;
    private final int touchSlop;
    private float downY;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPanelOpenListener(OnPanelOpenListener listener) {
        onPanelOpenListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        // Only an upward drag is taken from the children.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && downY - event.getY() > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dragged = Math.max(0f, downY - event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                slideContent(dragged);
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged > getHeight() / 3f) {
                    slideContent(getHeight());
                    if (onPanelOpenListener != null) {
                        onPanelOpenListener.onPanelOpened();
                    }
                } else {
                    slideContent(0f);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                slideContent(0f);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void slideContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(-offset);
        }
    }
}
