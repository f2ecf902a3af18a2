/*
 * Feeds each favorites list from LiveData into FavoriteActivity's adapter in reverse order. It
 * reads the adapter from the activity at each change, so it works with whatever adapter is
 * current.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.favorites;

import androidx.lifecycle.Observer;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;

import app.favorites.adapter.FavoriteAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FavoriteListObserver implements Observer<List<TranslationHistory>> {
    public final FavoriteActivity activity;

    public FavoriteListObserver(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<TranslationHistory> favorites) {
        FavoriteAdapter adapter = activity.favoriteAdapter;
        // An update that arrives before the adapter exists, or with a null list, is dropped rather
        // than queued.
        if (adapter != null && favorites != null) {
            // The list is copied so reversing it does not reorder the list the LiveData holds; for
            // example, [a, b, c] is shown as [c, b, a].
            List<TranslationHistory> items = new ArrayList<>(favorites);
            // Newest first: the rows come in the order they were saved.
            Collections.reverse(items);
            adapter.setItems(items);
        }
    }
}
