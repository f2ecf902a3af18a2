/*
 * Handles the keyboard's action key on InputActivity's search field. For the search action it
 * hides the keyboard and trims the field's text. Non-blank text goes to performTranslation; blank
 * text clears the field and shows an "Enter any word" toast. The search action returns true, which
 * marks the event as consumed.
 */
package app.input.core;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.AppUtils;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.input.InputActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final InputActivity activity;

    public SearchEditorActionListener(InputActivity inputActivity) {
        this.activity = inputActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        InputActivity inputActivity = this.activity;
        Intrinsics.checkNotNullParameter(inputActivity, "this$0");
        boolean handled = true;
        // Any other action returns false, which leaves it to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyboard is hidden before the text is checked, so it closes for blank input as
            // well.
            inputActivity.hideKeyboard(inputActivity);
            AppCompatEditText inputField = (AppCompatEditText) inputActivity.findViewById(R.id.et_input_translation);
            String text = String.valueOf(inputField.getText());
            // Kotlin's trim strips surrounding whitespace, so "  hello " translates as "hello"
            // while "   " trims to "" and takes the else branch.
            if (!Intrinsics.areEqual(StringsKt.trim(text).toString(), "")) {
                inputActivity.performTranslation(StringsKt.trim(text).toString());
            } else {
                // Whitespace-only input is wiped here, so the field is left truly empty.
                inputField.setText("");
                AppUtils.showToast(inputActivity, "Enter any word", Toast.LENGTH_LONG);
            }
        } else {
            handled = false;
        }
        return handled;
    }
}
