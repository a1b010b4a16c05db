package com.zoho.meeting.view

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zoho.meeting.R
import com.zoho.meeting.view.activity.WebinarJoinActivity
import app.util3.MeetingConstants
import app.util3.AppUtils
import app.util3.LogHelper

/**
 * Handles four actions, each matched by prefix: start foreground, show material, close material,
 * and stop foreground. Intents with a null or unmatched action do nothing.
 */
class JoinWebinarService : Service() {

    private val tag = "ForegroundService"

    // Channel Name for creating foreground notification
    private val channelName = "Video Conference"


    companion object {
        const val ACTION_MICROPHONE = "ACTION_MICROPHONE"
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null // No binding needed for this service
    }

    /**
     * START_NOT_STICKY means the system does not recreate this service after killing it. A new
     * start command is needed to bring it back.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Extract the action from the intent to determine which command to execute
        val action = intent?.action
        when {
            // Check if the intent starts with the start foreground action
            action?.startsWith(MeetingConstants.ServiceActions.startForegroundAction) == true -> {
                LogHelper.logInfo(tag, "Received Start Foreground Intent ")

                // Intent to open WebinarJoinActivity when the notification is clicked
                val notificationIntent = Intent(this, WebinarJoinActivity::class.java)
                // REORDER_TO_FRONT brings an existing WebinarJoinActivity forward instead of
                // stacking a new copy.
                notificationIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and above.
                // UPDATE_CURRENT refreshes the extras of the existing intent with request code 0.
                val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

                // Create a pending intent to launch the activity from the notification
                val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, flags)

                // Build the notification to show the foreground service status
                val builder = NotificationCompat.Builder(this, channelName).apply {
                    setContentTitle(getString(R.string.service_notification_title))
                    setSmallIcon(AppUtils.getTitleResId())
                    setOngoing(true)
                    setContentIntent(pendingIntent)
                    setOnlyAlertOnce(true)
                }

                // Create the notification channel
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // createNotificationChannel is a no-op if the channel already exists, so calling
                // it on every start is harmless. The channel id doubles as the channel name.
                val notificationChannel =
                    NotificationChannel(channelName, getString(R.string.service_notification_title), NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(notificationChannel)

                val notification = builder.build()

                try {
                    // Start the service in the foreground
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // The microphone type is chosen only on Android 11 and above, when the
                        // ADD_SERVICE_TYPE extra asks for it. Otherwise the phone-call type is
                        // used.
                        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && intent?.getStringExtra("ADD_SERVICE_TYPE") == ACTION_MICROPHONE) {
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                        } else {
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
                        }
                        // The type passed must be declared for this service in the manifest, or
                        // startForeground throws. That exception is caught here and only printed.
                        startForeground(MeetingConstants.NotificationIds.foregroundNotificationId, notification, type)
                    } else {
                        startForeground(MeetingConstants.NotificationIds.foregroundNotificationId, notification)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Check if the intent starts with the show material action
            action?.startsWith(MeetingConstants.ServiceActions.showMaterialAction) == true -> {
                // Extract the message from the intent
                val message = intent?.getStringExtra("message").toString()
                val pendingIntent: PendingIntent = Intent(this, WebinarJoinActivity::class.java).let { notificationIntent ->
                    val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    PendingIntent.getActivity(this, 0, notificationIntent, flags)
                }

                // Create a notification to display the material message
                val builder = NotificationCompat.Builder(this, channelName).apply {
                    setSmallIcon(AppUtils.getTitleResId())
                    setContentTitle(message)
                    setOngoing(true)
                    setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    setContentIntent(pendingIntent)
                    setAutoCancel(true)
                }

                val notification = builder.build()
                val notificationManager = NotificationManagerCompat.from(this)

                // Show the notification
                notificationManager.notify(null, MeetingConstants.NotificationIds.messageNotificationId, notification)
            }

            // Check if the intent starts with the close show material action
            action?.startsWith(MeetingConstants.ServiceActions.closeShowMaterialAction) == true -> {
                // Dismiss the notification
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(MeetingConstants.NotificationIds.messageNotificationId)
            }

            // Check if the intent starts with the stop foreground action
            action?.startsWith(MeetingConstants.ServiceActions.stopForegroundAction) == true -> {
                LogHelper.logInfo(tag, "Received Stop Foreground Intent")

                // Stop the service and remove the foreground status
                stopForeground(true)
                stopSelf()
            }
        }

        return START_NOT_STICKY
    }

}
