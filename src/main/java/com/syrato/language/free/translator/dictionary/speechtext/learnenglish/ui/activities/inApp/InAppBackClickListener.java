/*
 * Click handler bound to an InAppActivity: a tap finishes that activity, with no purchase state
 * checked or changed.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.inApp;

import android.view.View;

/**
 * "Not now": closes the purchase screen.
 */
public final class InAppBackClickListener implements View.OnClickListener {
    public final InAppActivity activity;

    public InAppBackClickListener(InAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
