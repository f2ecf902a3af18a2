/*
 * Shows a list of Suggestion words in a RecyclerView and reports the tapped word to a
 * SuggestionSelectListener. setSuggestions replaces the whole list and clearList empties it, each
 * followed by a full data refresh. Each row binds the word text and a click handler on its root
 * layout.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.adapters.suggestoinAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces.SuggestionSelectListener;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.Suggestion;

import java.util.ArrayList;
import java.util.List;

public class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionsAdapter.SuggestionsItemHolder> {

    /**
     * Starts as an empty list so counts and binds work before any suggestions arrive.
     * setSuggestions can later swap it for the caller's own list or null.
     */
    List<Suggestion> mList = new ArrayList<>();
    SuggestionSelectListener selectListener;

    /**
     * Clears the held list in place, which also empties a list the caller passed to
     * setSuggestions, since that list is stored by reference.
     */
    public void clearList(){
        if(mList!=null)
            mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Guards against a null list stored by setSuggestions, reporting zero rows instead of
        // failing.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(SuggestionsItemHolder holder, int position) {
        Suggestion suggestion = mList.get(position);
        holder.tvSuggestion.setText(suggestion.getWord());
        // The click handler captures this row's suggestion and forwards its word. selectListener
        // must be set before a row is tapped.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectListener.onSuggestionSelected(suggestion.getWord());
            }
        });
    }

    @Override
    public SuggestionsItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_suggestions, parent, false);
        return new SuggestionsItemHolder(view);
    }

    public void setSuggestListener(SuggestionSelectListener selectListener) {
        this.selectListener = selectListener;
    }


    public void setSuggestions(List<Suggestion> mList) {
        // Keeps the given reference rather than a copy, so later outside changes to that list show
        // up after the next refresh.
        this.mList = mList;
        notifyDataSetChanged();
    }


    public class SuggestionsItemHolder extends RecyclerView.ViewHolder {

        TextView tvSuggestion;
        RelativeLayout rootLayout;

        public SuggestionsItemHolder(View itemView) {
            super(itemView);
            tvSuggestion = itemView.findViewById(R.id.tv_suggestion);
            rootLayout = itemView.findViewById(R.id.root_suggestion);
        }
    }
}
