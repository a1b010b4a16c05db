/*
 * Posts and removes a recording-consent notification through one shared NotificationManager. Call
 * ensureChannel before showConsentNotification, because on Android 8 and later a notification
 * whose channel does not exist is not shown. Tapping the notification opens WebinarJoinActivity.
 * Its two buttons use the same recording-consent action and differ only in an "action" extra,
 * continue or leave. It is posted and cancelled under one fixed id, so posting again replaces it
 * and cancelConsentNotification removes it.
 */
package app.webinar.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.util3.AppUtils
import app.util3.MeetingConstants.NotificationIds
import app.util3.MeetingConstants.ServiceActions
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import com.zoho.meeting.view.activity.WebinarJoinActivity

object NotificationUtil {

    /* ------------------------------
       NOTIFICATION MANAGER
    ------------------------------ */
    private val manager: NotificationManager =
        MyApplication.INSTANCE.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Serves as both the channel id and its visible name; showConsentNotification posts to this
     * same id.
     */
    private const val CHANNEL_NAME = "Consent Notifications"

    /* ------------------------------
       CANCEL HELPERS
    ------------------------------ */

    fun cancelAll() {
        manager.cancelAll()
    }

    /**
     * Cancelling an id that is not showing does nothing, and a call with no ids cancels nothing.
     */
    fun cancelNotifications(vararg ids: Int) {
        ids.forEach { manager.cancel(it) }
    }

    fun cancelConsentNotification() {
        cancelNotifications(NotificationIds.ChannelIds.consentNotificationId)
    }

    /* ------------------------------
       CHANNEL HELPERS
    ------------------------------ */

    private fun createDefaultChannel() {
        createChannel(
            channelId = CHANNEL_NAME,
            channelName = CHANNEL_NAME
        )
    }

    fun ensureChannel(context: Context) {
       createDefaultChannel()
    }

    /**
     * Creating a channel whose id already exists makes no duplicate; the system keeps the existing
     * importance. A null or empty groupId leaves the channel ungrouped.
     */
    fun createChannel(
        channelId: String,
        channelName: String,
        groupId: String? = null,
        importance: Int = NotificationManager.IMPORTANCE_HIGH
    ) {
        val channel = NotificationChannel(
            channelId,
            channelName,
            importance
        ).apply {
            groupId?.takeIf { it.isNotEmpty() }?.let {
                group = it
            }
        }

        manager.createNotificationChannel(channel)
    }

    /* ------------------------------
       CONSENT NOTIFICATION
    ------------------------------ */

    fun showConsentNotification(context: Context) {

        val notifyActIntent = Intent(
            context,
            WebinarJoinActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }

        val notificationId = NotificationIds.ChannelIds.consentNotificationId

        // The distinct request codes 16, 17 and 18 keep the three PendingIntents apart. Extras are
        // ignored when the system compares intents, so the two button intents would otherwise
        // share one PendingIntent, and FLAG_UPDATE_CURRENT would overwrite the first extra with
        // the second.
        val pendingIntent = PendingIntent.getActivity(
            context,
            16,
            notifyActIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val action = ServiceActions.ServiceActionNames.recordingConsentClickAction

        val tapIntent1 = Intent(
            context,
            WebinarJoinActivity::class.java
        ).apply {
            this.action = action
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            putExtra("action", ServiceActions.ServiceActionNames.continueAction)
        }

        val tapIntent2 = Intent(
            context,
            WebinarJoinActivity::class.java
        ).apply {
            this.action = action
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            putExtra("action", ServiceActions.ServiceActionNames.leaveWebinarAction)
        }

        val pendingIntent1 = PendingIntent.getActivity(
            context,
            17,
            tapIntent1,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val pendingIntent2 = PendingIntent.getActivity(
            context,
            18,
            tapIntent2,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val text = context.resources.getString(
            R.string.this_meeting_is_being_recorded
        )

        val title = context.resources.getString(
            R.string.please_click_the_allow_button
        )

        // Because the notification is ongoing, the user cannot swipe it away, so it stays until it
        // is cancelled by id. Auto-cancel applies only to a tap on the content. Buttons show in
        // the order they are added: leave first, then allow.
        val builder = NotificationCompat.Builder(context, CHANNEL_NAME)
            .setSmallIcon(AppUtils.getTitleResId())
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(text)
            )
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .addAction(
                R.drawable.ic_video_calls___leave,
                context.resources.getString(R.string.leave_meeting),
                pendingIntent2
            )
            .addAction(
                R.drawable.ic_recording___rec_icon,
                context.resources.getString(R.string.allow),
                pendingIntent1
            )
            .setOngoing(true)

        manager.notify(notificationId, builder.build())
    }
}
