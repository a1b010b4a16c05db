/*
 * Keeps a joined meeting running as a foreground service whose notification reopens JoinActivity,
 * and passes a finish request on to receivers in the same process. onStartCommand maps each known
 * intent action to one branch of startForegroundService, which posts or replaces the foreground
 * notification under id 101, or stops the service. buildNotification supplies the notification for
 * the two screen-sharing branches. Only the start-foreground branch creates the notification
 * channel, so that action has to arrive before the sharing actions post to the channel.
 */
package com.zoho.meeting.view

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import android.support.v4.media.session.ScreenShareForeground
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.meeting.R
import com.zoho.meeting.view.activity.JoinActivity

class JoinMeetingService : Service() {
    private val logTag = "ForegroundService"
    /**
     * Serves as both the notification channel id and the channel given to every builder, so the
     * channel and the notifications always match.
     */
    private val channelName = "Zoho Meeting"


    override fun onBind(intent: Intent?): IBinder? {
        // We don't provide binding, so return null
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // A null intent or any other action matches no branch, and the method only returns
        // START_NOT_STICKY.
        if (intent?.action == "com.zoho.meeting.action.startforeground") {
            startForegroundService("com.zoho.meeting.action.startforeground")
        } else if (intent?.action == "com.zoho.meeting.action.stopforeground") {
            startForegroundService("com.zoho.meeting.action.stopforeground")
        } else if (intent?.action == "com.zoho.meeting.action.startsharing") {
            startForegroundService("com.zoho.meeting.action.startsharing")
        } else if (intent?.action == "com.zoho.meeting.action.stopsharing") {
            startForegroundService("com.zoho.meeting.action.stopsharing")
        } else if (intent?.action == "com.zoho.meeting.action.localbroadcast.finishactivity") {
            // The extras are copied onto a new local broadcast with the same action, so only
            // receivers registered with LocalBroadcastManager in this process get them; the !!
            // cannot throw here because a null intent has no action to match.
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.zoho.meeting.action.localbroadcast.finishactivity").putExtras(intent!!))
        }
        // By returning START_NOT_STICKY, the service will not be restarted in case it is killed
        return START_NOT_STICKY
    }

    private fun startForegroundService(action: String? = null) {
        var notification: Notification
        if ("com.zoho.meeting.action.startforeground".equals(action)) {
            val notificationIntent = Intent(this, JoinActivity::class.java)
            // Reorder-to-front brings an existing JoinActivity to the top instead of stacking a
            // new one when the notification is tapped.
            notificationIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // intent on every call.
            val pendingIntent =
                PendingIntent.getActivity(
                    this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            val builder = NotificationCompat.Builder(this@JoinMeetingService, channelName)
            builder.apply {
                setContentText(getString(R.string.meeting_in_progress))
                setSmallIcon(R.drawable.icon)
                setContentIntent(pendingIntent)
                setOngoing(true)
                // Only-alert-once keeps later replacements of notification 101 from alerting
                // again.
                setOnlyAlertOnce(true)
            }
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(
                NotificationChannel(channelName, getString(R.string.meeting_in_progress), NotificationManager.IMPORTANCE_DEFAULT)
            )
            val notificationLoad = builder.build()
            try {
                // A failure is only printed, so the service keeps running without foreground
                // status.
                startForeground(101, notificationLoad)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if ("com.zoho.meeting.action.stopforeground".equals(action)) {
            // Passing true also removes the notification before the service stops itself.
            stopForeground(true)
            stopSelf()
        } else if ("com.zoho.meeting.action.startsharing".equals(action)) {
            notification = buildNotification(
                notification = getString(R.string.meeting_in_progress) + ". " + getString(R.string.meeting_you_sharing_screen_now)
            )
            try {
                // From Android Q on, the sharing notification goes through
                // ScreenShareForeground.startForJoin; older versions use plain startForeground
                // with the same id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ScreenShareForeground.startForJoin(this, notification)
                } else {
                    startForeground(101, notification)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if ("com.zoho.meeting.action.stopsharing".equals(action)) {
            notification = buildNotification(
                notification = getString(R.string.meeting_in_progress)
            )
            try {
                // Reposting under id 101 swaps the sharing text back to the plain in-progress text
                // without leaving the foreground.
                startForeground(101, notification)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun buildNotification(notification: String): Notification {
        val notificationIntent = Intent(this, JoinActivity::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        val pendingIntentWithStartBehind =
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

        val builder = NotificationCompat.Builder(this@JoinMeetingService, channelName)
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        builder.setContentText(notification)
        builder.setSmallIcon(R.drawable.icon)
        builder.setOngoing(true)
        builder.setOnlyAlertOnce(true)
        builder.setContentIntent(pendingIntentWithStartBehind)
        return builder.build()

    }

}
