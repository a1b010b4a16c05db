package app.meeting.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.meeting.schedule.PollEvent
import app.meeting3.CallType
import app.notification.NotificationUtil
import app.notification.PollNotificationMapper
import app.permission.Permission
import app.session.ConferenceType
import app.session.model.KnockingParticipant
import com.zoho.meeting.sdk.android.R2
import y7.e_2

/**
 * Owns the session notifications. Each fixed notification id (1002 to 1005) maps to one
 * notification kind, so posting again with the same id replaces it instead of stacking.
 */
class SessionNotifier(val context: Context) {
    /**
     * This is built once and then reused by every broadcast action button. Each caller overwrites
     * its "NOTIFICATION_ACTION_CODE" extra.
     */
    @JvmField
    var actionIntent: Intent? = null

    /**
     * The channel must exist before anything is posted on "PRIORITY_NOTIFICATION", so it is
     * registered as soon as this object is constructed.
     */
    init {
        createNotificationChannel()
    }

    /**
     * Importance 4 matches NotificationManager.IMPORTANCE_HIGH, which makes these alerts heads-up.
     */
    fun createNotificationChannel() {
        NotificationUtil.createChannel(
            channelId = "PRIORITY_NOTIFICATION",
            channelName = "Session Notifications",
            importance = 4,
            shouldShowBadge = false
        )
    }
    fun getActionIntent(): Intent {
        // Lazily creates the intent once. Later calls return the same instance, so extras from the
        // previous caller remain until they are overwritten.
        if (this.actionIntent == null) {
            this.actionIntent = Intent("com.service.NOTIFICATION_ACTION").apply {
                // Setting the package limits the broadcast to this app's own receivers.
                `package` = this@SessionNotifier.context.packageName
            }
        }
        return this.actionIntent!!
    }

    /**
     * FLAG_UPDATE_CURRENT makes a PendingIntent with the same request code take the newest extras.
     * Each button therefore uses its own request code to keep its action code separate.
     * FLAG_IMMUTABLE stops receivers from altering the intent.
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
     * These are the admit and deny buttons for a single join request, using request codes 2007 and
     * 2008.
     */
    fun getSessionActions(): List<NotificationCompat.Action> {
        val list = ArrayList<NotificationCompat.Action>()
        list.add(
            buildActionButton(
                context.resources.getString(R2.string.A_admit_lable_entry_panel),
                "NOTIFICATION_ACTION_ACCEPT",
                2007
            )
        )
        list.add(
            buildActionButton(
                context.resources.getString(R2.string.L_deny_lable_entry_panel),
                "NOTIFICATION_ACTION_REJECT",
                2008
            )
        )
        return list
    }

    fun getLeaveActions(): List<NotificationCompat.Action> {
        // The leave button's label depends on the current conference type's config.
        val leaveConfig = ConferenceType.getCurrentConfig()
        val list = ArrayList<NotificationCompat.Action>()
        list.add(
            buildActionButton(
                context.resources.getString(leaveConfig.leaveActionText),
                "NOTIFICATION_ACTION_LEAVE_MEETING",
                2009
            )
        )
        list.add(
            buildActionButton(
                context.resources.getString(R2.string.o_continue1_btn_idle_screen_lbl),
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
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        val hasMicPermission =
            e_2.checkSelfPermission(context, Permission.RECORD_AUDIO.androidName) == 0

        val muteAction = buildActionButton(
            context.getString(R2.string.lbl_stay_audio_muted),
            "NOTIFICATION_ACTION_STAY_MUTED",
            2002
        )
        list.add(muteAction)

        // Without a usable microphone the unmute request opens the session screen instead of a broadcast
        val unmuteAction = if (audioSourceType == CallType.MOBILE && hasMicPermission || audioSourceType == CallType.DIAL_IN) {
            buildActionButton(
                context.getString(R2.string.web_post_btn_cregistration_hold_end_call),
                "NOTIFICATION_ACTION_REQUEST_TO_UNMUTE",
                2004
            )
        } else {
            // This uses the same request code, 2004, but as an activity PendingIntent, which is a
            // separate kind from the broadcast one, so the two do not collide.
            buildActivityActionButton(
                context,
                context.getString(R2.string.web_post_btn_cregistration_hold_end_call),
                "NOTIFICATION_ACTION_REQUEST_TO_UNMUTE",
                2004
            )
        }
        list.add(unmuteAction)
        return list
    }

    fun getScreenShareStopAction(context: Context): NotificationCompat.Action {
        // The shared intent and request code 2005 are the same ones used by the stop button in
        // showScreenShareNotification. Whichever is built last sets the extras for both.
        val intent = getActionIntent().apply {
            putExtra("NOTIFICATION_ACTION_CODE", "NOTIFICATION_ACTION_SS_STOP")
        }
        return NotificationCompat.Action.Builder(
            null,
            context.getString(R2.string.lbl_stop_sharing),
            createBroadcastPendingIntent(2005, intent)
        ).build()
    }

    fun showAudioNotification(context: Context, audioSourceType: CallType) {
        val audioNotification = NotificationUtil.buildNotification(
            intent = SessionIntents.createSessionIntent(context),
            channelId = "PRIORITY_NOTIFICATION",
            title = context.resources.getString(R2.string.meeting_app_meeting_muted_lable),
            text = context.resources.getString(R2.string.meeting_app_you_sound_muted_message),
            smallIcon = R2.drawable.ic_mic_white,
            actions = getAudioActions(context, audioSourceType),
            ongoing = false,
            shouldOnlyAlertOnce = true,
            isOnlyForAndroidN = true,
            notificationId = 1003
        ).build()
        NotificationUtil.notify(1003, audioNotification)
    }

    fun showScreenShareNotification(context: Context) {
        // The "MEETING" channel is not created by this class and must already be registered before
        // this is posted.
        val screenShareNotification = NotificationUtil.buildNotification(
            intent = SessionIntents.createSessionIntent(context),
            channelId = "MEETING",
            title = context.getString(R2.string.meeting_app_screen_sharing_in_progress_lbl),
            smallIcon = R2.drawable.ic_screenshare,
            actions = listOf(
                buildActionButton(
                    context.getString(R2.string.lbl_stop_sharing),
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
            title = context.resources.getString(R2.string.c_alert_title),
            text = context.resources.getString(R2.string.d_alert_msg),
            smallIcon = R2.drawable.warning,
            actions = getLeaveActions(),
            ongoing = true,
            isOnlyForAndroidN = true,
            notificationId = 1005
        ).build()
        NotificationUtil.notify(1005, leaveNotification)
    }

    /**
     * The caller must pass a non-empty list, because index 0 is read and an empty list throws.
     */
    fun showKnockingNotification(context: Context, knockingParticipants: List<KnockingParticipant>) {
        val title = context.resources.getQuantityString(
            R2.plurals.x_join_request_pending_alert_ntf, knockingParticipants.size, knockingParticipants.size
        )
        val firstName = knockingParticipants[0].name.toString()
        // For example, with 3 knockers the text names the first one and adds "2" as the count of
        // others.
        val msg = if (knockingParticipants.size > 1) {
            context.getString(
                R2.string.y_username_and_more_join_request_ntf,
                firstName,
                (knockingParticipants.size - 1).toString()
            )
        } else {
            context.resources.getString(R2.string.y_join_request_pending_alert_ntf, firstName)
        }

        // Admit and deny only make sense for a single knocker. With several, the user must open
        // the session screen to choose.
        val actions = if (knockingParticipants.size == 1) getSessionActions() else emptyList()

        val knockingNotification = NotificationUtil.buildNotification(
            intent = SessionIntents.createSessionIntent(context),
            channelId = "PRIORITY_NOTIFICATION",
            title = title,
            text = msg,
            smallIcon = R2.drawable.ic_meeting_app_otf_camera_black,
            actions = actions,
            ongoing = false,
            shouldOnlyAlertOnce = true,
            isOnlyForAndroidN = true,
            notificationId = 1004
        ).build()
        NotificationUtil.notify(1004, knockingNotification)
    }

    fun showPollNotification(context: Context, pollId: String?, pollEvent: PollEvent, pollEventCount: Int, isUsedForOTF: Boolean) {
        // Each poll event kind gets its own id, so different poll events can be shown side by
        // side.
        val notificationId = PollNotificationMapper.getPollNotificationId(pollEvent)
        val intent = SessionIntents.createSessionIntent(context).apply {
            putExtra("POLL_EVENT", pollEvent.type)
            // A null poll id is sent as an empty string, so the receiving screen always finds a
            // String extra.
            putExtra("POLL_ID", pollId ?: "")
            putExtra("POLL_EVENT_COUNT", pollEventCount)
        }
        val pollNotification = NotificationUtil.buildNotification(
            intent = intent,
            channelId = "PRIORITY_NOTIFICATION",
            title = context.resources.getQuantityString(PollNotificationMapper.getPollTitleRes(pollEvent), pollEventCount, pollEventCount),
            text = context.resources.getQuantityString(PollNotificationMapper.getPollMessageRes(pollEvent, isUsedForOTF), pollEventCount, pollEventCount),
            smallIcon = R2.drawable.ic_action_notification_end_poll,
            actions = emptyList(),
            ongoing = true,
            shouldOnlyAlertOnce = true,
            isOnlyForAndroidN = true,
            notificationId = notificationId
        ).build()
        NotificationUtil.notify(notificationId, pollNotification)
    }
    fun buildActionButton(
        buttonText: String,
        actionCode: String,
        requestCode: Int
    ): NotificationCompat.Action {
        // This mutates the shared cached intent. The PendingIntent built right after captures the
        // current action code.
        val intent = getActionIntent().apply {
            putExtra("NOTIFICATION_ACTION_CODE", actionCode)
        }
        return NotificationCompat.Action.Builder(
            null, buttonText, createBroadcastPendingIntent(requestCode, intent)
        ).build()
    }

    /**
     * Same as buildActionButton, but the tap opens the session screen instead of sending a
     * broadcast.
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
