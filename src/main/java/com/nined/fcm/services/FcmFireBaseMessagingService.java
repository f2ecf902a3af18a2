package com.nined.fcm.services;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.notification.NotificationPoster;

/**
 * Receives the push messages. A data message carries the notification to show: title, shortDesc,
 * longDesc, iconUrl, featureImageUrl and linkUrl.
 */
public class FcmFireBaseMessagingService extends FirebaseMessagingService {

    /**
     * Called at launch: subscribes this install to the "all" topic. Without a configured Firebase
     * app (no google-services values in the build) there is nothing to subscribe to.
     */
    public static void i() {
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("all");
        } catch (IllegalStateException e) {
            // FirebaseApp is not initialized
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Runs on a worker thread; the notification's Picasso loads must start on the main thread.
        new Handler(Looper.getMainLooper()).post(new NotificationPoster(this,
                data.get("iconUrl"),
                data.get("title"),
                data.get("shortDesc"),
                data.get("longDesc"),
                data.get("featureImageUrl"),
                data.get("linkUrl"),
                (int) System.currentTimeMillis()));
    }
}
