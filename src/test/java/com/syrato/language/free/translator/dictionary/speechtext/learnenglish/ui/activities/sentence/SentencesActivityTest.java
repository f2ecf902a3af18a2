/*
 * Drives the phrasebook screen under Robolectric for the greetings category and checks its tabs,
 * phrase pages, typed and spoken search, spoken playback and back handling. Each test calls start
 * first, which builds the activity from an intent and pumps the main looper until the pager holds
 * phrases. The helpers search, found and shown then type a query, read the activity's search
 * results as plain strings, and locate a single view by its text. Search results are read only
 * after the main looper has been run 300 ms ahead, so assertions see the state left by callbacks
 * posted with a delay up to that amount.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.sentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import models.SearchItem;

/** The phrasebook started as a host would start it, with the greetings category. */
@RunWith(RobolectricTestRunner.class)
public class SentencesActivityTest {

    /**
     * Returns once the pager has at least one item, or after about 3 s of polling (300 passes of
     * 10 ms). It does not fail on timeout, so a category that never loads shows up later as failed
     * assertions.
     */
    private static SentencesActivity start() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SentencesActivity.class)
                .putExtra("id", 1).putExtra("title", "Greetings").putExtra("category", "greetings");
        SentencesActivity activity = Robolectric.buildActivity(SentencesActivity.class, intent).setup().get();
        // The phrases are read on a background thread and handed to the pager on the main thread.
        for (int i = 0; i < 300 && activity.getPagerAdapter().getItemCount() == 0; i++) {
            // Sleeping lets the reader thread make progress, and idling then runs whatever it has
            // posted to the main thread.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A final idle runs anything posted during the last loop pass before the activity is
        // handed to the test.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Setting the text of searchTV is what starts the search. Idling 300 ms of looper time runs
     * delayed callbacks, so callers can read the results right after this returns.
     */
    private static void search(SentencesActivity activity, String text) {
        ((TextView) activity.findViewById(R.id.searchTV)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Keeps only each item's phrase, in list order, so tests can compare against plain string
     * lists.
     */
    private static ArrayList<String> found(SentencesActivity activity) {
        ArrayList<String> phrases = new ArrayList<>();
        for (SearchItem item : activity.getListSearch()) {
            phrases.add(item.getPhrase());
        }
        return phrases;
    }

    /**
     * Fails, with the text as the message, unless exactly one view under root matches.
     * FIND_VIEWS_WITH_TEXT matches text contained in a view and ignores case, so the same phrase
     * visible twice would fail here.
     */
    private static View shown(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, views.size());
        return views.get(0);
    }

    @Test
    public void categoryShowsItsTabsAndPhrases() throws Exception {
        SentencesActivity activity = start();
        assertEquals("Greetings", ((TextView) activity.findViewById(R.id.titleTV)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Basics", tabs.getTabAt(0).getText().toString());
        assertEquals("Farewells", tabs.getTabAt(1).getText().toString());
        View pager = activity.findViewById(R.id.viewPager);
        // The English phrase and its Spanish translation must each appear exactly once inside the
        // pager.
        shown(pager, "Good morning");
        shown(pager, "Buenos días");
    }

    @Test
    public void searchFindsAPhraseAndNothingForNonsense() throws Exception {
        SentencesActivity activity = start();
        // The search icon has to open the search field before any text is typed.
        activity.findViewById(R.id.searchIV).performClick();
        search(activity, "night");
        assertEquals(Arrays.asList("Good night"), found(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchCL).getVisibility());
        shown(activity.findViewById(R.id.sentenceRV), "Buenas noches");

        // A query with no matches must empty the list, hide the results container and show the
        // no-result panel.
        search(activity, "xqzvk");
        assertTrue(found(activity).isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.searchCL).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noResultCL).getVisibility());
    }

    @Test
    public void micResultSearches() throws Exception {
        SentencesActivity activity = start();
        // Closing the search hides the mic; opening it again shows it.
        activity.findViewById(R.id.searchIV).performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.findViewById(R.id.searchIV).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.micIV).getVisibility());
        activity.findViewById(R.id.micIV).performClick();
        // Peeking leaves the request queued. Its intent is reused below as the key for
        // receiveResult.
        ShadowActivity.IntentForResult asked = shadowOf(activity).peekNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        assertEquals("en-US", asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Intent answer = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("thank you")));
        // Sending the recognizer's answer back with RESULT_OK should put the recognized text into
        // the search field and search just as typing does.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchTV).getVisibility());
        assertEquals("thank you", ((TextView) activity.findViewById(R.id.searchTV)).getText().toString());
        // The lowercase spoken query still finds the capitalised phrase.
        assertEquals(Arrays.asList("Thank you"), found(activity));
    }

    @Test
    public void tappedPhraseIsSpoken() throws Exception {
        SentencesActivity activity = start();
        // Tapping the translated phrase in the pager hands it to the activity's TextToSpeech
        // instance, and the shadow records the last text spoken.
        shown(activity.findViewById(R.id.viewPager), "Gracias").performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("Gracias", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void backClosesTheSearchFirst() throws Exception {
        SentencesActivity activity = start();
        activity.findViewById(R.id.searchIV).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchTV).getVisibility());

        // The first back press only closes the search and brings the tabs back, so the activity
        // stays open.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.searchTV).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabLayout).getVisibility());
        assertFalse(activity.isFinishing());

        // Once the search is closed, the next back press finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
