/*
 * Forwards a click on another view to the language spinner, so tapping that view opens the
 * spinner's choices.
 */
package app.clipboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.clipboard.ClipboardActivity;

public final class LanguageSpinnerClickListener implements View.OnClickListener {
    public final ClipboardActivity activity;

    public LanguageSpinnerClickListener(ClipboardActivity clipboardActivity) {
        this.activity = clipboardActivity;
    }

    /**
     * Calling performClick on a Spinner shows its dropdown or dialog, just as if the spinner
     * itself had been tapped.
     */
    @Override
    public final void onClick(View view) {
        ((AppCompatSpinner) this.activity.findViewById(R.id.spinner_lang)).performClick();
    }
}
