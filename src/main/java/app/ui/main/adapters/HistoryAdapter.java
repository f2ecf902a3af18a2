package app.ui.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;

import g.m.b.d_2;

import java.util.ArrayList;
import java.util.List;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<? extends TranslationHistory> items = new ArrayList();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        d_2.e(holder, "holder");
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        TranslationHistory translationHistory = this.items.get(position);
        d_2.e(translationHistory, "model");
        historyViewHolder.inputWordView.setText(translationHistory.getInputWord());
        historyViewHolder.translatedWordView.setText(translationHistory.getTranslatedWord());
        String inputWord = translationHistory.getInputWord();
        d_2.d(inputWord, "model.inputWord");
        boolean newFavoriteState = !translationHistory.isFavorite();
        if (translationHistory.isFavorite()) {
            historyViewHolder.favoriteIcon.setImageResource(R.drawable.ic_star_history_fill);
        } else {
            historyViewHolder.favoriteIcon.setImageResource(R.drawable.ic_star_history_unfil);
        }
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
        d_2.e(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_history_main, parent, false);
        d_2.d(itemView, "from(parent.context)\n            .inflate(R.layout.li_history_main, parent, false)");
        return new HistoryViewHolder(itemView);
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView favoriteIcon;
        public TextView inputWordView;
        public View divider;
        public TextView translatedWordView;

        public HistoryViewHolder(View view) {
            super(view);
            d_2.e(HistoryAdapter.this, "this$0");
            d_2.e(view, "itemView");
            this.inputWordView = (TextView) view.findViewById(R.id.tv_history_input_word);
            this.translatedWordView = (TextView) view.findViewById(R.id.tv_history_translated_word);
            this.favoriteIcon = (ImageView) view.findViewById(R.id.iv_star_favorite);
            this.divider = view.findViewById(R.id.view_line_history);
        }
    }
}
