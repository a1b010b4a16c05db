/*
 * Keeps a hosted meeting running as a foreground service whose notification reopens StartActivity.
 * onStartCommand maps four intent actions to branches of startForegroundService, which posts or
 * replaces the foreground notification under id 101, or stops the service. buildNotification makes
 * the notification for the two screen-sharing branches. Only the start-foreground branch creates
 * the notification channel, so that action has to come before the sharing actions post to the
 * channel.
 */
package com.zoho.meeting.view

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import android.support.v4.media.session.ScreenShareForeground
import androidx.core.app.NotificationCompat
import com.zoho.meeting.R
import com.zoho.meeting.view.activity.StartActivity

class StartMeetingService : Service() {
    private val logTag = "ForegroundService"
    /**
     * Serves as both the notification channel id and the channel passed to every builder, so
     * created channel and notifications match.
     */
    private val channelName = "Zoho Meeting"


    override fun onBind(intent: Intent?): IBinder? {
        // We don't provide binding, so return null
        return null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // A null intent or an unlisted action reaches no branch; the method only returns
        // START_NOT_STICKY.
        if (intent?.action == "com.zoho.meeting.action.startforeground") {
            startForegroundService("com.zoho.meeting.action.startforeground")
        } else if (intent?.action == "com.zoho.meeting.action.stopforeground") {
            startForegroundService("com.zoho.meeting.action.stopforeground")
        } else if (intent?.action == "com.zoho.meeting.action.startsharing") {
            startForegroundService("com.zoho.meeting.action.startsharing")
        } else if (intent?.action == "com.zoho.meeting.action.stopsharing") {
            startForegroundService("com.zoho.meeting.action.stopsharing")
        }

        // By returning START_NOT_STICKY, the service will not be restarted in case it is killed
        return START_NOT_STICKY
    }

    private fun startForegroundService(action: String? = null) {
        var notification: Notification
        if ("com.zoho.meeting.action.startforeground".equals(action)) {

            val notificationIntent = Intent(this, StartActivity::class.java)
            // Reorder-to-front brings the existing StartActivity forward instead of creating a
            // second one on tap.
            notificationIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, refreshing its
            // intent on each call.
            val pendingIntent =
                PendingIntent.getActivity(
                    this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

            val builder = NotificationCompat.Builder(this@StartMeetingService, channelName)
            // The default sound plays only while the notification is not already shown, because
            // only-alert-once is also set.
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            builder.setContentText(getString(R.string.meeting_in_progress))
            builder.setSmallIcon(R.drawable.icon)
            builder.setOngoing(true)
            builder.setContentIntent(pendingIntent)
            builder.setOnlyAlertOnce(true)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(
                NotificationChannel(channelName, getString(R.string.meeting_in_progress), NotificationManager.IMPORTANCE_DEFAULT)
            )

            // This local shadows the notification variable declared at the top of the method.
            val notification = builder.build()
            try {
                // A failure is only printed; the service stays started without foreground status.
                startForeground(101, notification)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if ("com.zoho.meeting.action.stopforeground".equals(action)) {
            // Passing true removes the notification as well, then the service stops itself.
            stopForeground(true)
            stopSelf()
        } else if ("com.zoho.meeting.action.startsharing".equals(action)) {

            notification = buildNotification(
                notification = getString(R.string.meeting_in_progress) + ". " + getString(R.string.meeting_you_sharing_screen_now)
            )
            try {
                // From Android Q on, the sharing notification goes through
                // ScreenShareForeground.startForHost; older versions call startForeground with the
                // same id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ScreenShareForeground.startForHost(this, notification)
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
                // Reposting under id 101 replaces the sharing text with the plain in-progress text
                // while staying in the foreground.
                startForeground(101, notification)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }



    /**
     * Builds the same tap-to-reopen notification as the start branch, with the given text as its
     * content.
     */
    private fun buildNotification(notification: String): Notification {
        val notificationIntent = Intent(this, StartActivity::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        val pendingIntentWithStartBehind =
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

        val builder = NotificationCompat.Builder(this@StartMeetingService, channelName)
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        builder.setContentText(notification)
        builder.setSmallIcon(R.drawable.icon)
        builder.setOngoing(true)
        builder.setOnlyAlertOnce(true)
        builder.setContentIntent(pendingIntentWithStartBehind)
        return builder.build()

    }

}
