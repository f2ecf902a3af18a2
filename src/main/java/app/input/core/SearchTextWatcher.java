/*
 * A TextWatcher that keeps the search field's icons in step with its content. After each change it
 * shows a search icon and a visible clear button when the trimmed text is non-empty. Otherwise it
 * shows a microphone icon and makes the clear button invisible.
 */
package app.input.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.input.InputActivity;

import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {

    public final InputActivity activity;

    public SearchTextWatcher(InputActivity inputActivity) {
        this.activity = inputActivity;
    }

    /**
     * This callback and beforeTextChanged do nothing; all updates happen in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Whitespace-only text counts as empty, so typing "   " keeps the microphone icon and
        // hides the clear button.
        if (StringsKt.trim(String.valueOf(charSequence)).toString().length() > 0) {
            ((ImageView) this.activity.findViewById(R.id.iv_res_toggle_input)).setImageResource(R.drawable.ic_search);
            ((ImageView) this.activity.findViewById(R.id.iv_clear_input)).setVisibility(View.VISIBLE);
            // The return skips the empty-text branch below.
            return;
        }
        ((ImageView) this.activity.findViewById(R.id.iv_res_toggle_input)).setImageResource(R.drawable.ic_mic_blue);
        // INVISIBLE: the clear button keeps its space, so neighbouring views do not move when it
        // hides.
        ((ImageView) this.activity.findViewById(R.id.iv_clear_input)).setVisibility(View.INVISIBLE);
    }
}
