// Stand-in for the office reader's document views (com.ahmadullahpk.alldocumentreader, not served): the
// base of Word and Presentation here. It shows the document's text in a scrolling TextView, marks what
// find finds, and takes ink while the callout manager's drawing mode is on (1 draws, 2 erases).
package com.ahmadullahpk.alldocumentreader.xs.system;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ReaderView extends ScrollView implements IFind {
    /** A document's text and its page (or slide) count. */
    public static final class Content {
        public final String text;
        public final int count;

        public Content(String text, int count) {
            this.text = text;
            this.count = count;
        }
    }

    private final TextView text;
    private final SysKit.CalloutManager callout;
    private final List<Path> strokes = new ArrayList<>();
    private final Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path stroke;

    protected ReaderView(Context context, SysKit.CalloutManager callout, Content content) {
        super(context);
        this.callout = callout;
        float dp = context.getResources().getDisplayMetrics().density;
        text = new TextView(context);
        text.setText(content.text, TextView.BufferType.SPANNABLE);
        text.setTextColor(Color.BLACK);
        text.setPadding((int) (16 * dp), (int) (16 * dp), (int) (16 * dp), (int) (16 * dp));
        addView(text, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ink.setColor(Color.RED);
        ink.setStyle(Paint.Style.STROKE);
        ink.setStrokeWidth(3 * dp);
    }

    @Override
    public boolean find(String query) {
        Spannable shown = (Spannable) text.getText();
        for (BackgroundColorSpan old : shown.getSpans(0, shown.length(), BackgroundColorSpan.class)) shown.removeSpan(old);
        String all = shown.toString();
        int at = -1;
        for (int i = 0; at < 0 && !query.isEmpty() && i + query.length() <= all.length(); i++) {
            if (all.regionMatches(true, i, query, 0, query.length())) at = i;
        }
        if (at < 0) return false;
        shown.setSpan(new BackgroundColorSpan(0xFFFFEB3B), at, at + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        final int found = at;
        post(() -> {
            Layout layout = text.getLayout();
            if (layout != null) smoothScrollTo(0, layout.getLineTop(layout.getLineForOffset(found)));
        });
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return callout.getDrawingMode() != SysKit.CalloutManager.DRAWMODE_NODRAW || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int mode = callout.getDrawingMode();
        if (mode == SysKit.CalloutManager.DRAWMODE_NODRAW) return super.onTouchEvent(e);
        float x = e.getX() + getScrollX(), y = e.getY() + getScrollY();
        if (mode == SysKit.CalloutManager.DRAWMODE_CALLOUTDRAW) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                stroke = new Path();
                stroke.moveTo(x, y);
                strokes.add(stroke);
            } else if (stroke != null) {
                stroke.lineTo(x, y);
            }
        } else {
            RectF bounds = new RectF();
            float reach = ink.getStrokeWidth() * 4;
            strokes.removeIf(p -> {
                p.computeBounds(bounds, true);
                bounds.inset(-reach, -reach);
                return bounds.contains(x, y);
            });
        }
        invalidate();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Path p : strokes) canvas.drawPath(p, ink);
    }
}
