/*
 * Robolectric tests of StickyNotificationService and of ButtonReceiver, which serves its
 * notification's close button. The service is built with an intent whose action is ACTION plus a
 * suffix, then created and given one start command. The tests read back its foreground
 * notification, whether it stopped itself, and the default shared preferences.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.broadcastReceivers.ButtonReceiver;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.input.InputActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.widgets.MyAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class StickyNotificationServiceTest {
    /**
     * Shared prefix of the service's actions; the suffix chooses what a start command does.
     */
    private static final String ACTION = "com.syrato.language.free.translator.dictionary.speechtext.learnenglish.action.";

    @Test
    public void startShowsTheOngoingNotificationThatOpensTheInputScreen() {
        ServiceController<StickyNotificationService> controller = Robolectric.buildService(StickyNotificationService.class,
                new Intent(ACTION + "start")).create().startCommand(0, 1);
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertNotNull(notification);
        // The ongoing bit must be set in the flags bitmask.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Reads the intent wrapped in the content PendingIntent without sending it.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(InputActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("text", open.getStringExtra("input_type"));
    }

    @Test
    public void stopEndsTheServiceAndRecordsItOff() {
        // commit writes synchronously, so the service starts with the flag already true.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("sticky_service", true).commit();
        StickyNotificationService service = Robolectric.buildService(StickyNotificationService.class,
                new Intent(ACTION + "stop")).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Defaults to true, so false proves the service wrote the value.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(service).getBoolean("sticky_service", true));
    }

    @Test
    public void theCloseButtonOpensTheTurnOffDialog() {
        // The receiver is called directly, with a notification id of 1.
        new ButtonReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtra("notificationId", 1));
        Intent dialog = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyAlertDialog.class.getName(), dialog.getComponent().getClassName());
    }
}
