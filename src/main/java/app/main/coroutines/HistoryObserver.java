/*
 * Keeps the main screen's recent-history section in step with an observed list. A null or empty
 * list hides both the label and the list view, and a non-empty one shows both and hands the list,
 * newest first, to the history adapter.
 */
package app.main.coroutines;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

import app.ui.main.adapters.HistoryAdapter;

import java.util.Collections;
import java.util.List;

public final class HistoryObserver implements Observer {
  private final MainActivity activity;
  
  public HistoryObserver(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onChanged(Object obj) {
    List list = (List) obj;
    if (list == null || list.isEmpty()) {
      ((TextView) activity.findViewById(R.id.tv_label_recent_history)).setVisibility(View.GONE);
      ((RecyclerView) activity.findViewById(R.id.rv_history_main)).setVisibility(View.GONE);
    } else {
      ((TextView) activity.findViewById(R.id.tv_label_recent_history)).setVisibility(View.VISIBLE);
      ((RecyclerView) activity.findViewById(R.id.rv_history_main)).setVisibility(View.VISIBLE);
      // Newest entries first
      Collections.reverse(list);
      // The reverse happened in place, so the adapter receives the same list object that was
      // emitted, now reordered; if the adapter is null, the views are shown but left unfilled.
      HistoryAdapter adapter = activity.historyAdapter;
      if (adapter != null) {
        adapter.items = list;
        adapter.notifyDataSetChanged();
      }
    }
  }
}
