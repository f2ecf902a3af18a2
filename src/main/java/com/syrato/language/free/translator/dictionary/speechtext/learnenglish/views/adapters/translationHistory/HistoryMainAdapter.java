/*
 * Shows translation history rows and keeps a multi-select mode. Each row's selection lives in its
 * TranslationHistory's selected flag, and a checkbox appears only on selected rows. Taps and long
 * presses go to HistoryItemClickListener with the position, and for taps the row's words,
 * languages and codes. setChecked toggles one flag and ends selection mode once nothing is
 * selected. Each change of mode through setSelection notifies historyInterface when one is set,
 * then redraws all rows.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.adapters.translationHistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces.HistoryItemClickListener;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces.SelectHistoryInterface;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.entity.TranslationHistory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HistoryMainAdapter extends RecyclerView.Adapter {

    List<TranslationHistory> translationHistories = new ArrayList<>();
    SelectHistoryInterface historyInterface;

    /**
     * Changed only through setSelection, which also reports the new value to historyInterface.
     */
    private boolean selection;

    /**
     * Captured from the parent each time a view holder is created.
     */
    Context context;

    /**
     * Both tap kinds call this without a null check, so it must be set before rows can be tapped.
     */
    HistoryItemClickListener historyItemClickListener;

    public boolean isSelection() {
        return selection;
    }

    @Override
    public int getItemCount() {
        if (translationHistories != null) {
            return translationHistories.size();
        }
        return 0;
    }

    /**
     * Stops at the first selected item. Needs non-null data, unlike getItemCount.
     */
    public boolean isAnyItemSelected() {
        for (TranslationHistory s : getData()) {
            if (s.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public boolean onLongClickItem(int position, View item) {

        historyItemClickListener.onLongClick(position);

        // Returning true consumes the long press, so the row's plain click listener does not also
        // fire for it.
        return true;
    }

    public void onItemClick(int clickedPosition, String inputWord, String translatedWord, String sourceLan, String targetLan, String srcCode, String trCode, View view) {

        historyItemClickListener.onSingleClick(clickedPosition, inputWord, translatedWord, sourceLan, targetLan, srcCode, trCode);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryMainItemHolder historyMainItemHolder = (HistoryMainItemHolder) holder;
        onBindViewHolder(historyMainItemHolder, position);
    }

    public void onBindViewHolder(HistoryMainItemHolder holder, final int position) {

        holder.tvInput.setText(translationHistories.get(position).getInputWord());
        holder.tvOutput.setText(translationHistories.get(position).getTranslatedWord());

        // These values are copied at bind time, so a tap reports the row as it was last bound.
        final String inputWord = translationHistories.get(position).getInputWord();
        final String translatedWord = translationHistories.get(position).getTranslatedWord();
        final String sourceLan = translationHistories.get(position).getSrcLang();
        final String targetLan = translationHistories.get(position).getTargetLang();
        final String srcCode = translationHistories.get(position).getSrcCode();
        final String trCode = translationHistories.get(position).getTrCode();

        // The position is captured per bind; setChecked and setSelection rebind rows, keeping it
        // current.
        holder.item.setOnLongClickListener(view -> {
            return onLongClickItem(position, view);
        });

        holder.item.setOnClickListener(v -> onItemClick(position, inputWord, translatedWord, sourceLan, targetLan, srcCode, trCode, v));

        // The box takes no taps of its own, so its state changes only through the selected flag
        // and a rebind.
        holder.checkBox.setClickable(false);
        holder.checkBox.setChecked((translationHistories.get(position).isSelected()));
        // GONE hides unselected boxes without leaving space, so only selected rows show a
        // checkbox.
        holder.checkBox.setVisibility(translationHistories.get(position).isSelected() ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.li_history_main, parent, false);
        this.context = parent.getContext();
        return new HistoryMainItemHolder(view);
    }

    public void setHistoryItemClickListener(HistoryItemClickListener historyItemClickListener) {
        this.historyItemClickListener = historyItemClickListener;
    }

    public class HistoryMainItemHolder extends RecyclerView.ViewHolder {

        TextView tvInput, tvOutput;

        RelativeLayout item;
        CheckBox checkBox;

        public HistoryMainItemHolder(@NonNull View itemView) {
            super(itemView);
            tvInput = itemView.findViewById(R.id.tv_word_history);
            tvOutput = itemView.findViewById(R.id.tv_translation_history);
            item = itemView.findViewById(R.id.root_layout_history);
            checkBox = itemView.findViewById(R.id.checkbox_history_main);

        }
    }

    public void setHistoryData(List<TranslationHistory> data) {
        this.translationHistories = data;
        notifyDataSetChanged();
    }

    public void setHistoryInterface(SelectHistoryInterface historyInterface) {
        this.historyInterface = historyInterface;
    }

    /**
     * Toggles the flag. Example: unchecking the only selected item leaves none selected, so
     * selection mode ends with a full redraw; otherwise only this row redraws. It never sets
     * selection to true, so entering the mode needs setSelection(true) or setCheckedAll(true).
     */
    public void setChecked(int position) {
        getData().get(position).setSelected(!getData().get(position).isSelected());
        if (!isAnyItemSelected()) {
            setSelection(false);
        } else {
            notifyItemChanged(position);
        }
    }

    /**
     * Returns a new list, empty when data is null or empty, holding the same item objects as the
     * adapter.
     */
    public ArrayList<TranslationHistory> getAllSelectedItems() {
        ArrayList<TranslationHistory> selectedList = new ArrayList<>();
        if (getData() != null) {
            if (!getData().isEmpty()) {
                for (TranslationHistory s : getData()) {
                    if (s.isSelected()) {
                        selectedList.add(s);
                    }
                }
            }
        }
        return selectedList;
    }

    /**
     * Calling this with false has the same effect as clearSelection.
     */
    public void setCheckedAll(boolean b) {
        for (TranslationHistory s : getData()) {
            s.setSelected(b);
        }
        setSelection(b);
    }

    public void setSelection(boolean selection) {
        // It notifies and redraws on every call, even when the value does not change.
        this.selection = selection;
        if (historyInterface != null)
            historyInterface.onSelectionChange(selection);
        notifyDataSetChanged();
    }

    public List<TranslationHistory> getData() {
        return translationHistories;
    }

    public void clearSelection() {
        // Clears every flag first, so setSelection then does a single redraw for all rows.
        Iterator<TranslationHistory> selectedImages = getData().iterator();
        while (selectedImages.hasNext()) {
            TranslationHistory item = selectedImages.next();
            item.setSelected(false);
        }
        setSelection(false);
    }
}
