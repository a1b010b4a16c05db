/*
 * Builds and posts the in-session alerts: mute prompts, screen-share stop, leave confirmation,
 * join requests from knocking participants and poll events. Each show method takes its title, text
 * and icon from resources and picks its action buttons. It hands these to NotificationUtil with a
 * fixed notification id and a tap intent that opens SessionActivityV1. Most buttons are broadcast
 * PendingIntents built on one shared action Intent, whose NOTIFICATION_ACTION_CODE extra names the
 * action and whose request code keeps each button's PendingIntent apart. Constructing the class
 * creates the high-importance channel first.
 */
package app.meeting.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import app.meeting.schedule.PollEvent
import app.meeting3.CallType
import app.notification.NotificationUtil
import app.notification.getPollMessageRes
import app.notification.getPollNotificationId
import app.notification.getPollTitleRes
import app.audio2.CaptureTarget
import app.session.model.ConferenceType
import app.session.model.KnockingParticipant
import androidx.core.content.ContextCompat
import com.zoho.meeting.sdk.android.R

class SessionNotifier(val context: Context) {
    /**
     * Created lazily by getActionIntent and reused by every broadcast button; each builder
     * overwrites its action-code extra before wrapping it.
     */
    @JvmField
    var actionIntent: Intent? = null

    /**
     * Runs in the constructor, so the PRIORITY_NOTIFICATION channel is registered before the show
     * methods post to it.
     */
    init {
        createNotificationChannel()
    }

    /**
     * IMPORTANCE_HIGH makes these alerts heads-up.
     */
    fun createNotificationChannel() {
        NotificationUtil.createChannel(
            id = "PRIORITY_NOTIFICATION",
            name = "Session Notifications",
            importance = NotificationManager.IMPORTANCE_HIGH,
            silent = false
        )
    }
    /**
     * Builds the intent at most once per instance. The explicit package keeps delivery to
     * receivers in this app, and the non-null assertion holds because the branch has just assigned
     * it.
     */
    fun getActionIntent(): Intent {
        if (this.actionIntent == null) {
            this.actionIntent = Intent("com.service.NOTIFICATION_ACTION").apply {
                `package` = this@SessionNotifier.context.packageName
            }
        }
        return this.actionIntent!!
    }

    /**
     * PendingIntent matching ignores extras, so buttons that share the action intent stay separate
     * only through distinct request codes. With an equal code, FLAG_UPDATE_CURRENT would give the
     * earlier button the newer action code.
     */
    fun createBroadcastPendingIntent(requestCode: Int, intent: Intent): PendingIntent {
        return PendingIntent.getBroadcast(
            this.context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Accept and reject differ only by action-code extra and by request code, 2007 and 2008.
     */
    fun getSessionActions(): List<NotificationCompat.Action> {
        val list = ArrayList<NotificationCompat.Action>()
        list.add(
            buildActionButton(
                context.resources.getString(R.string.razl_participant_join_request_notif_accept_action),
                "NOTIFICATION_ACTION_ACCEPT",
                2007
            )
        )
        list.add(
            buildActionButton(
                context.resources.getString(R.string.razl_participant_join_request_notif_reject_action),
                "NOTIFICATION_ACTION_REJECT",
                2008
            )
        )
        return list
    }

    /**
     * The leave label follows whatever ConferenceType.getCurrent returns through endStringRes;
     * Continue sits beside it on code 2010.
     */
    fun getLeaveActions(): List<NotificationCompat.Action> {
        val leaveConfig = ConferenceType.getCurrent()
        val list = ArrayList<NotificationCompat.Action>()
        list.add(
            buildActionButton(
                context.resources.getString(leaveConfig.endStringRes),
                "NOTIFICATION_ACTION_LEAVE_MEETING",
                2009
            )
        )
        list.add(
            buildActionButton(
                context.resources.getString(R.string.Continue),
                "NOTIFICATION_ACTION_CONTINUE",
                2010
            )
        )
        return list
    }

    fun getAudioActions(
        context: Context,
        audioSourceType: CallType
    ): List<NotificationCompat.Action> {
        val list = ArrayList<NotificationCompat.Action>()
        // Read when the buttons are built, so granting the permission later does not change a
        // button that has already been posted.
        val hasMicPermission =
            ContextCompat.checkSelfPermission(context, CaptureTarget.RECORD_AUDIO.androidName) == PackageManager.PERMISSION_GRANTED

        val muteAction = buildActionButton(
            context.getString(R.string.StayMuted),
            "NOTIFICATION_ACTION_STAY_MUTED",
            2002
        )
        list.add(muteAction)

        // Without a usable microphone the unmute request opens the session screen instead of a broadcast
        val unmuteAction = if (audioSourceType == CallType.MOBILE && hasMicPermission || audioSourceType == CallType.DIAL_IN) {
            buildActionButton(
                context.getString(R.string.UnmuteHere),
                "NOTIFICATION_ACTION_REQUEST_TO_UNMUTE",
                2004
            )
        } else {
            // Since && binds tighter than ||, this branch runs for MOBILE without microphone
            // permission and for every type other than MOBILE or DIAL_IN. DIAL_IN always gets the
            // broadcast button, while MOBILE without permission gets a button that launches the
            // session screen with the same action code.
            buildActivityActionButton(
                context,
                context.getString(R.string.UnmuteHere),
                "NOTIFICATION_ACTION_REQUEST_TO_UNMUTE",
                2004
            )
        }
        list.add(unmuteAction)
        return list
    }

    /**
     * Repeats buildActionButton's steps with the SS_STOP code and request code 2005, so it yields
     * a PendingIntent matching the one on the screen-share notification's button.
     */
    fun getScreenShareStopAction(context: Context): NotificationCompat.Action {
        val intent = getActionIntent().apply {
            putExtra("NOTIFICATION_ACTION_CODE", "NOTIFICATION_ACTION_SS_STOP")
        }
        return NotificationCompat.Action.Builder(
            null,
            context.getString(R.string.StopNow),
            createBroadcastPendingIntent(2005, intent)
        ).build()
    }

    /**
     * The notification id and the tap request code are both 1003, and onlyAlertOnce keeps updates
     * to an already-showing alert from sounding again.
     */
    fun showAudioNotification(context: Context, audioSourceType: CallType) {
        val audioNotification = NotificationUtil.buildNotification(
            intent = SessionIntents.createSessionIntent(context),
            channelId = "PRIORITY_NOTIFICATION",
            title = context.resources.getString(R.string.muteScreenTitle),
            text = context.resources.getString(R.string.mt_unmute_confirm_description),
            icon = R.drawable.ic_notif_mute,
            actionList = getAudioActions(context, audioSourceType),
            ongoing = false,
            onlyAlertOnce = true,
            requestCode = 1003
        ).build()
        NotificationUtil.notify(1003, audioNotification)
    }

    /**
     * Posted as ongoing on the MEETING channel rather than the priority one, with id 1002 and a
     * single stop button on code 2005.
     */
    fun showScreenShareNotification(context: Context) {
        val screenShareNotification = NotificationUtil.buildNotification(
            intent = SessionIntents.createSessionIntent(context),
            channelId = "MEETING",
            title = context.getString(R.string.mt_screen_sharing_stopped_title),
            icon = R.drawable.ic_notif_screenshare,
            actionList = listOf(
                buildActionButton(
                    context.getString(R.string.StopNow),
                    "NOTIFICATION_ACTION_SS_STOP",
                    2005
                )
            ),
            ongoing = true
        ).build()
        NotificationUtil.notify(1002, screenShareNotification)
    }

    fun showLeaveNotification(context: Context) {
        val leaveNotification = NotificationUtil.buildNotification(
            intent = SessionIntents.createSessionIntent(context),
            channelId = "PRIORITY_NOTIFICATION",
            title = context.resources.getString(R.string.avlm_end_confirmation_title),
            text = context.resources.getString(R.string.avlm_end_confirmation_message),
            icon = R.drawable.ic_notif_end,
            actionList = getLeaveActions(),
            ongoing = true,
            requestCode = 1005
        ).build()
        NotificationUtil.notify(1005, leaveNotification)
    }

    /**
     * Needs at least one participant, because the first entry is read unconditionally and an empty
     * list throws. With three knocking, the title uses quantity 3 and the message names the first
     * person plus 2 others, with no buttons. With one, the single-name message is shown and accept
     * and reject are attached, since their intents carry no participant.
     */
    fun showKnockingNotification(context: Context, knockingParticipants: List<KnockingParticipant>) {
        val title = context.resources.getQuantityString(
            R.plurals.razl_participant_join_request_notif_title, knockingParticipants.size, knockingParticipants.size
        )
        val firstName = knockingParticipants[0].name.toString()
        val msg = if (knockingParticipants.size > 1) {
            context.getString(
                R.string.razl_participant_join_request_notif_message_others,
                firstName,
                knockingParticipants.size - 1
            )
        } else {
            context.resources.getString(R.string.razl_participant_join_request_notif_message_single, firstName)
        }

        val actions = if (knockingParticipants.size == 1) getSessionActions() else emptyList()

        val knockingNotification = NotificationUtil.buildNotification(
            intent = SessionIntents.createSessionIntent(context),
            channelId = "PRIORITY_NOTIFICATION",
            title = title,
            text = msg,
            icon = R.drawable.ic_notif_participant,
            actionList = actions,
            ongoing = false,
            onlyAlertOnce = true,
            requestCode = 1004
        ).build()
        NotificationUtil.notify(1004, knockingNotification)
    }

    /**
     * The tap intent carries the event type, the poll id (an empty string when null) and the
     * count. The id from getPollNotificationId serves as both request code and notification id,
     * and the count picks the plural form and fills its placeholder in both title and message.
     */
    fun showPollNotification(context: Context, pollId: String?, pollEvent: PollEvent, pollEventCount: Int, isUsedForOTF: Boolean) {
        val notificationId = getPollNotificationId(pollEvent)
        val intent = SessionIntents.createSessionIntent(context).apply {
            putExtra("POLL_EVENT", pollEvent.type)
            putExtra("POLL_ID", pollId ?: "")
            putExtra("POLL_EVENT_COUNT", pollEventCount)
        }
        val pollNotification = NotificationUtil.buildNotification(
            intent = intent,
            channelId = "PRIORITY_NOTIFICATION",
            title = context.resources.getQuantityString(getPollTitleRes(pollEvent), pollEventCount, pollEventCount),
            text = context.resources.getQuantityString(getPollMessageRes(pollEvent, isUsedForOTF), pollEventCount, pollEventCount),
            icon = R.drawable.ic_notif_poll,
            actionList = emptyList(),
            ongoing = true,
            onlyAlertOnce = true,
            requestCode = notificationId
        ).build()
        NotificationUtil.notify(notificationId, pollNotification)
    }
    /**
     * The extra written here onto the shared intent is the one captured when the PendingIntent is
     * made, so each action needs a distinct request code.
     */
    fun buildActionButton(
        buttonText: String,
        actionCode: String,
        requestCode: Int
    ): NotificationCompat.Action {
        val intent = getActionIntent().apply {
            putExtra("NOTIFICATION_ACTION_CODE", actionCode)
        }
        return NotificationCompat.Action.Builder(
            null, buttonText, createBroadcastPendingIntent(requestCode, intent)
        ).build()
    }

    /**
     * Carries the same action code but delivers it by launching SessionActivityV1 rather than by
     * broadcast; Action.Builder accepts the nullable result of createSessionPendingIntent.
     */
    fun buildActivityActionButton(
        context: Context,
        buttonText: String,
        actionCode: String,
        requestCode: Int
    ): NotificationCompat.Action {
        val intent = SessionIntents.createSessionIntent(context).apply {
            putExtra("NOTIFICATION_ACTION_CODE", actionCode)
        }
        return NotificationCompat.Action.Builder(
            null,
            buttonText,
            SessionIntents.createSessionPendingIntent(context, requestCode, intent)
        ).build()
    }
}
