/*
 * Back button handler for FavoriteActivity: a tap finishes the activity it was built with, and
 * nothing else is checked or changed.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.favorites;

import android.view.View;

public final class FavoriteBackClickListener implements View.OnClickListener {
    public final FavoriteActivity activity;

    public FavoriteBackClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
