/*
 * Rating bar that swaps its styled indeterminate and progress drawables for tiled versions made by
 * a helper, and widens itself to fit one tile per star. The constructor reads both drawables from
 * the style attributes, tiles them, and then recycles the attributes. onMeasure then uses the
 * helper's sampleTile, when it is set, to size the width.
 */
package com.hm.admanagerx.yandex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

import unnamed.ProgressDrawableHelper;
import unnamed.StyledAttributes;
import unnamed.ThemeValidator;

import yads.vm2;

public final class YandexRatingView extends RatingBar implements vm2 {
    public final ProgressDrawableHelper drawableHelper;

    public YandexRatingView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ratingBarStyle);
        context.getClass();
        ThemeValidator.validate(getContext(), this);
        this.drawableHelper = new ProgressDrawableHelper(this);
        StyledAttributes styledAttributes = StyledAttributes.obtain(getContext(), attrs, ProgressDrawableHelper.ATTRS, R.attr.ratingBarStyle);
        // Index 0 of the helper's attribute set is read as the indeterminate drawable, and index 1
        // below as the progress drawable; either may be absent, and then the bar keeps its
        // default.
        Drawable indeterminateDrawable = styledAttributes.getDrawableIfKnown(0);
        if (indeterminateDrawable != null) {
            // An animation is rebuilt frame by frame so that each frame is tiled while the
            // original frame durations and one-shot flag are kept.
            if (indeterminateDrawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) indeterminateDrawable;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                for (int i = 0; i < numberOfFrames; i++) {
                    Drawable frame = this.drawableHelper.tileify(animationDrawable.getFrame(i), true);
                    // 10000 is the highest Drawable level, so each frame and the rebuilt animation
                    // are drawn in full.
                    frame.setLevel(10000);
                    animationDrawable2.addFrame(frame, animationDrawable.getDuration(i));
                }
                animationDrawable2.setLevel(10000);
                indeterminateDrawable = animationDrawable2;
            }
            setIndeterminateDrawable(indeterminateDrawable);
        }
        Drawable progressDrawable = styledAttributes.getDrawableIfKnown(1);
        if (progressDrawable != null) {
            setProgressDrawable(this.drawableHelper.tileify(progressDrawable, false));
        }
        // Recycled only after both reads, since styled attributes must not be read once recycled.
        styledAttributes.recycle();
    }

    @Override // android.widget.ProgressBar
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measures first, and its measured height is kept unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cast needs sampleTile to hold a Bitmap or null; with null, the parent's measurement
        // stands.
        Bitmap bitmap = (Bitmap) this.drawableHelper.sampleTile;
        if (bitmap != null) {
            // The width asks for the tile width times the star count, limited by the spec: a 24 px
            // tile with 5 stars asks for 120 px, and an AT_MOST 100 spec gives 100 with the
            // too-small state bit set.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
