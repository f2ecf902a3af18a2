/*
 * Spinner adapter that shows the language name of each LanguageModel in a list. The closed spinner
 * uses layout_lang_spinner and the open list uses layout_lang_spinner_items, and both set their
 * text on tv_spinner_lang. Each position doubles as its item id.
 */
package app.ui.spinner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;

import java.util.List;

public class LanguageSpinnerAdapter extends BaseAdapter {

    /**
     * Read directly on every call, so getCount and both view methods assume it is non-null.
     */
    public List<LanguageModel> languages;
    public Context context;

    public LanguageSpinnerAdapter(Context context, List<LanguageModel> languageModelList) {
        this.languages = languageModelList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so a new view is inflated on every call. That is why the
        // view-holder lint warning is suppressed.
        @SuppressLint("ViewHolder") View view = View.inflate(context, R.layout.layout_lang_spinner, null);
        AppCompatTextView tv = view.findViewById(R.id.tv_spinner_lang);
        tv.setText(languages.get(position).getLanguageName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent means the layout parameters on the item layout's root are
        // not applied.
        View view = View.inflate(context, R.layout.layout_lang_spinner_items, null);
        TextView tv = view.findViewById(R.id.tv_spinner_lang);
        tv.setText(languages.get(position).getLanguageName());
        return view;
    }
}
