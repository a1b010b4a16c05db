package com.zoho.meeting.sdk.android.session

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Receives the buttons of the session notifications. NotificationUtil starts this service with
 * a "NOTIFICATION_ACTION_CODE" extra (and, for screen-share requests, the message, feature and
 * requester ids); the service hands the tap to the running session as the app-local
 * "com.service.NOTIFICATION_ACTION" broadcast, the one SessionNotifier's buttons send, with the
 * same extras. A start without an action code does nothing.
 */
class SessionPresenterService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        if (extras?.getString(ACTION_CODE) != null) {
            sendBroadcast(Intent(NOTIFICATION_ACTION).apply {
                `package` = packageName
                putExtras(extras)
            })
        }
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_CODE = "NOTIFICATION_ACTION_CODE"
        const val NOTIFICATION_ACTION = "com.service.NOTIFICATION_ACTION"
    }
}
