/*
 * Retrofit callback that fills the detail screen's dictionary section. Only the first Dictionary
 * entry is read. Its meanings' definitions are pooled and split into definition texts and
 * examples, and up to three of each are written into fixed text views whose containers are then
 * shown. The first meaning's part of speech fills the phonetic row, and the dictionary progress
 * bar is hidden last. A transport failure, an empty body or an entry without meanings ends in
 * activity.showError instead and leaves the progress bar as it was.
 */
package app.detail;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.network.models.Definition;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.network.models.Dictionary;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.network.models.Meaning;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public final class DictionaryCallback implements Callback<List<Dictionary>> {

    @NotNull
    public final DetailActivity activity;

    public DictionaryCallback(@NotNull DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull Throwable t) {
        activity.showError("Something went wrong. Please Try again");
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) {
        // In Retrofit the body is null for a non-success HTTP response, so that case takes the
        // error branch below.
        List body = (List) response.body();
        if (body == null || body.isEmpty()) {
            activity.showError("Something went wrong. Please Try again");
            return;
        }
        // Any entries after the first in the response are ignored.
        List<Meaning> meanings = ((Dictionary) body.get(0)).getMeanings();
        if (meanings == null || meanings.isEmpty()) {
            activity.showError("No result found");
            return;
        }
        // The part of speech comes from the first meaning only, although definitions are gathered
        // from every meaning.
        String partOfSpeech = meanings.get(0).getPartOfSpeech();
        ArrayList<Definition> definitions = new ArrayList<>();
        // addAll needs a non-null list from each meaning's getDefinitions.
        for (Meaning meaning : meanings) {
            definitions.addAll(meaning.getDefinitions());
        }
        if (!definitions.isEmpty()) {
            ArrayList<String> wordDefinitionsList = new ArrayList<>();
            ArrayList<String> wordExamplesList = new ArrayList<>();
            // Definitions and examples are collected independently, so the two lists need not line
            // up. For example, three definitions where only the second has an example give three
            // definition texts and one example.
            for (Definition definition : definitions) {
                String definitionText = definition.getDefinition();
                if (definitionText != null) {
                    wordDefinitionsList.add(definitionText);
                }
                String example = definition.getExample();
                if (example == null) {
                    continue;
                }
                wordExamplesList.add(example);
            }
            // Only as many slots are filled as there are examples, up to three. With two examples,
            // the first two containers are shown and the third is left untouched.
            if (!wordExamplesList.isEmpty()) {
                ((TextView) activity.findViewById(R.id.tv_sample_first)).setText(wordExamplesList.get(0));
                ((ConstraintLayout) activity.findViewById(R.id.container_sample_one)).setVisibility(View.VISIBLE);
                if (wordExamplesList.size() > 1) {
                    ((TextView) activity.findViewById(R.id.tv_sample_second)).setText(wordExamplesList.get(1));
                    ((ConstraintLayout) activity.findViewById(R.id.container_sample_two)).setVisibility(View.VISIBLE);
                }
                if (wordExamplesList.size() > 2) {
                    ((TextView) activity.findViewById(R.id.tv_sample_third)).setText(wordExamplesList.get(2));
                    ((ConstraintLayout) activity.findViewById(R.id.container_sample_three)).setVisibility(View.VISIBLE);
                }
                ((ConstraintLayout) activity.findViewById(R.id.layout_sample_sentences)).setVisibility(View.VISIBLE);
            }
            // Definitions follow the same three-slot pattern as the examples above.
            if (!wordDefinitionsList.isEmpty()) {
                ((TextView) activity.findViewById(R.id.tv_definition_first)).setText(wordDefinitionsList.get(0));
                ((ConstraintLayout) activity.findViewById(R.id.container_web_one)).setVisibility(View.VISIBLE);
                if (wordDefinitionsList.size() > 1) {
                    ((TextView) activity.findViewById(R.id.tv_definition_second)).setText(wordDefinitionsList.get(1));
                    ((ConstraintLayout) activity.findViewById(R.id.container_web_two)).setVisibility(View.VISIBLE);
                }
                if (wordDefinitionsList.size() > 2) {
                    ((TextView) activity.findViewById(R.id.tv_definition_third)).setText(wordDefinitionsList.get(2));
                    ((ConstraintLayout) activity.findViewById(R.id.container_web_three)).setVisibility(View.VISIBLE);
                }
                ((ConstraintLayout) activity.findViewById(R.id.layout_web_definition)).setVisibility(View.VISIBLE);
            }
        }
        // Putting the literal first avoids calling equals on null, so a null part of speech also
        // passes this check. The progress bar is hidden on every path that reaches here, even when
        // no definitions were found.
        if (!"".equals(partOfSpeech)) {
            ((TextView) activity.findViewById(R.id.tv_phonetic_detail)).setText(partOfSpeech);
            ((ConstraintLayout) activity.findViewById(R.id.layout_phonetic)).setVisibility(View.VISIBLE);
        }
        ((ProgressBar) activity.findViewById(R.id.progress_dictionary)).setVisibility(View.GONE);
    }
}
