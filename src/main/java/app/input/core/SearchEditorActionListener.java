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

/**
 * Handles the keyboard's search action on the input field. Empty or whitespace-only input never
 * reaches performTranslation.
 */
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
            // The keyboard is hidden on both branches, including the empty-input branch.
            inputActivity.hideKeyboard(inputActivity);
            AppCompatEditText appCompatEditText = (AppCompatEditText) inputActivity.findViewById(R.id.et_input_translation);
            String valueOf = String.valueOf(appCompatEditText.getText());
            // Whitespace-only text counts as empty. Valid text is trimmed before translating, so "
            // hello " is sent as "hello".
            if (!Intrinsics.areEqual(StringsKt.trim(valueOf).toString(), "")) {
                AppCompatEditText appCompatEditText2 = (AppCompatEditText) inputActivity.findViewById(R.id.et_input_translation);
                String valueOf2 = String.valueOf(appCompatEditText2.getText());
                inputActivity.performTranslation(StringsKt.trim(valueOf2).toString());
            } else {
                AppCompatEditText appCompatEditText3 = (AppCompatEditText) inputActivity.findViewById(R.id.et_input_translation);
                // Clears leftover spaces so the field is truly empty when the prompt shows.
                appCompatEditText3.setText("");
                AppUtils.showToast(inputActivity, "Enter any word", Toast.LENGTH_LONG);
            }
        } else {
            handled = false;
        }
        return handled;
    }
}
