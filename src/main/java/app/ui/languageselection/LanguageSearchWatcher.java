/*
 * Filters the current language page as the search text changes. When the query is not blank, it
 * rebuilds a list from the full language list, matching on name or langMean. When the query is
 * blank, it restores the fragment's own languageModels. Both paths pass the fragment's
 * selectedPosition to its adapter. Nothing happens when there is no current fragment or the
 * fragment has no adapter.
 */
package app.ui.languageselection;

import android.text.Editable;
import android.text.TextWatcher;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.languageSelection.LanguageSelectionActivity;

import app.ui.languageselection.list.LanguageListAdapter;
import app.util.AppUtils;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class LanguageSearchWatcher implements TextWatcher
{
    public final LanguageSelectionActivity activity;

    public LanguageSearchWatcher(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A query that StringsKt.trim reduces to "" goes to the else branch rather than filtering.
        if (!StringsKt.trim(String.valueOf(s)).toString().equals(""))
        {
            // Matching uses the untrimmed text, so surrounding spaces must also match. For
            // example, " fr" does not match at the start of "french", because the leading space is
            // kept.
            String text = String.valueOf(s);
            LanguageSelectionFragment fragment = activity.getCurrentLanguageFragment();
            if (fragment != null) {
                // A new list is built on every change, so each query is checked against the full
                // list rather than narrowing the previous result.
                ArrayList<LanguageModel> filtered = new ArrayList<>();
                for (LanguageModel language : AppUtils.getLanguageList()) {
                    // Names and meanings are compared in lowercase against the lowercased query;
                    // the else-if adds each language at most once, by name or else by langMean.
                    if (language.getLanguageName() != null
                            && StringsKt.contains(language.getLanguageName().toLowerCase(), text.toLowerCase(), false)) {
                        filtered.add(language);
                    } else if (language.getLangMean() != null
                            && StringsKt.contains(language.getLangMean().toLowerCase(), text.toLowerCase(), false)) {
                        filtered.add(language);
                    }
                    // The adapter is refreshed after every checked language.
                    LanguageListAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        // Without an adapter, matches are still collected but never shown.
                        continue;
                    }
                    adapter.setLanguages(filtered, fragment.selectedPosition);
                }
            }
        }
        else
        {
            // The fragment's languageModels is the copy of the full list taken in onViewCreated,
            // so this brings back the unfiltered list.
            LanguageSelectionFragment fragment = activity.getCurrentLanguageFragment();
            if (fragment != null) {
                LanguageListAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.setLanguages(fragment.languageModels, fragment.selectedPosition);
                }
            }
        }
    }
}
