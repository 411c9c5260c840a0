/*
 * Turns each incoming Firebase message into a notification that opens WebViewActivity when tapped,
 * passing the message's redirect_url as an extra if present. onMessageReceived takes a new id from
 * the shared counter and uses it as both the PendingIntent request code and the notification id.
 * It fills the title and text from the data fields, then makes sure the default channel exists
 * before posting. The notification manager is looked up on every message and must be assigned
 * before the channel helper runs.
 */
package ru.alrorel.profsalon.widgets.utils.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import ru.alrorel.profsalon.widgets.R
import ru.alrorel.profsalon.widgets.ui.component.webview.WebViewActivity
import ru.alrorel.profsalon.widgets.utils.extensions.PendingIntentUtils

class AppFirebaseMessagingService : FirebaseMessagingService() {
    private val NOTIFICATION_CHANNEL_DEFAULT_ID: String = "profsalon_default_notification_channel"

    companion object {
        private const val TAG = "PROFSALON1_FCM"
        private const val EXTRA_TAG = "PROFSALON1_FCM_EXTRA"
        /**
         * Static and shared by all instances in the process, so ids keep rising across messages
         * but start again at 1 in a new process.
         */
        @JvmStatic
        var currentNotificationId = 1
    }

    private lateinit var notificationManager: NotificationManager

    override fun onMessageReceived(message: RemoteMessage) {
        Log.d(TAG,"onMessageReceived - " + message.data)
        // Post-increment: the first message gets id 1 and leaves the counter at 2.
        val notificationId = currentNotificationId++


        val intent = Intent(this, WebViewActivity::class.java)
        if (message.data != null && message.data.get("redirect_url") != null) {
            intent.putExtra(EXTRA_TAG,  message.data.get("redirect_url"))
        }

        // Extras are not part of PendingIntent matching, so each notification's id is its request
        // code, and each keeps its own redirect_url.
        val intentPending = PendingIntent.getActivity(this, notificationId /* Request code */, intent,
                PendingIntentUtils.flagUpdateCurrent())


        val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_DEFAULT_ID)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_firebase_notification)
                .setContentTitle(message.data.get("title"))
                .setContentText(message.data.get("message"))
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(true)
                .setContentIntent(intentPending)

        // Must run before createDefaultNotificationChannel, which reads this lateinit field and
        // would throw if it were unset.
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        createDefaultNotificationChannel()

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    private fun createDefaultNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Create the NotificationChannel, but only on API 26+
            var channel = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_DEFAULT_ID)
            // Created only once; an existing channel is left as it is.
            if (channel == null) {
                channel = NotificationChannel(NOTIFICATION_CHANNEL_DEFAULT_ID, "Уведомления", NotificationManager.IMPORTANCE_HIGH)
                channel.enableVibration(true)
                channel.enableLights(true)
                notificationManager.createNotificationChannel(channel)
            }

        }
    }
}
