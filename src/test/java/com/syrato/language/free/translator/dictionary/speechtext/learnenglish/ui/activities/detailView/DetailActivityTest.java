/*
 * Robolectric tests of DetailActivity, the screen for one saved translation. They cover the text
 * shown, speech through TextToSpeech, copying, the dictionary section, switching the target
 * language and the favourite star. Each test starts from a deleted database file and reset
 * singletons. It then builds the screen through build(), passing a TranslationHistory from item()
 * as the detail_item extra. Speech tests first call ttsReady, then press a speaker and step the
 * main looper: one task shows the stop icon, and idling to the end restores the speaker icon.
 * Dictionary and translation answers come from the class-wide local servers, reached through
 * LocalServers.idleUntil polling.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.LocalServers;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.MyDataBase;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.dao.TranslationDao;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;

import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.detail.DictionaryCallback;
import app.util.AppUtils;
import app.util.PreferencesManager;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TranslationDao dao;

    @BeforeClass
    public static void servers() throws Exception {
        LocalServers.start();
    }

    // Not closed: Room may still be refreshing a list on its own thread, and close would wait on it.
    @After
    public void dropDatabase() {
        // Only the reference is dropped, so the next test opens a new instance.
        MyDataBase.instance = null;
    }

    @Before
    public void fresh() {
        MyDataBase.instance = null;
        // Removes the file itself, so no row from an earlier test survives.
        app.deleteDatabase("translation.db");
        // the view-model factory keeps the Application of the first test it served
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
        PreferencesManager.instance = null;
        // The test's own handle on the same database the screen uses, for inserting and checking
        // rows.
        dao = MyDataBase.getInstance(app).translationDao();
    }

    private static TranslationHistory item(String input, String translated) {
        TranslationHistory history = new TranslationHistory();
        // A fixed id of 1; starStaysAfterReopening polls the favourite state of that id.
        history.setId(1);
        history.setInputWord(input);
        history.setTranslatedWord(translated);
        history.setSrcLang("English");
        history.setSrcCode("en");
        history.setTargetLang("Spanish");
        history.setTrCode("es");
        // Concatenated key; for example, house and Casa give houseEnglishSpanishCasa.
        history.setPrimaryId(input + "EnglishSpanish" + translated);
        return history;
    }

    private ActivityController<DetailActivity> build(TranslationHistory history) {
        return Robolectric.buildActivity(DetailActivity.class, new Intent(app, DetailActivity.class)
                .putExtra("detail_item", history).putExtra("origin", "general")).setup();
    }

    /** The engine reports itself ready, as the host's TextToSpeech does after binding. */
    private static ShadowTextToSpeech ttsReady() throws InterruptedException {
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Calls the init callback directly with SUCCESS, as the engine would on a device.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The sleep covers work that is not on the main looper, which the idle below would not
        // wait for.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        return tts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int icon(Activity activity, int id) {
        // Returns the resource id the drawable was loaded from, so icons are compared by their
        // R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void showsSpeaksAndCopiesTheTranslation() throws Exception {
        DetailActivity activity = build(item("good morning", "buenos días")).get();
        assertEquals("good morning", text(activity, R.id.tv_input_word_detail_view));
        assertEquals("buenos días", text(activity, R.id.tv_translated_word_detail_view));
        assertEquals(View.VISIBLE, visibility(activity, R.id.iv_speak_translated));
        ShadowTextToSpeech tts = ttsReady();
        activity.findViewById(R.id.iv_speak_translated).performClick();
        assertEquals("buenos días", tts.getLastSpokenText());
        // The engine's language must follow the item's target code.
        assertEquals("es", tts.getCurrentLanguage().getLanguage());
        // Runs a single queued task: the icon has turned to stop, while the end-of-speech update
        // is still waiting.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(R.drawable.ic_stop, icon(activity, R.id.iv_speak_translated));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_speaker_translated, icon(activity, R.id.iv_speak_translated));

        // On a device the engine reports the start on its own thread: the icon changes on the main
        // thread only.
        activity.setSpeakingIndex(7);
        Throwable[] failure = new Throwable[1];
        // The callback is invoked from a separate thread, as the engine does. Anything it throws
        // is caught here, because a failure on another thread would not fail the test.
        Thread engine = new Thread(() -> {
            try {
                tts.getUtteranceProgressListener().onStart("7");
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        engine.start();
        engine.join();
        assertNull(failure[0]);
        // The icon is unchanged until the main looper runs, which shows the update was posted
        // rather than made on the calling thread.
        assertEquals(R.drawable.ic_speaker_translated, icon(activity, R.id.iv_speak_translated));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_stop, icon(activity, R.id.iv_speak_translated));

        activity.findViewById(R.id.iv_copy_translated).performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("buenos días", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy sets is_from_app, the flag ClipboardServiceTest shows makes the service open
        // nothing for that copy.
        assertTrue(AppUtils.getBoolean(app, "is_from_app"));
    }

    @Test
    public void englishWordShowsItsDictionaryEntry() throws Exception {
        DetailActivity activity = build(item("house", "Casa")).get();
        // The dictionary progress view is hidden once the lookup's answer has been handled.
        LocalServers.idleUntil(() -> visibility(activity, R.id.progress_dictionary) == View.GONE);
        // For this answer the phonetic view holds the part of speech, noun.
        assertEquals("noun", text(activity, R.id.tv_phonetic_detail));
        String definition = "a dwelling that serves as living quarters for one or more families";
        assertEquals(definition, text(activity, R.id.tv_definition_first));
        assertEquals(View.VISIBLE, visibility(activity, R.id.container_web_three));
        assertEquals("he has a house on Cape Cod", text(activity, R.id.tv_sample_first));
        assertEquals(View.VISIBLE, visibility(activity, R.id.layout_sample_sentences));

        ShadowTextToSpeech tts = ttsReady();
        activity.findViewById(R.id.iv_speaker_definition_first).performClick();
        assertEquals(definition, tts.getLastSpokenText());
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(R.drawable.ic_stop_gray, icon(activity, R.id.iv_speaker_definition_first));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_speaker_dictionary, icon(activity, R.id.iv_speaker_definition_first));
    }

    @Test
    public void anotherTargetLanguageIsTranslatedAndSaved() throws Exception {
        DetailActivity activity = build(item("house", "Casa")).get();
        activity.findViewById(R.id.layout_languages_main_target).performClick();
        // Pressing the target language opens a picker for a result, marked with language_type
        // target.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("target", pick.intent.getStringExtra("language_type"));
        // Result code 10 and the chosen language's model are passed back as the picker would.
        shadowOf(activity).receiveResult(pick.intent, 10, new Intent().putExtra("language_type", "target")
                .putExtra("language_model", new LanguageModel("ca", "Catalan", "Catalan", "ca-ES")));
        // Lower-case casa differs from the item's Casa, so seeing it proves the new translation
        // replaced the old text.
        LocalServers.idleUntil(() -> "casa".equals(text(activity, R.id.tv_translated_word_detail_view)));
        assertEquals("Catalan", text(activity, R.id.tv_target_name_detail));
        LocalServers.idleUntil(() -> !dao.getAll().isEmpty());
        assertEquals("casa", dao.getAll().get(0).getTranslatedWord());
        // The saved row carries the new target code.
        assertEquals("ca", dao.getAll().get(0).getTrCode());

        // Japanese has no path on the local translator, so this pick ends with the network-error
        // toast.
        shadowOf(activity).receiveResult(pick.intent, 10, new Intent().putExtra("language_type", "target")
                .putExtra("language_model", new LanguageModel("ja", "Japanese", "Japanese", "ja-JP")));
        LocalServers.idleUntil(() -> visibility(activity, R.id.progress_search) == View.GONE);
        assertEquals(app.getString(R.string.stt_error_network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void starStaysAfterReopening() throws Exception {
        // The row exists before the screen opens, so the star marks an existing translation.
        dao.insert(item("house", "Casa"));
        ActivityController<DetailActivity> first = build(item("house", "Casa"));
        assertEquals(View.VISIBLE, visibility(first.get(), R.id.iv_star_favorite_detail));
        ttsReady();
        first.get().findViewById(R.id.iv_star_favorite_detail).performClick();
        assertEquals(R.drawable.ic_star_history_fill, icon(first.get(), R.id.iv_star_favorite_detail));
        // Polls the database until the favourite flag for id 1 is stored.
        LocalServers.idleUntil(() -> dao.getFavoriteById(1));
        // Destroys the first screen so the second has to read the star back from the database.
        first.pause().stop().destroy();

        DetailActivity again = build(item("house", "Casa")).get();
        // isFavorite is loaded asynchronously, so the test waits for it before checking the icon.
        LocalServers.idleUntil(() -> again.isFavorite);
        assertEquals(R.drawable.ic_star_history_fill, icon(again, R.id.iv_star_favorite_detail));
    }

    @Test
    public void noDictionaryPartForAnUnknownWordOrAPhrase() throws Exception {
        // A word the dictionary does not know: once loading ends, every dictionary part stays
        // hidden.
        DetailActivity unknown = build(item("zzxqv", "zzxqv")).get();
        LocalServers.idleUntil(() -> visibility(unknown, R.id.progress_dictionary) == View.GONE);
        assertEquals(View.GONE, visibility(unknown, R.id.layout_web_definition));
        assertEquals(View.GONE, visibility(unknown, R.id.layout_sample_sentences));
        assertEquals(View.GONE, visibility(unknown, R.id.layout_phonetic));

        DetailActivity phrase = build(item("good morning", "buenos días")).get();
        // Checked without polling: for a phrase the progress view is already gone, so no
        // dictionary lookup ran.
        assertEquals(View.GONE, visibility(phrase, R.id.progress_dictionary));
        assertEquals(View.GONE, visibility(phrase, R.id.layout_web_definition));

        // A dictionary answer that lists no entry
        new DictionaryCallback(unknown).onResponse(null, Response.success(Collections.emptyList()));
        // The callback is invoked directly with a null call and an empty list, and it must report
        // its error toast.
        assertEquals("Something went wrong. Please Try again", ShadowToast.getTextOfLatestToast());
    }
}
