/*
 * Posts one tap-to-open notification with expandable text. It registers a default-importance
 * channel on API 26 and up, wraps the intent in an immutable PendingIntent keyed by requestCode,
 * and removes the notification when it is tapped.
 */
package com.calbetor.tourneymachine_android.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.calbetor.tourneymachine_android.R

object Notifications {
    private const val CHANNEL_ID = "tournament_updates"

    /** Posts a notification that opens [intent] when tapped; [requestCode] is also its id. */
    @JvmStatic
    fun putNotificationOnSystemTray(context: Context, title: String, message: String?, intent: Intent, requestCode: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; older systems ignore the channel id passed to the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // FLAG_UPDATE_CURRENT makes a repeat post with the same requestCode refresh the earlier
        // PendingIntent's extras. Together with notify, posting with requestCode 5 twice replaces
        // one notification, while 5 and 6 show two.
        val pendingIntent = PendingIntent.getActivity(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(requestCode, notification)
    }
}
