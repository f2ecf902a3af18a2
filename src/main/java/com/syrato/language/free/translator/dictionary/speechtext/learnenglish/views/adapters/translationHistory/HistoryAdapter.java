/*
 * Lists saved translations as rows of input and translated text. A row tap hands that row's input
 * word, translation, source language and target language to SelectHistoryInterface. setHistoryData
 * replaces the whole list and redraws every row. The interface must be set before any row is
 * tapped, because the click path calls it without a null check.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.adapters.translationHistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces.SelectHistoryInterface;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.entity.TranslationHistory;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryItemHolderInput> {

    /**
     * Starts empty, and setHistoryData may later make it null; getItemCount reports zero for null.
     */
    List<TranslationHistory> translationHistories = new ArrayList<>();
    SelectHistoryInterface historyInterface;

    @Override
    public int getItemCount() {
        if (translationHistories != null) {
            return translationHistories.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(HistoryItemHolderInput holder, final int position) {

        // The row's object is captured here and its getters run only at tap time, so a tap reports
        // the object's fields as they are then.
        final TranslationHistory history = translationHistories.get(position);

        holder.tvInput.setText(history.getInputWord());
        holder.tvOutput.setText(history.getTranslatedWord());

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                historyInterface.onSelectHistory(
                        history.getInputWord(),
                        history.getTranslatedWord(),
                        history.getSrcLang(),
                        history.getTargetLang()
                );
            }
        });

    }

    @NonNull
    @Override
    public HistoryItemHolderInput onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false, since RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.li_translation_history, parent, false);

        return new HistoryItemHolderInput(view);
    }

    public class HistoryItemHolderInput extends RecyclerView.ViewHolder {

        TextView tvInput, tvOutput;
        RelativeLayout item;

        public HistoryItemHolderInput(@NonNull View itemView) {
            super(itemView);
            tvInput = itemView.findViewById(R.id.tv_trans_input);
            tvOutput = itemView.findViewById(R.id.tv_trans_output);
            item = itemView.findViewById(R.id.item_view_history);
        }
    }

    public void setHistoryData(List<TranslationHistory> data) {
        // The caller's list is kept by reference, so the caller's later edits appear only after
        // another notify call.
        this.translationHistories = data;
        notifyDataSetChanged();
    }

    public void setHistoryInterface(SelectHistoryInterface historyInterface) {
        this.historyInterface = historyInterface;
    }
}
