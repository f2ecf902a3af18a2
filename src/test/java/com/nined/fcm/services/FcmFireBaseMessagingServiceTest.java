/*
 * Each test turns alternating key and value strings into a receive intent and runs it through a
 * fresh service's handleIntent. It then drains the main looper and requires exactly one posted
 * notification, which it returns. The show helper inflates that notification's custom RemoteViews
 * into real views so the tests can read texts, images and visibility. The image helper writes a
 * small PNG into the cache directory and returns its file URI, so Picasso loads images locally.
 * The provider is set up before each test, because the service's image loading needs it.
 */
package com.nined.fcm.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.LocalServers;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Push messages: a data message handed to the service as the messaging host does (an intent with
 * the payload as extras) posts NotificationPoster's notification.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmFireBaseMessagingServiceTest {
    /**
     * The same application is the service's context, the notification manager whose shadow lists
     * posted notifications, and the context that starts the link's activity.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void startPicasso() {
        // Android creates the manifest's PicassoProvider at launch; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Takes the payload in key, value pairs: ("title", "News", "linkUrl", x) gives two extras. An
     * odd count throws at payload[i + 1].
     */
    private Notification deliver(String... payload) {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        for (int i = 0; i < payload.length; i += 2) {
            message.putExtra(payload[i], payload[i + 1]);
        }
        // A new service instance handles each message, so no test shares service state with
        // another.
        Robolectric.setupService(FcmFireBaseMessagingService.class).handleIntent(message);
        // Runs the work the service queued on the main looper before the notifications are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        // Zero posts or a second post fails here, so every test reads one single notification.
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    /**
     * Each call inflates the RemoteViews anew into a throwaway parent, so it reflects the
     * notification as it stands now. That is why the wait below calls it again on every check.
     */
    private static View show(Context context, Notification notification) {
        return notification.contentView.apply(context, new FrameLayout(context));
    }

    /**
     * Writes an 8x8 ARGB bitmap as PNG. PNG is lossless, so the quality of 100 has no effect. A
     * repeated name overwrites the same file.
     */
    private String image(String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    @Test
    public void dataMessagePostsNotificationWithTextsAndImages() throws Exception {
        Notification notification = deliver("title", "Word of the day", "shortDesc", "serendipity",
                "longDesc", "Finding something good without looking for it", "iconUrl", image("icon.png"),
                "featureImageUrl", image("feature.png"), "linkUrl", "https://example.org/word");
        // Picasso loads the images on its own threads and then updates the posted notification.
        LocalServers.idleUntil(() -> ((ImageView) show(context, notification).findViewById(R.id.iv_feature)).getDrawable() != null);
        // The views are built again after the feature image arrived, so both drawables and the
        // texts come from the updated notification.
        View view = show(context, notification);
        assertEquals("Word of the day", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("serendipity", ((TextView) view.findViewById(R.id.tv_short_desc)).getText().toString());
        assertEquals("Finding something good without looking for it",
                ((TextView) view.findViewById(R.id.tv_long_desc)).getText().toString());
        assertNotNull(((ImageView) view.findViewById(R.id.iv_feature)).getDrawable());
        // The icon loads alongside the feature image; only the feature image was waited for.
        assertNotNull(((ImageView) view.findViewById(R.id.iv_icon)).getDrawable());
    }

    @Test
    public void tappingTheNotificationOpensTheLink() throws Exception {
        Notification notification = deliver("title", "News", "shortDesc", "Open the site",
                "linkUrl", "https://example.org/news");
        // Fires the notification's PendingIntent the way a tap would. Idling lets the resulting
        // activity start be recorded.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null if nothing was started, and then the next line fails with a
        // NullPointerException.
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/news", opened.getDataString());
    }

    @Test
    public void messageWithoutImagesStillPosts() {
        // No icon, feature image or long description keys are sent.
        Notification notification = deliver("title", "Tip", "shortDesc", "Copy a word to translate it",
                "linkUrl", "https://example.org/tip");
        View view = show(context, notification);
        assertEquals("Tip", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        // The views for a missing image and a missing long description are removed from layout
        // rather than left empty.
        assertEquals(View.GONE, view.findViewById(R.id.iv_feature).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tv_long_desc).getVisibility());
    }
}
