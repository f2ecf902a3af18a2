/*
 * Shows one page of language rows from li_language_selection, marking the stored language with a
 * highlighted background and white text. setLanguages turns the stored position into a language
 * name, and binding compares names, so the shown rows can be any subset or order. Each bind
 * installs a LanguageItemClickListener with the row's language and position.
 */
package app.ui.languageselection.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one language page; the language stored for that side is marked.
 */
public final class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.LanguageViewHolder> {
    public List<LanguageModel> languages = new ArrayList<>();
    /**
     * The name of the marked language. It is null when the stored position is out of range, for
     * example -1 when nothing is stored, and then no row is marked.
     */
    public String selectedName;

    /**
     * selectedPosition indexes the full language list, so the mark follows the language into a
     * filtered list.
     */
    public void setLanguages(List<LanguageModel> languages, int selectedPosition) {
        this.languages = languages;
        // Builds a new full list on each call. For example, position 19 takes that entry's name,
        // which is then matched against the names in languages.
        List<LanguageModel> all = AppUtils.getLanguageList();
        selectedName = selectedPosition >= 0 && selectedPosition < all.size()
                ? all.get(selectedPosition).getLanguageName() : null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.li_language_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        LanguageModel language = languages.get(position);
        holder.nameView.setText(language.getLanguageName());
        boolean selected = language.getLanguageName().equals(selectedName);
        // Both branches set the background and the text colour, so a recycled holder loses the
        // previous row's mark; resource 0 removes the background.
        holder.itemView.setBackgroundResource(selected ? R.drawable.bg_lang_selected : 0);
        holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                selected ? R.color.white : R.color.color_lang_un_selected));
        // position is the index in the shown, possibly filtered list, not in the full list.
        holder.itemView.setOnClickListener(new LanguageItemClickListener(language, position));
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public LanguageViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_language_name);
        }
    }
}
