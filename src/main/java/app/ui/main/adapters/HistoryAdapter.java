/*
 * A RecyclerView adapter that lists translation history entries. Each row shows the input word,
 * its translation, a star for the favorite state and a divider. Taps are not handled here: each
 * bind attaches a FavoriteClickListener and a HistoryItemClickListener, which forward the entry to
 * the static functions in TranslationCallbacks, so whatever sets those functions decides the
 * outcome. The list is a public field with no setter, so code that replaces it must also notify
 * the adapter.
 */
package app.ui.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so no rows show until a list is assigned; getItemCount reads its size on each
     * call.
     */
    public List<? extends TranslationHistory> items = new ArrayList();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder only creates HistoryViewHolder instances.
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        TranslationHistory translationHistory = this.items.get(position);
        Intrinsics.checkNotNullParameter(translationHistory, "model");
        historyViewHolder.inputWordView.setText(translationHistory.getInputWord());
        historyViewHolder.translatedWordView.setText(translationHistory.getTranslatedWord());
        String inputWord = translationHistory.getInputWord();
        Intrinsics.checkNotNullExpressionValue(inputWord, "model.inputWord");
        // The star's listener gets the opposite of the current state: a favorite row gets false,
        // so a tap asks to unmark it, and a non-favorite row gets true.
        boolean newFavoriteState = !translationHistory.isFavorite();
        if (translationHistory.isFavorite()) {
            historyViewHolder.favoriteIcon.setImageResource(R.drawable.ic_star_history_fill);
        } else {
            historyViewHolder.favoriteIcon.setImageResource(R.drawable.ic_star_history_unfil);
        }
        // Each bind attaches a new listener, so a recycled row never keeps the previous entry.
        historyViewHolder.favoriteIcon.setOnClickListener(new FavoriteClickListener(translationHistory, newFavoriteState));
        // No divider below the last row.
        if (position == this.items.size() - 1) {
            historyViewHolder.divider.setVisibility(View.GONE);
        } else {
            historyViewHolder.divider.setVisibility(View.VISIBLE);
        }
        historyViewHolder.itemView.setOnClickListener(new HistoryItemClickListener(translationHistory));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_history_main, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context)\n            .inflate(R.layout.li_history_main, parent, false)");
        return new HistoryViewHolder(itemView);
    }

    /**
     * Looks up the four row views once per inflated layout, so binds reuse them instead of
     * searching the view tree again.
     */
    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView favoriteIcon;
        public TextView inputWordView;
        public View divider;
        public TextView translatedWordView;

        public HistoryViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(HistoryAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.inputWordView = (TextView) view.findViewById(R.id.tv_history_input_word);
            this.translatedWordView = (TextView) view.findViewById(R.id.tv_history_translated_word);
            this.favoriteIcon = (ImageView) view.findViewById(R.id.iv_star_favorite);
            this.divider = view.findViewById(R.id.view_line_history);
        }
    }
}
