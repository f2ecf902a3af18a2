/*
 * Covers the main screen: language picking and swapping kept across restarts, the text and mic
 * entries, the recent-history and word-of-the-day lists, drawer links, rating dialogs, premium
 * state from recorded purchases, back handling and start-up services. Every test opens the screen
 * through openScreen, which idles the main looper for a second so the first click passes the
 * one-second click guard. Tests that click again call idle(1) in between. Preferences, the
 * database singleton and recorded purchases are reset before each test, but preferences written
 * within a test survive a second open, which several tests rely on.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.MyDataBase;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.services.clipboard.ClipboardService;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.services.lockScreen.LockScreenService;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.favorites.FavoriteActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.inApp.InAppActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.input.InputActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.languageSelection.LanguageSelectionActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.AppUtils;
import app.util.PreferencesManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void freshState() {
        PreferencesManager.instance = null;
        MyDataBase.instance = null;
        // Cleared here as well as in InAppActivityTest, so each test starts free whatever order
        // the classes run in.
        BillingClient.clearTestPurchases();
    }

    @After
    public void noPurchases() {
        BillingClient.clearTestPurchases();
    }

    private static ActivityController<MainActivity> openScreen() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // One idle second after setup puts the first click past the click guard.
        idle(1);
        return screen;
    }

    private static MainActivity open() {
        return openScreen().get();
    }

    /** Runs the main looper for the given seconds; the click guard wants a second between clicks. */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Pops the next started activity from the shadow, so each call consumes one intent and yields
     * null when none is waiting.
     */
    private static Intent nextActivity(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void languagesArePickedSwappedAndKept() {
        MainActivity activity = open();
        activity.findViewById(R.id.layout_languages_main_target).performClick();
        Intent picker = nextActivity(activity);
        assertEquals(LanguageSelectionActivity.class.getName(), picker.getComponent().getClassName());
        // language_type tells the picker which side of the pair it fills.
        assertEquals("target", picker.getStringExtra("language_type"));

        Intent result = new Intent().putExtra("language_type", "target").putExtra("language_position", 40)
                .putExtra("language_model", new LanguageModel("es", "Spanish", "Spanish", "es-ES"));
        // Answers with result code 10, the code the picker sets, plus a list position and the
        // model of the chosen language.
        shadowOf(activity).receiveResult(picker, 10, result);
        assertEquals("Spanish", text(activity, R.id.tv_target_name_main));

        activity.findViewById(R.id.layout_swap_main).performClick();
        assertEquals("Spanish", text(activity, R.id.tv_src_name_main));
        assertEquals("English", text(activity, R.id.tv_target_name_main));

        // A second activity built in the same test shows the swapped pair, so the choice is stored
        // and not only displayed.
        MainActivity restarted = open();
        assertEquals("Spanish", text(restarted, R.id.tv_src_name_main));
        assertEquals("English", text(restarted, R.id.tv_target_name_main));
    }

    @Test
    public void inputAreaAndMicOpenTheInputScreen() {
        MainActivity activity = open();
        activity.findViewById(R.id.layout_input_area_main).performClick();
        Intent text = nextActivity(activity);
        assertEquals(InputActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("text", text.getStringExtra("input_type"));

        idle(1);
        activity.findViewById(R.id.view_input_mic).performClick();
        // Without RECORD_AUDIO, the mic starts nothing and shows a toast; after the grant, the
        // same click opens the input screen in "mic" mode.
        assertEquals(null, nextActivity(activity));
        assertEquals("Permission denied.", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        idle(1);
        activity.findViewById(R.id.view_input_mic).performClick();
        assertEquals("mic", nextActivity(activity).getStringExtra("input_type"));
    }

    @Test
    public void recentTranslationsNewestFirstOpenAndStar() throws Exception {
        // Rows go in with ids 1 and 2, and the list should show id 2 ("thank you") at position 0.
        MyDataBase database = MyDataBase.getDatabase(RuntimeEnvironment.getApplication());
        database.historyDao().insert(history(1, "good morning", "buenos días"));
        database.historyDao().insert(history(2, "thank you", "gracias"));
        MainActivity activity = open();

        RecyclerView list = activity.findViewById(R.id.rv_history_main);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // Laying out the list creates its row views, which findViewByPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View newest = list.getLayoutManager().findViewByPosition(0);
        assertEquals("thank you", ((TextView) newest.findViewById(R.id.tv_history_input_word)).getText().toString());

        newest.performClick();
        Intent detail = nextActivity(activity);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("thank you", detail.<TranslationHistory>getParcelableExtra("detail_item").getInputWord());

        // The loop below sleeps without idling the main looper, so the favourite flag is expected
        // to be written from another thread. It polls the DAO up to 50 times at 100 ms, about 5
        // seconds.
        newest.findViewById(R.id.iv_star_favorite).performClick();
        for (int i = 0; i < 50 && !database.historyDao().getFavoriteById(2); i++) {
            Thread.sleep(100);
        }
        assertTrue(database.historyDao().getFavoriteById(2));
    }

    @Test
    public void wordOfTheDayIsSpokenAndItsIconFollows() {
        ActivityController<MainActivity> screen = openScreen();
        MainActivity activity = screen.get();
        RecyclerView words = activity.findViewById(R.id.rv_word_of_day);
        // Five words are listed; a 300 px tall layout is enough to create the first row's view.
        assertEquals(5, words.getAdapter().getItemCount());
        words.measure(0, 0);
        words.layout(0, 0, 1000, 300);
        View first = words.getLayoutManager().findViewByPosition(0);
        String word = ((TextView) first.findViewById(R.id.tv_word_of_the_day)).getText().toString();

        ShadowTextToSpeech speech = shadowOf(activity.textToSpeech);
        // Reports a successful engine start by hand before the click, so the word can be spoken.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        first.performClick();
        assertEquals(word, speech.getLastSpokenText());
        // The engine reports its start, then its end, through the main looper.
        for (int i = 0; i < 20 && !activity.todayWordAdapter.items.get(0).isSpeaking(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(activity.todayWordAdapter.items.get(0).isSpeaking());
        // Another idle second lets the end report through, which clears the flag.
        idle(1);
        assertFalse(activity.todayWordAdapter.items.get(0).isSpeaking());
        // Tearing the screen down shuts down its speech engine.
        screen.pause().stop().destroy();
        assertTrue(speech.isShutdown());
    }

    @Test
    public void drawerOpensFavouritesSettingsShareAndPrivacy() {
        MainActivity activity = open();
        activity.findViewById(R.id.layout_drawer_favorite).performClick();
        assertEquals(FavoriteActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        // Each navigation click is separated by idle(1); the offline entry at the end only shows a
        // toast.
        idle(1);
        activity.findViewById(R.id.layout_drawer_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        idle(1);
        activity.findViewById(R.id.layout_drawer_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextActivity(activity).getAction());
        idle(1);
        activity.findViewById(R.id.layout_drawer_privacy).performClick();
        assertEquals(Intent.ACTION_VIEW, nextActivity(activity).getAction());
        activity.findViewById(R.id.layout_drawer_offline).performClick();
        assertEquals("Offline Dictionary coming soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateUsSendsLowRatingsToEmailAndHighOnesToTheStore() {
        MainActivity activity = open();
        activity.findViewById(R.id.layout_drawer_rate_us).performClick();
        ScaleRatingBar stars = activity.rateUsDialog.findViewById(R.id.rating_bar);
        // Child 1 is the second star, a low rating, which leads to an email intent wrapped in a
        // chooser and read back through EXTRA_INTENT. Child 4, the fifth star, leads to the store
        // page.
        stars.getChildAt(1).performClick();
        activity.rateUsDialog.findViewById(R.id.rate_yes).performClick();
        Intent email = nextActivity(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());

        activity.findViewById(R.id.layout_drawer_rate_us).performClick();
        stars.getChildAt(4).performClick();
        activity.rateUsDialog.findViewById(R.id.rate_yes).performClick();
        assertTrue(nextActivity(activity).getDataString().contains("play.google.com/store/apps/details"));
    }

    @Test
    public void goProOpensThePurchaseScreenAndPremiumHidesProAndAd() {
        MainActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_pro_toolbar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_ad_main_bottom).getVisibility());
        activity.findViewById(R.id.tv_pro_toolbar).performClick();
        assertEquals(InAppActivity.class.getName(), nextActivity(activity).getComponent().getClassName());

        // Recording the purchase and opening a fresh screen turns premium on and hides the pro
        // badge, the pro layout and the bottom ad.
        BillingClient.recordTestPurchase(activity.getString(R.string.in_app_key));
        MainActivity premium = open();
        assertTrue(AppUtils.getBoolean(premium, "is_premium"));
        assertEquals(View.GONE, premium.findViewById(R.id.tv_pro_toolbar).getVisibility());
        assertEquals(View.GONE, premium.findViewById(R.id.layout_pro_main).getVisibility());
        assertEquals(View.GONE, premium.findViewById(R.id.container_ad_main_bottom).getVisibility());
        // After the purchase is cleared, a new screen still hides the ad, since "is_premium" stays
        // set in preferences.
        BillingClient.clearTestPurchases();
        MainActivity restarted = open();
        assertEquals(View.GONE, restarted.findViewById(R.id.container_ad_main_bottom).getVisibility());
    }

    @Test
    public void backShowsTheExitDialogUntilRatedThenNeedsADoubleBack() {
        MainActivity activity = open();
        // Before any rating, back shows the exit dialog; a five-star rating with yes stores
        // "rating_done" and closes the dialog.
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        ScaleRatingBar stars = activity.exitDialog.findViewById(R.id.rating_bar_exit);
        stars.getChildAt(4).performClick();
        activity.exitDialog.findViewById(R.id.exit_yes).performClick();
        assertTrue(AppUtils.getBoolean(activity, "rating_done"));
        assertFalse(activity.exitDialog.isShowing());

        // Once rated, the first back only shows a toast and the second finishes the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Double tap to exit", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bottomNativeAdShowsForFreeUsers() {
        MainActivity activity = open();
        // A free user gets the bottom ad container with its headline filled in.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_ad_main_bottom).getVisibility());
        assertEquals("Placeholder ad", ((TextView) activity.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void launchStartsTheEnabledBackgroundServices() {
        // Both services are enabled before opening. The clipboard service must start before the
        // lock screen one, because the asserts read starts in order.
        AppUtils.setBoolean(RuntimeEnvironment.getApplication(), "enable_copy", true);
        AppUtils.setBoolean(RuntimeEnvironment.getApplication(), "is_lock_screen", true);
        open();
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(ClipboardService.class.getName(), application.getNextStartedService().getComponent().getClassName());
        assertEquals(LockScreenService.class.getName(), application.getNextStartedService().getComponent().getClassName());
    }

    /**
     * Builds an English-to-Spanish history row for the main list; the id decides its place, with
     * the higher id first.
     */
    private static TranslationHistory history(int id, String input, String translated) {
        TranslationHistory history = new TranslationHistory();
        history.setId(id);
        history.setInputWord(input);
        history.setTranslatedWord(translated);
        history.setSrcLang("English");
        history.setTargetLang("Spanish");
        history.setSrcCode("en");
        history.setTrCode("es");
        return history;
    }
}
