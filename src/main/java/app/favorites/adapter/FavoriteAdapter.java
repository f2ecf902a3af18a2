/*
 * Lists TranslationHistory rows from li_favorite, each showing the input word and its translation.
 * setItems puts the caller's list in place and redraws every row. Each bind attaches a new click
 * listener that looks up TranslationCallbacks.itemClickHandler at click time, so the handler can
 * be set or cleared after the rows are bound.
 */
package app.favorites.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;

import app.util.TranslationCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite words; a tap hands the row to TranslationCallbacks.itemClickHandler.
 */
public final class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before the first setItems. setItems stores the given list
     * itself, so later changes the caller makes to it show only after another notify.
     */
    public List<TranslationHistory> items = new ArrayList<>();

    public void setItems(List<TranslationHistory> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoriteViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.li_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        TranslationHistory history = items.get(position);
        holder.inputWordView.setText(history.getInputWord());
        holder.translatedWordView.setText(history.getTranslatedWord());
        // The lambda captures this row's history, so a tap hands over the item bound at that time.
        // A null handler makes the tap do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (TranslationCallbacks.itemClickHandler != null) {
                TranslationCallbacks.itemClickHandler.invoke(history);
            }
        });
    }

    public static final class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public final TextView inputWordView;
        public final TextView translatedWordView;

        public FavoriteViewHolder(View view) {
            super(view);
            inputWordView = view.findViewById(R.id.tv_favorite_input_word);
            translatedWordView = view.findViewById(R.id.tv_favorite_translated_word);
        }
    }
}
