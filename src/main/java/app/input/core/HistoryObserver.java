/*
 * An androidx Observer that reacts to a new list of history entries by updating InputActivity's
 * recent-search section. A null or empty list hides both the history RecyclerView and its label.
 * Any other list shows both views, is reversed in place and is then handed to the activity's
 * historyAdapter, which redraws every row.
 */
package app.input.core;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.input.history.RecentSearchAdapter;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.input.InputActivity;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

public final class HistoryObserver implements Observer {

    public final InputActivity activity;

    public HistoryObserver(InputActivity inputActivity) {
        this.activity = inputActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        boolean isEmpty = false;
        InputActivity inputActivity = this.activity;
        Intrinsics.checkNotNullParameter(inputActivity, "this$0");
        // Null and empty lists take the same path, so a missing value hides the section and never
        // throws.
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        }
        // GONE: the hidden list and label take no layout space.
        if (isEmpty) {
            ((RecyclerView) inputActivity.findViewById(R.id.rv_history_input)).setVisibility(View.GONE);
            ((TextView) inputActivity.findViewById(R.id.tv_label_recent_searched)).setVisibility(View.GONE);
        } else {
            ((RecyclerView) inputActivity.findViewById(R.id.rv_history_input)).setVisibility(View.VISIBLE);
            ((TextView) inputActivity.findViewById(R.id.tv_label_recent_searched)).setVisibility(View.VISIBLE);
            // This reverses the delivered list object itself rather than a copy, so [a, b, c]
            // becomes [c, b, a] and the last entry appears first in the list.
            Collections.reverse(list);
            RecentSearchAdapter recentSearchAdapter = inputActivity.historyAdapter;
            // With no adapter yet, the views become visible but no rows are bound.
            if (recentSearchAdapter != null) {
                Intrinsics.checkNotNullExpressionValue(list, "it");
                Intrinsics.checkNotNullParameter(list, "data");
                // The adapter keeps this same list reference without copying it.
                recentSearchAdapter.items = list;
                // A full refresh is needed because each row's background and divider depend on the
                // total size as well as its position.
                recentSearchAdapter.notifyDataSetChanged();
            }
        }
    }
}
