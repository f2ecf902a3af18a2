/*
 * Connects FirstSampleActivity's close and start-free-trial views to onClickCross and
 * onClickFreeTrial with debounced listeners. No view is stored on the activity; the views are held
 * here only so unbind can detach them.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.inAppActivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

public class FirstSampleActivity_ViewBinding implements Unbinder
{
    private FirstSampleActivity target;
    private View view7f0900f6;
    private View view7f09029d;

    public FirstSampleActivity_ViewBinding(FirstSampleActivity activity)
    {
        // Searches the whole window, so setContentView must come before this.
        this(activity, activity.getWindow().getDecorView());
    }

    public FirstSampleActivity_ViewBinding(final FirstSampleActivity target, View source)
    {
        this.target = target;
        // The description names only a method because no activity field receives this view; a
        // missing iv_cancel throws IllegalStateException here.
        View cancelView = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClickCross'");
        this.view7f0900f6 = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClickCross();
            }
        });
        View freeTrialView = Utils.findRequiredView(source, R.id.tv_start_free_trial, "method 'onClickFreeTrial'");
        this.view7f09029d = freeTrialView;
        freeTrialView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClickFreeTrial();
            }
        });
    }

    public void unbind()
    {
        // A second unbind throws here instead of dereferencing the already nulled view fields.
        if (this.target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        this.view7f0900f6.setOnClickListener(null);
        this.view7f0900f6 = null;
        this.view7f09029d.setOnClickListener(null);
        this.view7f09029d = null;
    }
}
