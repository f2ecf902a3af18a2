/*
 * Handles a picked language as a two-argument function. It looks up the language's index in the
 * full list by name and puts the activity's current languageType, the model and that index into a
 * result intent. It then finishes the activity and returns Unit, as Kotlin function types expect.
 */
package app.ui.languageselection;

import android.content.Intent;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.languageSelection.LanguageSelectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.util.AppUtils;

import java.util.ArrayList;

public final class LanguagePickedHandler extends Lambda implements Function2 {
    public final LanguageSelectionActivity activity;

    public LanguagePickedHandler(LanguageSelectionActivity activity) {
        // The 2 passed to Lambda is the arity and matches the two arguments invoke takes.
        super(2);
        this.activity = activity;
    }

    // Returns the picked language and its position in the full language list to the caller.
    @Override
    public Object invoke(Object model, Object position) {
        LanguageModel langModel = (LanguageModel) model;
        Intent intent = new Intent();
        String languageName = langModel.getLanguageName();
        // The index is found by name, so the position argument is not used. With duplicate names
        // the first match wins: in A, B, A, picking either A gives 0. A name not in the list gives
        // -1.
        ArrayList<String> languageNames = new ArrayList<>();
        for (LanguageModel language : AppUtils.getLanguageList()) {
            languageNames.add(language.getLanguageName());
        }
        int languagePosition = languageNames.indexOf(languageName);
        intent.putExtra("language_type", activity.languageType);
        intent.putExtra("language_model", langModel);
        intent.putExtra("language_position", languagePosition);
        // The result is set before finish so the caller receives it along with the intent extras.
        activity.setResult(10, intent);
        activity.finish();

        return Unit.INSTANCE;
    }
}
