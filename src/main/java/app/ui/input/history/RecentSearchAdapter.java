/*
 * A RecyclerView adapter that shows recent searches as rows holding the input word and the
 * translated word. Callers replace the items list directly and then request a refresh. Each bind
 * picks the row's background and divider from its position and the list size, so the rows form one
 * grouped card, and gives the row a listener that carries its entry.
 */
package app.ui.input.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RecentSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starting with an empty list makes getItemCount return 0 before any data arrives. The field
     * is public and gets replaced wholesale by callers.
     */
    public List<? extends TranslationHistory> items = new ArrayList();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The cast holds because onCreateViewHolder only ever creates HistoryViewHolder instances.
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
        TranslationHistory translationHistory = this.items.get(i);
        Intrinsics.checkNotNullParameter(translationHistory, "model");
        historyViewHolder.inputWordView.setText(translationHistory.getInputWord());
        historyViewHolder.translatedWordView.setText(translationHistory.getTranslatedWord());
        Intrinsics.checkNotNullExpressionValue(translationHistory.getInputWord(), "model.inputWord");
        // The divider is set in both directions because recycled holders keep their earlier
        // visibility. For example, with 3 items, positions 0 and 1 show a divider and position 2
        // hides it.
        if (i == this.items.size() - 1) {
            historyViewHolder.dividerView.setVisibility(View.GONE);
        } else {
            historyViewHolder.dividerView.setVisibility(View.VISIBLE);
        }
        // With 1 item, position 0 gets the single background. With 3 items, position 0 gets top, 1
        // gets middle and 2 gets bottom. Every position in a non-empty list matches exactly one
        // branch.
        if (i == 0 && this.items.size() == 1) {
            historyViewHolder.rootLayout.setBackgroundResource(R.drawable.bg_favorite_single);
        } else if (i == 0 && this.items.size() > 1) {
            historyViewHolder.rootLayout.setBackgroundResource(R.drawable.bg_favorite_top_cornored);
        } else if (i == this.items.size() - 1 && this.items.size() > 1) {
            historyViewHolder.rootLayout.setBackgroundResource(R.drawable.bg_favorite_bottom_cornored);
        } else if (i > 0 && this.items.size() > 1 && i != this.items.size() - 1) {
            historyViewHolder.rootLayout.setBackgroundResource(R.drawable.bg_favorite_middle);
        }
        // A new listener is set on each bind, so a recycled row always reports the entry it
        // currently shows.
        historyViewHolder.itemView.setOnClickListener(new HistoryClickListener(translationHistory));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout parameters resolve.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.li_recently_searched, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n            .inflate(R.layout.li_recently_searched, parent, false)");
        return new HistoryViewHolder(inflate);
    }

    /**
     * The holder is an inner class, so it keeps a reference to its adapter. It looks up its child
     * views once, which saves a findViewById call on every bind.
     */
    public final class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView inputWordView;
        public TextView translatedWordView;
        public View dividerView;
        public ConstraintLayout rootLayout;

        public HistoryViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(RecentSearchAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.inputWordView = (TextView) view.findViewById(R.id.tv_history_input_word);
            this.translatedWordView = (TextView) view.findViewById(R.id.tv_history_translated_word);
            this.dividerView = view.findViewById(R.id.view_line_history);
            this.rootLayout = (ConstraintLayout) view.findViewById(R.id.root_searched);
        }
    }
}
