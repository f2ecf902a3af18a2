/*
 * Forwards a click on a language row to the shared TranslationCallbacks.onLanguageSelected with
 * the row's model and position. The callback is read at click time, so whichever one is set then
 * receives it, and a null callback makes the click do nothing.
 */
package app.ui.languageselection.list;

import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;

import app.util.TranslationCallbacks;

public final class LanguageItemClickListener implements View.OnClickListener
{
    public final LanguageModel langModel;
    public final int position;

    public LanguageItemClickListener(LanguageModel langModel, int position) {
        this.langModel = langModel;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        kotlin.jvm.functions.Function2 callback = TranslationCallbacks.onLanguageSelected;
        if (callback != null) {
            callback.invoke(langModel, position);
        }
    }
}
