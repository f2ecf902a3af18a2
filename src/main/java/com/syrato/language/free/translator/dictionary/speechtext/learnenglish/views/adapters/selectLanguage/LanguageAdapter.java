/*
 * Shows a language list split into sections, where header entries and language entries share one
 * LanguageModel list. getItemViewType picks the row kind for each position, and onCreateViewHolder
 * inflates a header layout or a language layout for that kind. onBindViewHolder casts the holder
 * back to match, so these three methods must keep using the same type values. The fast scroller
 * asks getTextToShowInBubble for a letter to show while the user drags.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.adapters.selectLanguage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.adapters.selectLanguage.itemHolder.LanguageItemHolder;
import com.viethoa.RecyclerViewFastScroller;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {
    /**
     * These view-type keys are shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    private static int VIEW_HEADER = 0;
    private static int VIEW_DATA = 1;
    private String lang;
    List<LanguageModel> languageModelList = new ArrayList<>();

    public LanguageAdapter(String lang) {
        this.lang = lang;
    }

    @Override
    public int getItemCount() {
        if (languageModelList != null) {
            return languageModelList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // entries flagged with isB() are section headers
        if (languageModelList.get(position).isB()) {
            return VIEW_HEADER;
        } else {
            return VIEW_DATA;
        }
    }

    @Override
    public String getTextToShowInBubble(int i) {
        // Positions outside the list, or a null or empty name, give null; otherwise the first
        // character is returned, so "Spanish" shows "S".
        if (i >= 0 && i < languageModelList.size() &&
                languageModelList.get(i).getLanguageName() != null && languageModelList.get(i).getLanguageName().length() >= 1)
            return languageModelList.get(i).getLanguageName().substring(0, 1);
        return null;
    }

    public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerTitleTextview;

        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            headerTitleTextview = (TextView) itemView.findViewById(R.id.headerTitleTextview);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (VIEW_HEADER == getItemViewType(position)) {
            // A header holder is only created for the header view type, so this cast matches the
            // type just checked.
            SectionHeaderViewHolder viewHolder = (SectionHeaderViewHolder) holder;
            LanguageModel header = languageModelList.get(position);
            // Header rows show only the header text; language rows hand all their binding,
            // including click handling, to LanguageItemHolder.
            viewHolder.headerTitleTextview.setText(header.getHeader());
        } else {
            LanguageItemHolder languageItemHolder = (LanguageItemHolder) holder;
            LanguageModel languageModel = languageModelList.get(position);
            languageItemHolder.onBindData(languageModel);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_HEADER) {
            return new SectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_title, parent, false));
        } else {
            return new LanguageItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.li_language_selector, parent, false));
        }
    }

    public void setData(List<LanguageModel> languageModelList) {
        // Keeps the caller's list rather than a copy, so later changes to that list only appear
        // after another setData or notify call.
        this.languageModelList = languageModelList;
        notifyDataSetChanged();
    }
}
