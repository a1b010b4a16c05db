/*
 * Runs a foreground service that keeps one webinar status notification showing, chosen by the
 * action of the intent that starts it. A join action posts an ongoing join notification, and an
 * alert action posts an alert notification. A stop action removes the notification and ends the
 * service. Both notifications take their title from the topic extra, read as HTML, and open
 * WebinarLaunchActivity when tapped. They post to the channel made by createChannel, which must
 * exist first on Android 8 and later. The service also stops when its task is removed or the
 * system reports a foreground timeout.
 */
package app.webinar.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.text.Html
import androidx.core.app.NotificationCompat
import app.util3.AppUtils
import app.util3.MeetingConstants.ActionCodes
import app.util3.MeetingConstants.ServiceActions
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import meeting.webinar.WebinarLaunchActivity

class WebinarNotificationService : Service() {

    companion object {
        const val CHANNEL_ID = "AUTO_JOIN_WEBINAR_NOTIFICATIONS"
        /**
         * Uses default importance. On Android 8 and later the channel decides importance, so the
         * alert's PRIORITY_HIGH does not raise the alert above this level.
         */
        fun createChannel() {
            val nm = MyApplication.INSTANCE.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = android.app.NotificationChannel(
                CHANNEL_ID,
                MyApplication.INSTANCE.applicationContext.getString(
                    R.string.status_check_channel_name
                ),
                android.app.NotificationManager.IMPORTANCE_DEFAULT
            )
            nm.createNotificationChannel(channel)
        }
    }

    /**
     * Returning null means nothing can bind to the service; it is driven only by start intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /* ------------------------------
       START SERVICE
    ------------------------------ */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        val action = intent?.action

        // A null intent or null action matches no branch, because the nullable equals is true only
        // when both sides are null. The call then returns without posting anything.
        when {
            // JOIN
            action.equals(ServiceActions.ServiceActionNames.joinNotificationAction) -> {
                // If the topic extra is missing, toString turns the null into the text null, and
                // that text becomes the title.
                val topic = intent?.getStringExtra("topic").toString()

                val notification = buildJoinNotification(
                    context = this,
                    topic = topic
                )

                // The overload that takes a service type exists from API 29; older versions use
                // the two-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(
                        ActionCodes.ActionCodeValues.joinNotificationId,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                    )
                } else {
                    startForeground(
                        ActionCodes.ActionCodeValues.joinNotificationId,
                        notification
                    )
                }
            }

            // ALERT
            action.equals(ServiceActions.ServiceActionNames.alertNotificationAction) -> {
                val topic = intent?.getStringExtra("topic").toString()

                val notification = buildAlertNotification(
                    context = this,
                    topic = topic
                )

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(
                        ActionCodes.ActionCodeValues.alertNotificationId,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                    )
                } else {
                    startForeground(
                        ActionCodes.ActionCodeValues.alertNotificationId,
                        notification
                    )
                }
            }

            // STOP
            action.equals(ServiceActions.ServiceActionNames.stopNotificationAction) -> {
                stopNotificationService()
            }
        }

        // Not sticky: if the system kills the process, the service is not recreated, so the
        // notification returns only when a new start intent arrives.
        return START_NOT_STICKY
    }

    /* ------------------------------
       CLEANUP
    ------------------------------ */
    override fun onTimeout(startId: Int) {
        // Called when a foreground service of a time-limited type such as data sync runs past its
        // allowed time. Stopping here ends the service before the system treats the overrun as an
        // error.
        super.onTimeout(startId)
        stopSelf()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Swiping the app from recents removes the notification and stops the service, so the
        // service does not outlive the app's task.
        stopNotificationService()
        super.onTaskRemoved(rootIntent)
    }

    /* ------------------------------
       STOP ALL WEBINAR NOTIFICATIONS
    ------------------------------ */
    @Suppress("DEPRECATION")
    private fun stopNotificationService() {
        // Passing true removes the notification as the service leaves the foreground state. This
        // is the deprecated boolean form, hence the suppression.
        stopForeground(true)
        stopSelf()
    }

    /* ------------------------------
       BUILD JOIN NOTIFICATION
    ------------------------------ */
    private fun buildJoinNotification(
        context: Context,
        topic: String
    ): Notification {
        val notificationId = ActionCodes.ActionCodeValues.joinNotificationId

        // Using the notification id as the request code keeps the join and alert PendingIntents
        // separate, even though both wrap equal intents.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            Intent(context, WebinarLaunchActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val text = context.getString(R.string.webinar_join_notification_text)
        // The topic may contain markup or entities; for example, A &amp; B shows as A & B.
        val title = Html.fromHtml(topic, Html.FROM_HTML_MODE_LEGACY)

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(AppUtils.getTitleResId())
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(text)
            )
            .setAutoCancel(false)
            .setContentIntent(pendingIntent)
            .setOngoing(true)

        return builder.build()
    }

    /* ------------------------------
       BUILD ALERT NOTIFICATION
    ------------------------------ */
    private fun buildAlertNotification(
        context: Context,
        topic: String
    ): Notification {
        val notificationId = ActionCodes.ActionCodeValues.alertNotificationId

        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            Intent(context, WebinarLaunchActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val text = context.getString(R.string.webinar_alert_notification_text)
        val title = Html.fromHtml(topic, Html.FROM_HTML_MODE_LEGACY)

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(AppUtils.getTitleResId())
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(text)
            )
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setPriority(Notification.PRIORITY_HIGH)
            .setOngoing(true)

        return builder.build()
    }
}
