/*
 * Robolectric tests of ClipboardActivity, the popup that shows a copied text and its translation.
 * The local servers start once for the class. Each test clears the cached preferences and database
 * singletons, and afterwards the database is closed and dropped. translation() waits until the
 * result view becomes visible and returns its text, which is either the translation or an error
 * message.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.clipboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.LocalServers;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.MyDataBase;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.services.clipboard.ClipboardService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.util.AppUtils;
import app.util.PreferencesManager;

/**
 * The copy-to-translate popup, translating through the local stand-in of the translate service
 * (stubs/server, Apertium's English-Spanish pair).
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardActivityTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServers.start();
    }

    @Before
    public void freshApp() {
        PreferencesManager.instance = null;
        // Cleared so the popup opens a database of its own rather than one left open by an earlier
        // test.
        MyDataBase.instance = null;
    }

    @After
    public void closeDatabase() {
        // Only a test that touched the database has an instance to close.
        if (MyDataBase.instance != null) {
            MyDataBase.instance.close();
        }
        MyDataBase.instance = null;
    }

    /** Waits for the translation task, which runs on a background thread, to report back. */
    private static String translation(ClipboardActivity popup) throws InterruptedException {
        TextView translated = popup.findViewById(R.id.tv_translated_word_clip);
        // The result view stays hidden until the background task reports back, whether it
        // succeeded or failed.
        LocalServers.idleUntil(() -> translated.getVisibility() == View.VISIBLE);
        return translated.getText().toString();
    }

    @Test
    public void copyingInAnotherAppOpensThePopupWithTheSpanish() throws Exception {
        List<LanguageModel> languages = AppUtils.getLanguageList();
        // Linear search for Spanish's index in the language list. It throws
        // IndexOutOfBoundsException if Spanish is missing.
        int spanish = 0;
        while (!languages.get(spanish).getLanguageName().equals("Spanish")) spanish++;
        AppUtils.saveString(context, "target_language_name_online", "Spanish");
        AppUtils.saveString(context, "target_language_code_online", "es");
        // The saved position is what the popup's spinner preselects.
        AppUtils.saveInt(context, "target_language_position", spanish);
        AppUtils.putBoolean(context, "enable_copy", true);
        Robolectric.setupService(ClipboardService.class);

        context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("text", "thank you"));
        // Read without idling the looper, so the service must start the popup while setPrimaryClip
        // runs.
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(ClipboardActivity.class.getName(), opened.getComponent().getClassName());
        ClipboardActivity popup = Robolectric.buildActivity(ClipboardActivity.class, opened).setup().get();

        assertEquals("thank you", ((TextView) popup.findViewById(R.id.tv_copied_word)).getText().toString());
        Spinner spinner = popup.findViewById(R.id.spinner_lang);
        assertEquals("Spanish", ((LanguageModel) spinner.getSelectedItem()).getLanguageName());
        // Checks the spinner's drawn view as well as its selected item, so the label must actually
        // be shown.
        assertEquals("Spanish", ((TextView) spinner.getSelectedView()).getText().toString());
        assertEquals("gracias", translation(popup));
        // translationHistory is set once the row is saved; waiting for it keeps the next query
        // from seeing an empty table.
        LocalServers.idleUntil(() -> popup.translationHistory != null);
        // get(0) relies on this being the only row.
        assertEquals("gracias", MyDataBase.getInstance(context).historyDao().getAll().get(0).getTranslatedWord());
    }

    @Test
    public void aPairTheTranslatorLacksShowsTheError() throws Exception {
        // Japanese: the stand-in server has no path from English to it.
        AppUtils.saveString(context, "target_language_code_online", "ja");
        // Opened directly with EXTRA_TEXT, without the service.
        Intent intent = new Intent(context, ClipboardActivity.class).putExtra(Intent.EXTRA_TEXT, "thank you");
        ClipboardActivity popup = Robolectric.buildActivity(ClipboardActivity.class, intent).setup().get();
        assertEquals("Some thing went wrong. Try Again", translation(popup));
        // The progress view must also be hidden when the request fails.
        assertEquals(View.GONE, popup.findViewById(R.id.progress_clip).getVisibility());
    }
}
