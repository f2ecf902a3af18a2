/*
 * Exercises the settings screen under Robolectric: closing it, clearing history behind a confirm
 * dialog, sharing the app, the copy-to-translate and word-of-the-day switches with their
 * permission and download flows, the pro card, and switches that follow changes made on other
 * screens. Every test opens the screen through open, which runs the main looper two seconds ahead
 * so the click guards no longer swallow taps. State lives in preferences read through AppUtils, in
 * the history database, and in the services and activities recorded by the application shadow. The
 * assertions inspect these after each click.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.MyDataBase;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.services.clipboard.ClipboardService;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.services.lockScreen.LockScreenService;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.clipboard.ClipboardActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.inApp.InAppActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.lockScreen.LockScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import app.util.AppUtils;
import app.util.TranslationCallbacks;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * The Robolectric application for the current test. Preferences, the database and started
     * services are all reached through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds and fully sets up a new activity on each call, so a second call sees preferences
     * changed since the first.
     */
    private SettingsActivity open() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the 1 s click guards
        return settings;
    }

    /**
     * Reads a switch's checked state. The id must point to a SwitchCompat, or the cast throws.
     */
    private static boolean checked(Activity activity, int id) {
        return ((SwitchCompat) activity.findViewById(id)).isChecked();
    }

    /**
     * Runs after each test, so a storage directory set by the download test does not carry into
     * the next test.
     */
    @After
    public void storageBack() {
        System.clearProperty("firebase.storage.dir");
    }

    @Test
    public void backCloses() {
        SettingsActivity settings = open();
        settings.findViewById(R.id.iv_back_settings).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void clearHistoryAsksThenDeletes() {
        // One row is inserted before the screen opens, so the effect of the delete can be counted
        // as 1 before and 0 after.
        TranslationHistory row = new TranslationHistory();
        row.setId(1);
        row.setInputWord("house");
        row.setTranslatedWord("casa");
        row.setPrimaryId("houseEnglishSpanishcasa");
        MyDataBase.getInstance(app).historyDao().insert(row);
        SettingsActivity settings = open();

        settings.findViewById(R.id.layout_clear_history).performClick();
        // Answering no must leave the row in place. The second click on the same layout then opens
        // a new dialog for the yes path.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_clear_history_no).performClick();
        assertEquals(1, MyDataBase.getInstance(app).historyDao().getAll().size());
        settings.findViewById(R.id.layout_clear_history).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_clear_history_yes).performClick();
        assertTrue(MyDataBase.getInstance(app).historyDao().getAll().isEmpty());
        // After confirming, the dialog held in the activity's own field has been dismissed.
        assertFalse(settings.dialog.isShowing());
    }

    @Test
    public void sharesTheApp() {
        SettingsActivity settings = open();
        settings.findViewById(R.id.layout_share_settings).performClick();

        // Sharing goes through a chooser that wraps the share intent. The shared text must contain
        // id= followed by the app's package name.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + app.getPackageName()));
    }

    /**
     * Forces the overlay permission off, so tapping the copy row shows its explanation dialog.
     * Allowing must start the system overlay-permission screen for a result, and that request
     * intent is returned so the test can answer it.
     */
    private Intent askOverlayPermission(SettingsActivity settings) {
        ShadowSettings.setCanDrawOverlays(false);
        settings.findViewById(R.id.layout_copy_settings).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_overlay_allow).performClick();
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", request.getAction());
        return request;
    }

    @Test
    public void copyToTranslateStartsTheClipboardServiceOnceAllowed() {
        SettingsActivity settings = open();
        Intent request = askOverlayPermission(settings);
        // Granting the permission before the result is delivered is what lets the switch turn on
        // in this test.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(settings).receiveResult(request, Activity.RESULT_OK, null);

        assertTrue(checked(settings, R.id.switch_copy));
        assertTrue(AppUtils.getBoolean(app, "enable_copy"));
        Intent watcher = shadowOf(app).getNextStartedService();
        assertEquals(ClipboardService.class.getName(), watcher.getComponent().getClassName());
        // Its copies open the View-based popup.
        Robolectric.buildService(ClipboardService.class, watcher).create().startCommand(0, 1);
        // Earlier started activities are cleared, so the next one read is the popup raised by the
        // copy.
        shadowOf(app).clearNextStartedActivities();
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("text", "thank you"));
        assertEquals(ClipboardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second tap on the same row turns the feature off, clears the preference and stops the
        // service.
        settings.findViewById(R.id.layout_copy_settings).performClick();
        assertFalse(AppUtils.getBoolean(app, "enable_copy"));
        assertEquals(ClipboardService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void copyToTranslateStaysOffWhenThePermissionIsDenied() {
        SettingsActivity settings = open();
        Intent request = askOverlayPermission(settings);
        // A cancelled result with the permission still denied must leave the switch and preference
        // off and start no service.
        shadowOf(settings).receiveResult(request, Activity.RESULT_CANCELED, null);

        assertFalse(checked(settings, R.id.switch_copy));
        assertFalse(AppUtils.getBoolean(app, "enable_copy"));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void wordOfTheDayDownloadsTheImagesThenTurnsTheLockScreenOn() {
        SettingsActivity settings = open();
        // Pointing the storage directory at a missing path makes the first download fail, which
        // the dialog shows through its retry button.
        System.setProperty("firebase.storage.dir", "target/no-such-storage");
        settings.findViewById(R.id.layout_woday_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, settings.retryButton.getVisibility());

        // Clearing the property lets the retry succeed, after which the continue button appears.
        System.clearProperty("firebase.storage.dir");
        settings.retryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, settings.continueButton.getVisibility());
        // Continue must record the download, enable the lock screen, check the switch, close the
        // dialog and start the lock screen service.
        settings.continueButton.performClick();

        assertTrue(AppUtils.getBoolean(app, "is_file_downloaded"));
        assertTrue(AppUtils.getBoolean(app, "is_lock_screen"));
        assertTrue(checked(settings, R.id.switch_woday));
        assertFalse(settings.downloadDialog.isShowing());
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aCancelledDownloadLeavesTheLockScreenOff() {
        SettingsActivity settings = open();
        settings.findViewById(R.id.layout_woday_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling while the download dialog is up leaves both flags false, leaves the switch
        // off and starts no service.
        settings.cancelButton.performClick();

        assertFalse(settings.downloadDialog.isShowing());
        assertFalse(AppUtils.getBoolean(app, "is_file_downloaded"));
        assertFalse(AppUtils.getBoolean(app, "is_lock_screen"));
        assertFalse(checked(settings, R.id.switch_woday));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void theProCardOpensThePurchaseAndIsHiddenForPremiumUsers() {
        SettingsActivity settings = open();
        settings.findViewById(R.id.layout_pro_settings).performClick();
        assertEquals(InAppActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Premium is read when the screen is built, so only the newly opened screen is expected to
        // hide the card.
        AppUtils.setBoolean(app, "is_premium", true);
        assertEquals(View.GONE, open().findViewById(R.id.layout_pro_settings).getVisibility());
    }

    @Test
    public void theSwitchesFollowChangesMadeElsewhere() {
        // Set before opening, so the switch starts checked.
        AppUtils.setBoolean(app, "is_lock_screen", true);
        SettingsActivity settings = open();
        assertTrue(checked(settings, R.id.switch_woday));

        Intent card = new Intent(app, LockScreenActivity.class).putExtra("target_code", "en").putExtra("target_name", "English");
        // Toggling the switch on the lock screen card turns the setting off, and the settings
        // screen, which is still open, updates without being rebuilt.
        Robolectric.buildActivity(LockScreenActivity.class, card).setup().get().findViewById(R.id.switch_view_lock).performClick();
        assertFalse(checked(settings, R.id.switch_woday));

        // Invoking the shared callback directly is enough to check the copy switch.
        TranslationCallbacks.onCopyToggled.invoke(true); // as the clipboard popup's switch does
        assertTrue(checked(settings, R.id.switch_copy));
    }
}
