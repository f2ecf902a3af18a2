/*
 * Runs a foreground service that shows an ongoing custom notification; tapping it opens
 * InputActivity for typed input, and its cross view sends a broadcast to ButtonReceiver. onCreate
 * caches the NotificationManager that prepareNotification later uses to find or create the
 * channel. onStartCommand dispatches on the intent action. The start action posts the notification
 * through startForeground. The stop action, or any other action, removes the notification, writes
 * false under "sticky_service" in TinyDB and stops the service.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.broadcastReceivers.ButtonReceiver;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.TinyDB;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.input.InputActivity;

public class StickyNotificationService extends Service {
    /**
     * Used both to look up or create the channel on Android O and later and to build the
     * notification there, so the two uses must stay the same string.
     */
    private static final String FOREGROUND_CHANNEL_ID = "foreground_channel_id";

    private static final String TAG = StickyNotificationService.class.getSimpleName();

    /**
     * Static, so it outlives any single service instance; onCreate and onDestroy both reset it to
     * 0.
     */
    private static int stateService = 0;

    private NotificationManager mNotificationManager;



    public StickyNotificationService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service is driven only through start
        // intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Cached here because prepareNotification needs it for the channel; onCreate always runs
        // before onStartCommand, so it is set by the time a notification is built.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        stateService = 0;
    }

    @Override
    public void onDestroy() {
        stateService = 0;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        // A null intent is what the system delivers when it recreates a service that returned
        // START_STICKY, so this branch shuts the service down instead of reposting the
        // notification.
        if (intent == null) {
            // A START_NOT_STICKY value is returned to prevent the system from re-creating the service after it's been killed (due to memory pressure).
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }

        final String action = intent.getAction();
        // Actions are matched as exact string literals, so a sender must use these strings
        // verbatim; anything else falls into default and stops the service.
        switch (action) {
            case "com.syrato.language.free.translator.dictionary.speechtext.learnenglish.action.start": {
                Log.d(TAG, "Received user starts foreground intent");

                // Notification id 1 is the same value the close button's intent carries as its
                // notificationId extra, so the two must change together.
                startForeground(1, prepareNotification());
                break;
            }
            case "com.syrato.language.free.translator.dictionary.speechtext.learnenglish.action.stop": {
                stopForeground(true);
                // Clears the stored flag so later reads of "sticky_service" see false once the
                // service has been stopped.
                TinyDB.getInstance(StickyNotificationService.this).putBoolean("sticky_service", false);
                stopSelf();
                break;
            }
            default: {
                // An unknown action is handled exactly like the stop action.
                stopForeground(true);

                TinyDB.getInstance(StickyNotificationService.this).putBoolean("sticky_service", false);
                stopSelf();

            }
        }

        // If we get killed, after returning from here, restart
        return START_STICKY;


    }


    private Notification prepareNotification() {
        // Notification channels exist only from API 26, so older devices skip channel setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the channel for the notification
            if (mNotificationManager.getNotificationChannel(FOREGROUND_CHANNEL_ID) == null) {
                // Create the NotificationChannel with all the parameters.
                NotificationChannel notificationChannel =
                        new NotificationChannel(FOREGROUND_CHANNEL_ID, getString(R.string.text_name_notification),
                                NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableVibration(false);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // creating pending intent for opening the input activity on click of notification
        Intent openIntent = new Intent(this, InputActivity.class);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        openIntent.putExtra("type", "edittext");
        // The input screen reads the typing mode and closes after one translation
        // when opened from a service.
        openIntent.putExtra("input_type", "text");
        openIntent.putExtra("origin", "service");
        PendingIntent openPendingIntent = null;
        // FLAG_UPDATE_CURRENT replaces the extras of any matching PendingIntent with request code
        // 0, so the activity receives the extras set just above.
        openPendingIntent = PendingIntent.getActivity(this, 0, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // below part create the cross/close pending intent to send the broadcast to cloe notification
        RemoteViews customBigView = new RemoteViews(getPackageName(), R.layout.custom_notification);
        Intent buttonIntent = new Intent(this, ButtonReceiver.class);
        buttonIntent.putExtra("notificationId", 1);
        // Request code 0 does not clash with the activity PendingIntent because activity and
        // broadcast PendingIntents are kept apart by kind.
        PendingIntent btPendingIntent = PendingIntent.getBroadcast(this, 0, buttonIntent, PendingIntent.FLAG_IMMUTABLE);
        customBigView.setOnClickPendingIntent(R.id.iv_cross, btPendingIntent);


        // Get NotificationCompat.Builder
        NotificationCompat.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationCompat.Builder(this, FOREGROUND_CHANNEL_ID);
        } else {
            // Before O there are no channels, so the builder is created without a channel id.
            notificationBuilder = new NotificationCompat.Builder(this);
        }

        // setContent supplies the whole collapsed layout, so the cross button is part of the
        // notification itself; setOngoing keeps the user from swiping it away.
        notificationBuilder.setContent(customBigView)
                .setSmallIcon(R.drawable.fav_icon)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setAutoCancel(true)
                .setContentIntent(openPendingIntent);


        // VISIBILITY_PUBLIC lets the full custom layout show on the lock screen; the setting is
        // only applied from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }

        return notificationBuilder.build();
    }






}
