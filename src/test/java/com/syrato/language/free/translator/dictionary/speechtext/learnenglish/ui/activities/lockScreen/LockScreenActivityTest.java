/*
 * Tests the lock-screen word card. A screen-off broadcast to the running LockScreenService starts
 * the card, which shows a word and its translation fetched from a local translator server. Other
 * tests cover the card's speakers, swipe, next button and on/off switch. Most tests build the card
 * directly with an English target; the first runs a Python server on a free port and points the
 * app at it through a system property. waitFor is the shared polling helper for anything that
 * completes off the main looper.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.lockScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;


import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.services.lockScreen.LockScreenService;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.widgets.SlidingPanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.AppUtils;
import app.util.PreferencesManager;

@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPreferences() {
        PreferencesManager.instance = null;
    }

    /**
     * Runs up to 400 rounds of idling the main looper and sleeping 25 ms, about 10 seconds in all.
     * It returns quietly on timeout, so callers must assert the condition afterwards.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /**
     * Builds and fully sets up the card with an English target. The controller is returned so that
     * tests can drive later lifecycle steps themselves.
     */
    private ActivityController<LockScreenActivity> englishCardScreen() {
        Intent intent = new Intent(app, LockScreenActivity.class).putExtra("target_code", "en").putExtra("target_name", "English");
        return Robolectric.buildActivity(LockScreenActivity.class, intent).setup();
    }

    private LockScreenActivity englishCard() {
        return englishCardScreen().get();
    }

    @Test
    public void screenOffShowsTheWordAndItsTranslation() throws Exception {
        int port;
        // Binding to port 0 lets the system choose a free port; the socket is closed at once so
        // the server process can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Output goes to a log file, so the child process never stalls on an unread pipe.
        Process server = new ProcessBuilder("python3", "stubs/server/translator_server.py", "--port", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(new File("target/lock-screen-server.log")).start();
        try {
            // Counts the server as ready once a TCP connection to the port succeeds.
            waitFor(() -> { try (Socket s = new Socket("127.0.0.1", port)) { return true; } catch (Exception e) { return false; } });
            // Points translation at the local server; it is cleared in the finally block so later
            // tests do not inherit it.
            System.setProperty("translator.gtx.url", "http://127.0.0.1:" + port);
            // The lock screen preference is turned on before the service is created and receives
            // its start command.
            AppUtils.setBoolean(app, "is_lock_screen", true);
            Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1);

            // No target language was stored in this test, and the card started by the broadcast is
            // expected to carry "fr".
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            Intent[] started = new Intent[1];
            waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals(LockScreenActivity.class.getName(), started[0].getComponent().getClassName());
            assertEquals("fr", started[0].getStringExtra("target_code"));

            LockScreenActivity card = Robolectric.buildActivity(LockScreenActivity.class, started[0]).setup().get();
            TextView translation = card.findViewById(R.id.tv_translation_lock_screen);
            // The translation view becomes visible once the request returns. The word and
            // translation must then both be non-empty, differ from each other and not be the
            // offline message.
            waitFor(() -> translation.getVisibility() == View.VISIBLE);
            String word = ((TextView) card.findViewById(R.id.tv_word_lock_screen)).getText().toString();
            assertFalse(word.isEmpty());
            assertFalse(translation.getText().toString().isEmpty());
            assertNotEquals("Check internet connection", translation.getText().toString());
            assertNotEquals(word, translation.getText().toString());
        } finally {
            System.clearProperty("translator.gtx.url");
            // Destroyed in finally, so the server process ends even when an assertion fails.
            server.destroy();
        }
    }

    @Test
    public void bothSpeakersSpeak() {
        LockScreenActivity card = englishCard();
        String word = ((TextView) card.findViewById(R.id.tv_word_lock_screen)).getText().toString();

        // With an English target, both speaker buttons are expected to read out the word itself;
        // clearing the engine's record between clicks proves the second click spoke.
        card.findViewById(R.id.iv_speaker_lock_screen).performClick();
        assertEquals(word, shadowOf(card.getTts()).getLastSpokenText());
        shadowOf(card.getTts()).clearLastSpokenText();
        card.findViewById(R.id.iv_speaker_tran).performClick();
        assertEquals(word, shadowOf(card.getTts()).getLastSpokenText());
    }

    @Test
    public void eachResumeReplacesTheSpeechEngineAndTheLastGoesWithTheCard() {
        ActivityController<LockScreenActivity> card = englishCardScreen();
        TextToSpeech first = card.get().getTts();
        // A pause/resume cycle shuts down the engine held before it and installs a new one; the
        // full teardown then shuts down that second engine too.
        card.pause().resume();
        assertTrue(shadowOf(first).isShutdown());
        TextToSpeech second = card.get().getTts();
        assertFalse(shadowOf(second).isShutdown());
        card.pause().stop().destroy();
        assertTrue(shadowOf(second).isShutdown());
    }

    @Test
    public void slidingUpClosesTheCard() {
        LockScreenActivity card = englishCard();
        SlidingPanel panel = card.findViewById(R.id.sliding_up_panel);
        // The drag starts 5 px above the panel's bottom. For a 1000 px panel, down at 995 and a
        // move to 497.5 keep the card open, and lifting at y 5 finishes it.
        float bottom = panel.getHeight() - 5;
        long now = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, bottom, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, bottom / 2, 0));
        assertFalse(card.isFinishing());
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 5, 0));
        assertTrue(card.isFinishing());
    }

    @Test
    public void nextOpensTheDetail() {
        LockScreenActivity card = englishCard();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the 1 s click guard
        card.findViewById(R.id.iv_next).performClick();

        // The detail is opened with origin "clipboard" and a detail_item, and the card finishes
        // after handing over.
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("clipboard", next.getStringExtra("origin"));
        assertTrue(next.hasExtra("detail_item"));
        assertTrue(card.isFinishing());
    }

    @Test
    public void theSwitchTurnsTheCardOffAndOnAgain() {
        // Turned on first so that the switch starts checked.
        AppUtils.setBoolean(app, "is_lock_screen", true);
        LockScreenActivity card = englishCard();
        SwitchCompat shown = card.findViewById(R.id.sw_lock_screen);
        assertTrue(shown.isChecked());
        // Each click on the surrounding view toggles the preference, the switch and the service
        // together: off stops LockScreenService, on starts it again.
        card.findViewById(R.id.switch_view_lock).performClick();

        assertFalse(AppUtils.getBoolean(app, "is_lock_screen"));
        assertFalse(shown.isChecked());
        assertEquals(LockScreenService.class.getName(), shadowOf(card).getNextStoppedService().getComponent().getClassName());

        card.findViewById(R.id.switch_view_lock).performClick();
        assertTrue(AppUtils.getBoolean(app, "is_lock_screen"));
        assertTrue(shown.isChecked());
        assertEquals(LockScreenService.class.getName(), shadowOf(card).getNextStartedService().getComponent().getClassName());
    }
}
