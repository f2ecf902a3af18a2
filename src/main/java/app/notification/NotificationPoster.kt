/*
 * Builds and posts a push notification from a received message, then fills in its images
 * asynchronously. run() wraps the link in a view intent and fills one custom layout with the text
 * fields. It uses that layout as both the collapsed and expanded view, ensures a channel exists
 * and posts. Only after posting does it start Picasso downloads that target the same layout,
 * notification and id.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.nined.fcm.services.FcmFireBaseMessagingService
import com.squareup.picasso.Picasso
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R

class NotificationPoster(
    val service: FcmFireBaseMessagingService,
    val iconUrl: String?,
    val title: String,
    val shortDesc: String,
    val longDesc: String?,
    val featureImageUrl: String?,
    val linkUrl: String,
    val notificationId: Int
) : Runnable {
    override fun run() {
        // Request code is always 0, so these PendingIntents differ only by the link URI; with
        // FLAG_UPDATE_CURRENT, two notifications with the same link share one.
        val pendingIntent = PendingIntent.getActivity(
            service,
            0,
            Intent(Intent.ACTION_VIEW,Uri.parse(linkUrl)),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val contentView = RemoteViews(service.packageName, R.layout.notification_app)
        contentView.setTextViewText(R.id.tv_title,title)
        contentView.setTextViewText(R.id.tv_short_desc,shortDesc)
        contentView.setTextViewText(R.id.tv_long_desc,longDesc)
        // A null or empty long description hides its text line in both the collapsed and expanded
        // views, since both use this one layout.
        contentView.setViewVisibility(R.id.tv_long_desc, if(longDesc.isNullOrEmpty()) View.GONE else View.VISIBLE)
        // So does a message without a feature image; without an icon the layout's default shows.
        contentView.setViewVisibility(R.id.iv_feature, if(featureImageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE)
        // The title doubles as the channel id, so each distinct title gets its own channel, all
        // sharing one fixed display name.
        val notification= NotificationCompat.Builder(service, title).apply {
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setSmallIcon(R.drawable.ic_ad_small)
            setContentIntent(pendingIntent)
            setAutoCancel(true)
            setCustomContentView(contentView)
            setCustomBigContentView(contentView)
        }.build()
        val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(title, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
        // Posting under the caller-given id replaces any notification already shown with that id.
        notificationManager.notify(notificationId /* ID of notification */, notification)

        // Images are loaded into the posted notification's views once downloaded; Picasso takes
        // no empty path, so a message without an image loads nothing for it.
        if (!iconUrl.isNullOrEmpty()) {
            Picasso.get()
                .load(iconUrl)
                .into(contentView, R.id.iv_icon, notificationId, notification)
        }

        if (!featureImageUrl.isNullOrEmpty()) {
            Picasso.get()
                .load(featureImageUrl)
                .into(contentView, R.id.iv_feature, notificationId, notification)
        }
    }
}
