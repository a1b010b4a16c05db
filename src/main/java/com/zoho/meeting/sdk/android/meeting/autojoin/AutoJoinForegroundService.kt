/*
 * Shows auto-join progress as a foreground notification driven by the action of each start intent.
 * The waiting action posts an ongoing notification that opens AutoJoinActivity; the started action
 * posts a second, dismissable notification aimed at an activity named in the extras, leaves it
 * behind, cancels the waiting one and stops the service. The close action, removal of the task or
 * a timeout stop the service. The notification channel must be created through
 * createNotificationChannel before either notification is posted, since both use its id.
 */
package com.zoho.meeting.sdk.android.meeting.autojoin

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.text.Html
import android.text.Spanned
import androidx.core.app.NotificationCompat
import com.zoho.meeting.sdk.android.R

class AutoJoinForegroundService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        when {
            intent?.action == ACTION_WAITING -> {
                startForegroundCompat(NOTIFICATION_ID, buildNotification(intent, isPreMeetStage = true))
            }
            intent?.action == ACTION_STARTED -> {
                startForegroundCompat(NOTIFICATION_ID_MEETING_STARTED, buildNotification(intent, isPreMeetStage = false))
                // Detaching keeps the started notification on screen after stopSelf below, while
                // the service is no longer in the foreground.
                stopForeground(Service.STOP_FOREGROUND_DETACH)

                (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
                    ?.cancel(NOTIFICATION_ID)
                
                stopSelf()
            }
            // Any other action, or a null intent, falls through and changes nothing.
            intent?.action == ACTION_CLOSE -> {
                shutdown()
            }
        }
        // The system will not recreate the service after killing it, so a redelivered null intent
        // is never expected here.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        shutdown()
        super.onTaskRemoved(rootIntent)
    }

    @Deprecated("Deprecated in Java")
    override fun onTimeout(startId: Int) {
        super.onTimeout(startId)
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun startForegroundCompat(id: Int, notification: Notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q the service type must be passed and must match the type the service
            // is declared with.
            startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(id, notification)
        }
    }

    @Suppress("DEPRECATION")
    private fun buildNotification(intent: Intent, isPreMeetStage: Boolean): Notification {
        val topic = intent.getStringExtra(EXTRA_TOPIC).orEmpty()
        val message = intent.getStringExtra(EXTRA_MESSAGE).orEmpty()
        // When the caller gives no icon, the bundled microphone drawable is used.
        val iconRes = intent.getIntExtra(EXTRA_ICON_RES, com.zoho.meeting.sdk.android.R.drawable._ic_mdl_auto_join_mic)
        val notificationId = if (isPreMeetStage) NOTIFICATION_ID else NOTIFICATION_ID_MEETING_STARTED
        // The topic is parsed as HTML so markup shows as styling in the title; a missing topic
        // gives an empty title.
        val formattedTopic: Spanned = Html.fromHtml(topic, Html.FROM_HTML_MODE_LEGACY)

        val builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(iconRes)
            .setContentTitle(formattedTopic)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setOngoing(isPreMeetStage)
            .setAutoCancel(!isPreMeetStage)

        val targetIntent = if (isPreMeetStage) {
            AutoJoinActivity.createIntent(this).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        } else {
            // The launch activity is resolved by name at run time; if the name is absent or no
            // such class loads, the notification gets no tap action.
            val launchActivityClassName = intent.getStringExtra(EXTRA_LAUNCH_ACTIVITY)
            val dynamicActivity = findActivityClass(launchActivityClassName)
            dynamicActivity?.let {
                Intent(this, it).apply {
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }
            }
        }

        targetIntent?.let {
            // Using the notification id as request code keeps the two pending intents apart, so
            // FLAG_UPDATE_CURRENT on one never replaces the other's target.
            val pendingIntent = PendingIntent.getActivity(
                this,
                notificationId,
                it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            builder.setContentIntent(pendingIntent)
        }

        
        // Only the started notification is raised to high priority, so older Android versions show
        // it more prominently.
        if (!isPreMeetStage) {
            builder.priority = NotificationCompat.PRIORITY_HIGH
        }

        return builder.build()
    }

    private fun shutdown() {
        // Passing true also removes the current foreground notification, unlike the detach path
        // for the started action.
        stopForeground(true)
        stopSelf()
    }

    companion object {
        const val ACTION_WAITING = "com.zoho.meeting.sdk.autojoin.WAITING"
        const val ACTION_STARTED = "com.zoho.meeting.sdk.autojoin.STARTED"
        const val ACTION_CLOSE = "com.zoho.meeting.sdk.autojoin.CLOSE"
        const val EXTRA_TOPIC = "topic"
        const val EXTRA_MESSAGE = "message"
        const val EXTRA_ICON_RES = "icon_res"
        const val EXTRA_LAUNCH_ACTIVITY = "launch_activity"

        /** Stops a running auto-join service, taking its foreground notification with it. */
        fun shutdown(context: Context) {
            context.stopService(Intent(context, AutoJoinForegroundService::class.java))
        }

        private fun findActivityClass(className: String?): Class<*>? {
            // A null name returns null at once instead of reaching Class.forName.
            className ?: return null
            // Load failures are swallowed into null.
            return runCatching {
                Class.forName(className)
            }.getOrNull()
        }

        fun createNotificationChannel(context: Context) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                context.getString(R.string._ic_mdl_auto_join_notification_channel),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        private const val NOTIFICATION_CHANNEL_ID = "AUTO_JOIN_SESSION_NOTIFICATIONS"
        /**
         * Two distinct ids let the waiting notification be cancelled on its own while the started
         * one stays visible.
         */
        private const val NOTIFICATION_ID = 1012
        private const val NOTIFICATION_ID_MEETING_STARTED = 1013
    }
}
