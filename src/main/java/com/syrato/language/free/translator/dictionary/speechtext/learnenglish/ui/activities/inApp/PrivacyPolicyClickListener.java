/*
 * Click listener that opens the privacy-policy web page through AppUtils.openUrl, using the
 * InAppActivity it was built with as the context.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.inApp;

import android.view.View;

import app.util.AppUtils;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final InAppActivity activity;

    public PrivacyPolicyClickListener(InAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openUrl(activity, "https://policy.example/privacy-policy.html");
    }
}
