/*
 * Each test starts with copy-to-translate enabled and a ClipboardService already created and
 * started. The service is therefore listening when the test writes to the clipboard or presses a
 * button in its notification.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.services.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.widgets.MyAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AppUtils;
import app.util.PreferencesManager;

/**
 * Copy to translate, as the service sees it: the app's own copies, and the notification's close
 * button.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardServiceTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private ClipboardService service;

    @Before
    public void copyToTranslateOn() {
        // Dropping the cached preferences makes the service read the value saved on the next line.
        PreferencesManager.instance = null;
        AppUtils.putBoolean(context, "enable_copy", true);
        // setupService creates the service and delivers a start command.
        service = Robolectric.setupService(ClipboardService.class);
    }

    @Test
    public void copyingFromTheAppOpensNothing() {
        // What the detail screen's copy button does.
        AppUtils.saveBoolean(context, "is_from_app", true);
        context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("Source Text", "gracias"));
        // Idling runs the clipboard-change handling that was posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(context).getNextStartedActivity());
        // The flag is consumed: handling the copy sets it back to false.
        assertFalse(AppUtils.getBoolean(context, "is_from_app"));
    }

    @Test
    public void notificationCloseButtonAsksAndTurnsCopyOff() {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // apply inflates the notification's RemoteViews into a real view, so the close button's
        // click handler can run.
        View shown = notification.contentView.apply(context, new FrameLayout(context));
        shown.findViewById(R.id.tv_close_clipboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent asked = shadowOf(context).getNextStartedActivity();
        assertEquals(MyAlertDialog.class.getName(), asked.getComponent().getClassName());
        MyAlertDialog dialog = Robolectric.buildActivity(MyAlertDialog.class, asked).setup().get();
        // Pressing turn-off should disable copy-to-translate, stop the service and close the
        // dialog.
        dialog.findViewById(R.id.btn_turn_off_dialog).performClick();

        assertFalse(AppUtils.getBoolean(context, "enable_copy"));
        assertEquals(ClipboardService.class.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
        assertTrue(dialog.isFinishing());
    }
}
