/*
 * Offers a downloaded file for install in two ways at once, a notification and a direct start of
 * the installer, both built on the same intent from AppUtils2. On Android O and later a channel
 * keyed by the package name and titled with the file's name is created first. The file's hashCode
 * serves as both the pending intent's request code and the notification id, so a second call for
 * the same path replaces the earlier notification instead of adding one.
 */
package com.syvetor.basis.net.download.update

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import java.io.File
import unnamed.AppUtils2

/**
 * Offers a downloaded app for install: posts a notification that opens the system installer on the file.
 */
class NotificationInstallCreator {

    fun install(context: Context, apk: File) {
        val channelId = context.packageName
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26; below that the builder's channel id is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, apk.name, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val intent = AppUtils2.createInstallIntent(context, apk)
        // FLAG_UPDATE_CURRENT refreshes an existing pending intent with the same request code, and
        // FLAG_IMMUTABLE is required for pending intents on Android 12 and later.
        val pending = PendingIntent.getActivity(
            context, apk.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(apk.name)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        manager.notify(apk.hashCode(), notification)
        // The installer opens at once as well; the notification stays until tapped, since
        // auto-cancel removes it then.
        context.startActivity(intent)
    }
}
