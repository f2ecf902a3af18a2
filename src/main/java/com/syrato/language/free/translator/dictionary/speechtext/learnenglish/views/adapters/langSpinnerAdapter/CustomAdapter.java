/*
 * Supplies a spinner with language rows taken from the LanguageModel list passed to the
 * constructor. The closed spinner view and each drop-down row are built the same way: a fresh row
 * layout is inflated, and its text is set to the language name followed by its meaning in
 * parentheses.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.adapters.langSpinnerAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's list, which may be null; getCount then
     * reports zero, so no row is requested.
     */
    List<LanguageModel> langs = new ArrayList<>();
    Context context;

    String[] colors = { "#13edea", "#e20ecd", "#15ea0d" };
    String[] colorsback = { "#FF000000", "#FFF5F1EC", "#ea950d" };

    public CustomAdapter(Context context, List<LanguageModel> langs) {

        this.langs = langs;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (langs != null) {
            return langs.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return langs.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to a language only while the list
        // order is unchanged.
        return i;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        View view1 = View.inflate(context, R.layout.layout_lang_spinner_items, null);
        TextView textView = (TextView) view1.findViewById(R.id.tv_spinner_lang);
        // A name of "French" with meaning "Français" gives the row text "French (Français)".
        textView.setText(langs.get(i).getLanguageName() + " (" + langs.get(i).getLangMean() + ")");
        ImageView ivSwitchLang = (ImageView) view1.findViewById(R.id.iv_switch_lang);
        return view1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view1 = View.inflate(context, R.layout.layout_lang_spinner_items, null);
        TextView textView = (TextView) view1.findViewById(R.id.tv_spinner_lang);
        textView.setText(langs.get(i).getLanguageName() + " (" + langs.get(i).getLangMean() + ")");
        ImageView ivSwitchLang = (ImageView) view1.findViewById(R.id.iv_switch_lang);
        return view1;
    }


}
