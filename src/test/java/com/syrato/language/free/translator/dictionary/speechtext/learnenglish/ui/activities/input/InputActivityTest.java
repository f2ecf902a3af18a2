/*
 * Exercises the typing and voice input screen against local servers started once for the class. A
 * search sends the phrase off for translation, saves a history row and starts the detail screen,
 * whose intent the helpers capture. Before each test, the database file, the cached view-model
 * factory and the preferences are reset, and the target is set to Spanish. Every row and
 * translation below is therefore English to Spanish unless a test changes the target first. The
 * open and search helpers are shared by all tests.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.LocalServers;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.MyDataBase;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.languageSelection.LanguageSelectionActivity;

import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui.input.history.RecentSearchAdapter;
import app.util.AppUtils;
import app.util.PreferencesManager;

@RunWith(RobolectricTestRunner.class)
public class InputActivityTest {
    /**
     * Shared Application used for preferences, permissions and database access throughout.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void servers() throws Exception {
        // Started once before any test in the class; the tests that translate and wait through
        // LocalServers.idleUntil depend on it.
        LocalServers.start();
    }

    // Not closed: Room may still be refreshing a list on its own thread, and close would wait on it.
    @After
    public void dropDatabase() {
        MyDataBase.instance = null;
    }

    @Before
    public void englishToSpanish() {
        MyDataBase.instance = null;
        // Deleting the file as well as clearing the singleton gives each test an empty history
        // table, which the row counts below rely on.
        app.deleteDatabase("translation.db");
        // the view-model factory keeps the Application of the first test it served
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
        PreferencesManager.instance = null;
        // Every test keeps this Spanish target except freshInstallTranslatesEnglishToFrench and
        // pairApertiumLacksShowsTheNetworkError, which overwrite both keys before opening the
        // screen.
        AppUtils.putString(app, "target_language_code_online", "es");
        AppUtils.putString(app, "target_language_name_online", "Spanish");
        // the screen takes one tap a second
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    /**
     * The input_type extra picks the mode: "text" waits for typing, while "mic" launches speech
     * recognition during setup, as spokenPhraseIsTranslatedTheSameWay checks.
     */
    private InputActivity open(String inputType) {
        return Robolectric.buildActivity(InputActivity.class,
                new Intent(app, InputActivity.class).putExtra("input_type", inputType)).setup().get();
    }

    private Intent search(InputActivity activity, String phrase) throws Exception {
        EditText input = activity.findViewById(R.id.et_input_translation);
        input.setText(phrase);
        // Sends the keyboard's search action to the field, which is what starts the search here;
        // no button is tapped.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A one-element array lets the lambda store the started intent, because a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Each poll pops the next started activity, so the first intent found is the one returned.
        LocalServers.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void typedPhraseIsTranslatedShownAndSaved() throws Exception {
        Intent detail = search(open("text"), "good morning");
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        DetailActivity shown = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        assertEquals("buenos días", text(shown, R.id.tv_translated_word_detail_view));
        // Exactly one row proves that the search saved once, since the Before step emptied the
        // table.
        List<TranslationHistory> rows = MyDataBase.getInstance(app).translationDao().getAll();
        assertEquals(1, rows.size());
        assertEquals("good morning", rows.get(0).getInputWord());
        assertEquals("buenos días", rows.get(0).getTranslatedWord());
        // "es" comes from the target preference written in englishToSpanish.
        assertEquals("es", rows.get(0).getTrCode());
    }

    @Test
    public void spokenPhraseIsTranslatedTheSameWay() throws Exception {
        // Granted first, so mic mode goes straight to the recognizer during setup.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        InputActivity activity = open("mic");
        ShadowActivity.IntentForResult listen = shadowOf(activity).getNextStartedActivityForResult();
        // The recognizer is asked for "en-US", the English source, under request code 100;
        // receiveResult below answers that same intent.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.intent.getAction());
        assertEquals("en-US", listen.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(100, listen.requestCode);
        // Drops the recognizer launch from the queue so that the later poll finds only the detail
        // screen.
        shadowOf(activity).clearNextStartedActivities();
        ArrayList<String> heard = new ArrayList<>(List.of("good night"));
        // An OK result with a one-item EXTRA_RESULTS list carries the heard phrase, which is then
        // translated like typed text.
        shadowOf(activity).receiveResult(listen.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        Intent[] next = new Intent[1];
        LocalServers.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        TranslationHistory result = next[0].getParcelableExtra("detail_item");
        assertEquals("good night", result.getInputWord());
        assertEquals("Noche buena", result.getTranslatedWord());

        // With this source code stored, opening mic mode shows a toast instead of listening.
        AppUtils.putString(app, "source_language_code_online", "sq");
        open("mic");
        assertEquals("This language does not support voice to text feature", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void freshInstallTranslatesEnglishToFrench() throws Exception {
        // A blank code and name leave the target unset, and the test then expects French
        // ("bonjour").
        AppUtils.putString(app, "target_language_code_online", "");
        AppUtils.putString(app, "target_language_name_online", "");
        DetailActivity shown = Robolectric.buildActivity(DetailActivity.class, search(open("text"), "good morning")).setup().get();
        assertEquals("bonjour", text(shown, R.id.tv_translated_word_detail_view));
    }

    @Test
    public void recentSearchesListNewestFirstAndOpenOnTap() throws Exception {
        InputActivity activity = open("text");
        // Two searches run on one screen; the recent list is expected to show the later one first.
        search(activity, "good morning");
        search(activity, "thank you");
        RecyclerView list = activity.findViewById(R.id.rv_history_input);
        // Waits until the list is visible and holds both child views, since it refreshes only
        // after the saves.
        LocalServers.idleUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 2);
        List<? extends TranslationHistory> items = ((RecentSearchAdapter) list.getAdapter()).items;
        assertEquals("thank you", items.get(0).getInputWord());
        assertEquals("good morning", items.get(1).getInputWord());
        // Child 1 is the older "good morning" row, so the detail it opens must carry that row's
        // Spanish translation.
        list.getChildAt(1).performClick();
        TranslationHistory opened = shadowOf(activity).getNextStartedActivity().getParcelableExtra("detail_item");
        assertEquals("buenos días", opened.getTranslatedWord());
    }

    @Test
    public void languagesSwapAndComeFromThePicker() {
        InputActivity activity = open("text");
        // Swapping exchanges both displayed names and also writes the new source code to
        // preferences.
        activity.findViewById(R.id.iv_swap_languages_input).performClick();
        assertEquals("Spanish", text(activity, R.id.tv_src_name_input));
        assertEquals("English", text(activity, R.id.tv_target_name_input));
        assertEquals("es", AppUtils.getString(app, "source_language_code_online"));

        activity.findViewById(R.id.layout_languages_input_target).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LanguageSelectionActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The result below is delivered with result code 10 as well, the code
        // LanguageSelectionActivity sets when a language is picked.
        assertEquals(10, pick.requestCode);
        // The result carries the language type, model and list position, in the shape the picker
        // returns them.
        shadowOf(activity).receiveResult(pick.intent, 10, new Intent().putExtra("language_type", "target")
                .putExtra("language_model", new LanguageModel("ca", "Catalan", "Catalan", "ca-ES")).putExtra("language_position", 8));
        assertEquals("Catalan", text(activity, R.id.tv_target_name_input));
        assertEquals("ca", AppUtils.getString(app, "target_language_code_online"));
    }

    @Test
    public void emptySearchAsksForAWord() {
        InputActivity activity = open("text");
        EditText input = activity.findViewById(R.id.et_input_translation);
        // Input made only of whitespace counts as empty: a toast asks for a word, the field is
        // cleared and nothing is started.
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Enter any word", ShadowToast.getTextOfLatestToast());
        assertEquals("", input.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pairApertiumLacksShowsTheNetworkError() throws Exception {
        // With this target the translation fails, and the screen must show the network error,
        // start nothing and save no row.
        AppUtils.putString(app, "target_language_code_online", "ja");
        AppUtils.putString(app, "target_language_name_online", "Japanese");
        InputActivity activity = open("text");
        EditText input = activity.findViewById(R.id.et_input_translation);
        input.setText("good morning");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View progress = activity.findViewById(R.id.layout_search_translation_progress);
        // The progress view hiding marks the end of the failed request, so the asserts run only
        // after it.
        LocalServers.idleUntil(() -> progress.getVisibility() == View.GONE);
        assertEquals(app.getString(R.string.stt_error_network_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(MyDataBase.getInstance(app).translationDao().getAll().isEmpty());
    }
}
