/*
 * Click listener that opens the terms-of-service web page through AppUtils.openUrl, using the
 * InAppActivity given at construction as context.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.inApp;

import android.view.View;

import app.util.AppUtils;

public final class TermsClickListener implements View.OnClickListener {
    public final InAppActivity activity;

    public TermsClickListener(InAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openUrl(activity, "https://policy.example/terms-of-service.html");
    }
}
