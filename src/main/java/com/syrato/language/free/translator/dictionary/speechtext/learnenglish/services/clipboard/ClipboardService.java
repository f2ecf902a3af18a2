/*
 * Listens to the system clipboard from a foreground service and turns each new non-blank text into
 * a translation popup. onCreate goes foreground and then registers as clipboard listener.
 * onStartCommand only records which popup to open. onPrimaryClipChanged runs its filters in order
 * and then starts the chosen activity. onDestroy unregisters the listener. newestScreen is the one
 * piece of state shared between start commands and clip events.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.services.clipboard;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.clipboard.ClipboardActivity;

import app.util.AppUtils;

/**
 * Copy to translate: while "enable_copy" is on, every text copied in another app opens the
 * ClipboardActivity popup, or the newest clipboard screen when the start that it was given last
 * asks for it (EXTRA_NEWEST_SCREEN, the newest main screen's). Runs in the foreground with an
 * ongoing notification whose close button goes to ButtonReceiver (notificationId 1).
 */
public final class ClipboardService extends Service implements ClipboardManager.OnPrimaryClipChangedListener {
    /**
     * The channel created in buildNotification and the builder use this same id; from Android 8
     * on, a notification only shows on a channel that exists.
     */
    public static final String CHANNEL_ID = "clipboard_channel";
    public static final String EXTRA_NEWEST_SCREEN = "newest_screen";
    /**
     * Used three ways: as the foreground notification id, as the "notificationId" extra for
     * ButtonReceiver, and as the PendingIntent request code.
     */
    public static final int NOTIFICATION_ID = 1;
    public ClipboardManager clipboardManager;
    /**
     * Defaults to false, so until a start command says otherwise the older ClipboardActivity is
     * opened.
     */
    public boolean newestScreen;

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(NOTIFICATION_ID, buildNotification());
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Registered once per service instance and removed in onDestroy, so a recreated service
        // does not stack listeners.
        clipboardManager.addPrimaryClipChangedListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service restarted by the system gets a null intent; newestScreen then keeps its
        // value, which is false in a fresh instance.
        if (intent != null) {
            newestScreen = intent.getBooleanExtra(EXTRA_NEWEST_SCREEN, false);
        }
        // START_STICKY asks the system to recreate the service after killing it, which is what
        // produces the null intent above.
        return START_STICKY;
    }

    public Notification buildNotification() {
        // Notification channels exist only from Android 8 (API 26). Creating the same channel
        // again on a later build leaves the existing one in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.clipboard_channel_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_clipboard);
        Intent close = new Intent(this, ButtonReceiver.class);
        close.putExtra("notificationId", NOTIFICATION_ID);
        // A tap on the close text broadcasts to ButtonReceiver. FLAG_IMMUTABLE satisfies Android
        // 12 and later, which require PendingIntents to declare mutability. FLAG_UPDATE_CURRENT
        // refreshes the extras of a matching PendingIntent that already exists.
        contentView.setOnClickPendingIntent(R.id.tv_close_clipboard, PendingIntent.getBroadcast(this, NOTIFICATION_ID,
                close, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // setOngoing keeps the user from swiping the notification away while the service runs.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_copy_small)
                .setCustomContentView(contentView)
                .setOngoing(true)
                .build();
    }

    @Override
    public void onPrimaryClipChanged() {
        // Checked on every clip event, so turning the preference off stops popups without stopping
        // the service.
        if (!AppUtils.getBoolean(this, "enable_copy")) {
            return;
        }
        // The app's own copy (the detail screen's copy button) sets this just before copying.
        if (AppUtils.getBoolean(this, "is_from_app")) {
            // Cleared right away, so only that one copy is skipped and the next outside copy opens
            // a popup again.
            AppUtils.putBoolean(this, "is_from_app", false);
            return;
        }
        ClipData clip = clipboardManager.getPrimaryClip();
        // Only item 0 is read; clips with no text at that position, such as a bare URI or image,
        // are ignored.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        String text = clip.getItemAt(0).getText().toString();
        // A clip of only spaces, such as "   ", opens nothing, but a non-blank clip is passed on
        // untrimmed.
        if (text.trim().isEmpty()) {
            return;
        }
        // The two screens expect different extras: the newest one reads "clip_board_data" and
        // "from" = "service", while the older one reads Intent.EXTRA_TEXT.
        Intent popup = newestScreen
                ? new Intent(this, com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.clipboard.ClipboardActivity.class)
                        .putExtra("clip_board_data", text).putExtra("from", "service")
                : new Intent(this, ClipboardActivity.class).putExtra(Intent.EXTRA_TEXT, text);
        // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
        popup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(popup);
    }

    @Override
    public void onDestroy() {
        clipboardManager.removePrimaryClipChangedListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding is not offered.
        return null;
    }
}
