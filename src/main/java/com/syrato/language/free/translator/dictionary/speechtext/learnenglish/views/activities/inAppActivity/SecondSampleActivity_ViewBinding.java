/*
 * Binds SecondSampleActivity to its layout: two RelativeLayouts go into layoutWeek and layoutYear,
 * and three views get debounced listeners that call onClickCancel, onClickOneYear and
 * onClickWeekTrial. Those three views are held here only so unbind can strip their listeners.
 * unbind also nulls the two activity fields and rejects a second call.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.inAppActivity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

public class SecondSampleActivity_ViewBinding implements Unbinder
{
    private SecondSampleActivity target;
    private View view7f0900f6;
    private View view7f0901d1;
    private View view7f0901d3;

    public SecondSampleActivity_ViewBinding(SecondSampleActivity activity)
    {
        // The search root is the window's decor view, so the content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    public SecondSampleActivity_ViewBinding(final SecondSampleActivity target, View source)
    {
        this.target = target;
        // Throws IllegalStateException naming the field if layout_week is missing or is not a
        // RelativeLayout.
        target.layoutWeek = Utils.findRequiredViewAsType(source, R.id.layout_week, "field 'layoutWeek'", RelativeLayout.class);
        target.layoutYear = Utils.findRequiredViewAsType(source, R.id.layout_year, "field 'layoutYear'", RelativeLayout.class);
        View cancelView = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClickCancel'");
        this.view7f0900f6 = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClickCancel();
            }
        });
        // The view with ID rl_one_month triggers onClickOneYear, and rl_seven_day_trial triggers
        // onClickWeekTrial; renaming either ID in the layout needs the matching change here.
        View oneYearView = Utils.findRequiredView(source, R.id.rl_one_month, "method 'onClickOneYear'");
        this.view7f0901d1 = oneYearView;
        // Debounced, so a rapid second tap is dropped and one burst of taps starts one subscribe
        // call.
        oneYearView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClickOneYear();
            }
        });
        View weekTrialView = Utils.findRequiredView(source, R.id.rl_seven_day_trial, "method 'onClickWeekTrial'");
        this.view7f0901d3 = weekTrialView;
        weekTrialView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClickWeekTrial();
            }
        });
    }

    public void unbind()
    {
        SecondSampleActivity target = this.target;
        // A null target means unbind already ran; throwing here avoids calling setOnClickListener
        // on nulled fields.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.layoutWeek = null;
        target.layoutYear = null;
        this.view7f0900f6.setOnClickListener(null);
        this.view7f0900f6 = null;
        this.view7f0901d1.setOnClickListener(null);
        this.view7f0901d1 = null;
        this.view7f0901d3.setOnClickListener(null);
        this.view7f0901d3 = null;
    }
}
