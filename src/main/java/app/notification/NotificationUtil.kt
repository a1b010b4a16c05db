/*
 * Builds and posts the meeting's Android notifications and cancels them by id. A weakly held
 * NotificationManagerCompat and context are set by init. When either is missing or has been
 * collected, the context falls back to the application instance and the manager is rebuilt on
 * demand, so calls made before init or after clearReferences still get both. Each show method
 * gathers its strings and resources, wraps its action intents in PendingIntents (most aimed at
 * SessionPresenterService) and hands them to buildNotification. It then posts the result under a
 * fixed id, so a repeat call replaces the earlier notification instead of adding another.
 */
package app.notification

import com.zoho.meeting.MyApplication
import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.meeting.schedule.PollEvent
import app.session.model.ConferenceType
import app.session.model.KnockingParticipant
import app.session.model.ScreenShareRequest
import com.zoho.meeting.sdk.android.R
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import com.zoho.meeting.sdk.android.session.SessionPresenterService
import java.lang.ref.WeakReference
import androidx.core.content.ContextCompat

object NotificationUtil {

    /**
     * Held weakly so this singleton does not keep the manager or the context alive; either may be
     * null or cleared at any time, and getManager and getContext cope with both cases.
     */
    private var manager: WeakReference<NotificationManagerCompat>? = null
    private var contextRef: WeakReference<Context>? = null

    // --------------------------
    // Init & References
    // --------------------------

    fun init(context: Context) {
        // Only weak references are stored, so passing an Activity does not keep it alive; once it
        // is collected, getContext returns the application instance instead.
        manager = WeakReference(NotificationManagerCompat.from(context))
        contextRef = WeakReference(context)
    }

    /**
     * Afterwards getContext falls back to the application instance, and the next manager lookup
     * creates a fresh manager.
     */
    fun clearReferences() {
        manager = null
        contextRef = null
    }

    private fun getManager(): NotificationManagerCompat? = manager?.get()
    /**
     * Falls back to the application instance when no context was given or the given one was
     * collected, so callers never receive null.
     */
    private fun getContext(): Context = contextRef?.get() ?: MyApplication.INSTANCE

    private fun ensureManager() {
        if (getManager() == null) {
            manager = WeakReference(NotificationManagerCompat.from(getContext()))
        }
    }

    /**
     * Returns the live manager, or builds one from getContext and caches it weakly; the cache can
     * be collected again, so every use calls this rather than keeping the result.
     */
    private fun ensuredManager(): NotificationManagerCompat =
        getManager() ?: NotificationManagerCompat.from(getContext()).also { manager = WeakReference(it) }

    // --------------------------
    // Notification Cancel
    // --------------------------

    fun cancelNotification(id: Int) {
        ensureManager()
        // The null tag matches the null tag that notify posts with, so the same id removes what
        // notify showed.
        ensuredManager().cancel(null, id)
    }
    fun cancelNotifications(idList: List<Int>) {
        ensureManager()
        // Each id is cancelled on its own; an empty list cancels nothing.
        idList.forEach {
            ensuredManager().cancel(null, it)
        }
    }

    fun cancelAll() {
        ensureManager()
        ensuredManager().cancelAll()
    }

    // --------------------------
    // Notification Actions
    // --------------------------

    fun servicePendingIntent(requestCode: Int, intent: Intent): PendingIntent? {
        // FLAG_UPDATE_CURRENT makes the system reuse the PendingIntent for an equal intent and
        // request code and replace its extras. Intent equality ignores extras, so two actions
        // aimed at the same service that differ only in extras need distinct request codes; that
        // is why each caller passes its own, such as 2007 and 2008 for accept and reject.
        // FLAG_IMMUTABLE stops the receiver from altering the intent.
        return PendingIntent.getService(
            getContext(),
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Same flags as servicePendingIntent, but it launches an activity; buildNotification uses it
     * for the tap target and showMuteNotification uses it for one action.
     */
    fun activityPendingIntent(requestCode: Int, intent: Intent): PendingIntent? {
        return PendingIntent.getActivity(
            getContext(),
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Builds an action with no icon whose tap starts the service through servicePendingIntent, so
     * requestCode must differ for each action that shares a target but carries other extras.
     */
    fun createAction(title: String, requestCode: Int, intent: Intent): NotificationCompat.Action {
        return NotificationCompat.Action.Builder(
            null,
            title,
            servicePendingIntent(requestCode, intent)
        ).build()
    }

    // --------------------------
    // Channel Handling
    // --------------------------

    fun createChannel(id: String, name: String, importance: Int, silent: Boolean) {
        ensureManager()
        // Channels need Android 8.0 or later; a silent channel has its sound removed before the
        // manager creates it.
        val channel = NotificationChannel(id, name, importance).apply {
            if (silent) setSound(null, null)
        }
        ensuredManager().createNotificationChannel(channel)
    }

    fun createDefaultChannel() {
        // Creates the MEETING channel that every show method except showPollNotification posts to,
        // with default importance and no sound.
        createChannel("MEETING", "Meeting", NotificationManager.IMPORTANCE_DEFAULT, true)
    }

    // --------------------------
    // Notification Builders
    // --------------------------

    fun buildNotification(
        intent: Intent?,
        channelId: String,
        title: String? = null,
        text: String? = null,
        icon: Int,
        whenTime: Long = 0,
        actionList: List<NotificationCompat.Action>,
        onlyAlertOnce: Boolean = false,
        showWhen: Boolean = true,
        ongoing: Boolean = false,
        highPriority: Boolean = false,
        autoCancel: Boolean = false,
        requestCode: Int = 2001
    ): NotificationCompat.Builder {

        // Several callers pass arguments by position, so parameter order matters. For example,
        // (..., 0, actions, false, true, true, true, false) in showKnockingNotification means
        // whenTime 0, onlyAlertOnce false, showWhen true, ongoing true, highPriority true and
        // autoCancel false, while requestCode stays 2001.
        val builder = NotificationCompat.Builder(getContext(), channelId).apply {
            title?.let { setContentTitle(it) }
            text?.let { setContentText(it) }
            setSmallIcon(icon)
            setOnlyAlertOnce(onlyAlertOnce)
            // False leaves the builder's default priority. Priority governs devices before Android
            // 8.0; on later versions the channel's importance applies instead.
            if (highPriority) setPriority(NotificationCompat.PRIORITY_HIGH)
            setOngoing(ongoing)

            actionList.takeIf { it.isNotEmpty() }?.forEach { actionObj -> addAction(actionObj) }
            setShowWhen(showWhen)
            setAutoCancel(autoCancel)

            // Every show method except the poll one uses the default request code 2001 here; those
            // activity intents carry no extras, so sharing the code leaves nothing to overwrite.
            intent?.let { setContentIntent(activityPendingIntent(requestCode, it)) }

            // Zero means no timestamp was given, so the builder keeps its default time; any other
            // value is set and shown as a chronometer.
            if (whenTime != 0L) {
                setWhen(whenTime)
                setUsesChronometer(true)
            }
        }
        return builder
    }

    fun notify(id: Int, notification: android.app.Notification) {
        ensureManager()
        // Posting again with an id that is already shown replaces that notification, so each kind
        // below owns a fixed id between 1002 and 1011.
        ensuredManager().notify(null, id, notification)
    }

    // --------------------------
    // Notification Helpers
    // --------------------------

    private fun buildColoredText(context: Context, text: String, @ColorRes color: Int): Spannable {
        // The span covers index 0 to length, so the whole string takes the colour resolved from
        // the resource id.
        return SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(context.getColor(color)),
                0, length,
                0
            )
        }
    }

    // --------------------------
    // Public Notification Showers
    // --------------------------

    fun showKnockingNotification(knockingParticipants: List<KnockingParticipant>) {
        // The list must not be empty: element 0 supplies the named participant, and an empty list
        // throws here.
        val participant = knockingParticipants[0].name.toString()
        val intent = Intent(getContext(), SessionActivityV1::class.java)

        // The list size picks the plural form and also fills in the count, so one participant and
        // several get different titles.
        val title = getContext().resources.getQuantityString(
            R.plurals.razl_participant_join_request_notif_title,
            knockingParticipants.size,
            knockingParticipants.size
        )

        // Example: with three knocking participants, the message is formatted with the first name
        // and 2, the number of others; with one participant, only the name is formatted.
        val message = if (knockingParticipants.size > 1) {
            var antherUserString = getContext().resources.getString(R.string.razl_participant_join_request_notif_message_others)
            antherUserString = String.format(antherUserString , participant, knockingParticipants.size-1)
            antherUserString
        } else {
            var oneUserString = getContext().resources.getString(R.string.razl_participant_join_request_notif_message_single)
            oneUserString = String.format(oneUserString, participant)
            oneUserString
        }

        val smallIcon = R.drawable.ic_notif_participant

        // Accept (2007) and reject (2008) buttons appear only for a single participant; with
        // several, no buttons are shown and only the content intent opens SessionActivityV1.
        val actions = if (knockingParticipants.size == 1) {
            listOf(
                createAction(getContext().resources.getString(R.string.razl_participant_join_request_notif_accept_action), 2007, Intent(getContext(), SessionPresenterService::class.java).apply {
                    putExtra("NOTIFICATION_ACTION_CODE", "NOTIFICATION_ACTION_ACCEPT")
                }),
                createAction(getContext().resources.getString(R.string.razl_participant_join_request_notif_reject_action), 2008, Intent(getContext(), SessionPresenterService::class.java).apply {
                    putExtra("NOTIFICATION_ACTION_CODE", "NOTIFICATION_ACTION_REJECT")
                })
            )
        } else emptyList()

        // The notification is ongoing and high priority, alerts on every repost because
        // onlyAlertOnce is false, and is not auto-cancelled, so it stays until id 1004 is
        // cancelled.
        val notification = buildNotification(intent, "MEETING", title, message, smallIcon, 0, actions, false, true, true, true, false)
        notify(1004, notification.build())
    }


    fun showPollNotification(context: Context, pollId: String?, pollEvent: PollEvent, count: Int, startOnly: Boolean = false) {
        // The id also serves as the content intent's request code below, so each poll event keeps
        // its own PendingIntent and its extras are not replaced by another event's; POLL_START,
        // for example, uses 1010 for both.
        val notificationId = getPollNotificationId(pollEvent) // Map PollEvent → Notification ID
        val intent =Intent(getContext(), SessionActivityV1::class.java).apply {
            putExtra("POLL_EVENT", pollEvent.type)
            putExtra("POLL_ID", pollId?:"")
            putExtra("POLL_EVENT_COUNT", count)
        }
        // Resources come from the passed context while intents use getContext; the count both
        // selects the plural form and fills it in.
        val title = context.resources.getQuantityString(
            getPollTitleRes(pollEvent),
            count,
            count
        ) // Map PollEvent → Title res

        // With startOnly on POLL_START the text is an empty string rather than null, so
        // buildNotification still sets it and no body shows. getPollMessageRes is called without
        // startOnly, so its own startOnly branch is not used here.
        val message = if (startOnly && pollEvent == PollEvent.POLL_START) "" else context.resources.getQuantityString(getPollMessageRes(pollEvent),count, count) // Map PollEvent → Message res

        // Posts on the POLLS_NOTIFICATION channel and alerts only on the first post of a given
        // event id.
        val notification = buildNotification(
            intent = intent,
            channelId = "POLLS_NOTIFICATION",
            title = title,
            text = message,
            actionList = emptyList(),
            onlyAlertOnce = true,
            highPriority = true,
            icon = R.drawable.ic_notif_poll,
            requestCode = notificationId
        )

        notify(notificationId, notification.build())
    }

    fun showLeaveMeetingNotification() {
        // The current conference type supplies the label for the end button.
        val conferenceType = ConferenceType.getCurrent()
        val intent = Intent(getContext(), SessionActivityV1::class.java)
        val title = getContext().resources.getString(R.string.avlm_end_confirmation_title)
        val text = getContext().resources.getString(R.string.avlm_end_confirmation_message)
        val icon = R.drawable.ic_notif_end

        val actions = listOf(
            createAction(
                getContext().resources.getString(conferenceType.endStringRes),
                2009,
                Intent(getContext(), SessionPresenterService::class.java).apply {
                    putExtra("NOTIFICATION_ACTION_CODE", "NOTIFICATION_ACTION_LEAVE_MEETING")
                }
            ),
            createAction(
                getContext().resources.getString(R.string.Continue),
                2010,
                Intent(getContext(), SessionPresenterService::class.java).apply {
                    putExtra("NOTIFICATION_ACTION_CODE", "NOTIFICATION_ACTION_CONTINUE")
                }
            )
        )

        // With onlyAlertOnce true and ongoing false, a repost of id 1005 does not alert again, and
        // the user can swipe it away.
        val notification = buildNotification(intent, "MEETING", title, text, icon, 0, actions, true, true, false, true, false)
        notify(1005, notification.build())
    }

    fun showMuteNotification(context: Context) {
        val intent = Intent(getContext(), SessionActivityV1::class.java)
        val title = getContext().resources.getString(R.string.muteScreenTitle)
        val text = getContext().resources.getString(R.string.mt_unmute_confirm_description)
        val icon = R.drawable.ic_notif_mute

        val stayMutedAction = createAction(
            getContext().resources.getString(R.string.StayMuted),
            2002,
            Intent(getContext(), SessionPresenterService::class.java).apply {
                putExtra("NOTIFICATION_ACTION_CODE", "NOTIFICATION_ACTION_STAY_MUTED")
            }
        )


        // With microphone permission granted, unmute goes straight to the service (2004). Without
        // it, the button opens SessionActivityV1 carrying the same action code through an activity
        // PendingIntent with request code 0, which stays apart from the content intent's 2001.
        val unmuteAction = if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
            == PackageManager.PERMISSION_GRANTED
        ) {
            createAction(
                getContext().resources.getString(R.string.UnmuteHere),
                2004,
                Intent(getContext(), SessionPresenterService::class.java).apply {
                    putExtra("NOTIFICATION_ACTION_CODE", "NOTIFICATION_ACTION_UNMUTE")
                }
            )
        } else {
            NotificationCompat.Action.Builder(
                null,
                getContext().resources.getString(R.string.UnmuteHere),
                activityPendingIntent(0, Intent(context, SessionActivityV1::class.java).apply {
                    putExtra("NOTIFICATION_ACTION_CODE", "NOTIFICATION_ACTION_UNMUTE")
                })
            ).build()
        }

        // Stay muted is the first button and unmute the second; the notification is ongoing, high
        // priority and posted as 1003.
        val notification = buildNotification(intent, "MEETING", title, text, icon, 0, listOf(stayMutedAction, unmuteAction), false, true, true, true, false)
        notify(1003, notification.build())
    }

    fun showScreenShareStopNotification() {
        val intent = Intent(getContext(), SessionActivityV1::class.java)

        val title = getContext().resources.getString(R.string.mt_screen_sharing_stopped_title)
        val action = getContext().resources.getString(R.string.StopNow)
        val icon = R.drawable.ic_notif_screenshare

        // Named arguments leave text null, so only the title shows; showWhen stays true, while
        // ongoing, high priority and autoCancel stay false.
        val notification = buildNotification(
            intent = intent,
            channelId = "MEETING",
            title = title,
            actionList = listOf(
                createAction(
                    action,
                    2005,
                    Intent(getContext(), SessionPresenterService::class.java).apply {
                        putExtra("NOTIFICATION_ACTION_CODE", "NOTIFICATION_ACTION_SS_STOP")
                    }
                )
            ),
            onlyAlertOnce = true,
            icon = icon
        )

        notify(1002, notification.build())
    }

    fun showScreenShareRequestNotification(request: ScreenShareRequest) {
        val intent = Intent(getContext(), SessionActivityV1::class.java)

        val title = getContext().resources.getString(R.string.Requestingforscreensharing)
        // A null requester name is replaced with an empty string before formatting.
        val message = getContext().resources.getString(R.string.D8To1, request.requesterName?:"")
        val icon = R.drawable.ic_notif_screenshare
        // Both actions carry the request's message, feature and client ids. Request codes 2013 and
        // 2014 are reused by every request and FLAG_UPDATE_CURRENT replaces extras, so a later
        // request's ids replace the earlier ones in a notification 1008 that is still shown.
        val actions = listOf(
            createAction(
                getContext().getString(R.string.Allow_capital),
                2013,
                Intent(getContext(), SessionPresenterService::class.java).apply {
                    putExtra("NOTIFICATION_ACTION_CODE", "NOTIFICATION_ACTION_SS_ALLOW")
                    putExtra("MESSAGE_ID", request.msgId)
                    putExtra("FEATURE_ID", request.featureId)
                    putExtra("REQUESTER_ID", request.clientId)
                }
            ),
            createAction(
                getContext().getString((R.string.razl_participant_join_request_notif_reject_action)),
                2014,
                Intent(getContext(), SessionPresenterService::class.java).apply {
                    putExtra("NOTIFICATION_ACTION_CODE", "NOTIFICATION_ACTION_SS_REJECT")
                    putExtra("MESSAGE_ID", request.msgId)
                    putExtra("FEATURE_ID", request.featureId)
                    putExtra("REQUESTER_ID", request.clientId)
                }
            )
        )

        val notification = buildNotification(intent, "MEETING", title, message, icon, 0,actions, false,true,true,true,false)
        notify(1008, notification.build())
    }

    fun showSessionExpiryNotification(extendable: Boolean = false) {
        val intent = Intent(getContext(), SessionActivityV1::class.java)
        // extendable picks the extendable title and message and adds dismiss (2011) and extend
        // (2012) actions; otherwise the notification has no buttons.
        val title = getContext().resources.getString(if (extendable) R.string.razl_meeting_limit_header_ext else R.string.razl_meeting_limit_header)
        val message = getContext().resources.getString(if (extendable) R.string.razl_meeting_limit_msg else R.string.razl_meeting_limit_hostonly_msg)
        val icon = R.drawable.ic_notif_mute

        val actions = if (extendable) {
            listOf(
                createAction(
                    getContext().resources.getString(R.string.razl_meeting_limit_dismiss_action),
                    2011,
                    Intent(getContext(), SessionPresenterService::class.java).apply {
                        putExtra("NOTIFICATION_ACTION_CODE", "SESSION_EXPIRE_CANCEL")
                    }
                ),
                createAction(
                    getContext().resources.getString(R.string.razl_meeting_limit_ext_action),
                    2012,
                    Intent(getContext(), SessionPresenterService::class.java).apply {
                        putExtra("NOTIFICATION_ACTION_CODE", "SESSION_EXPIRE_EXTENDED")
                    }
                )
            )
        } else emptyList()

        // autoCancel keeps its default false and requestCode its default 2001; the notification is
        // ongoing and high priority and is posted as 1007.
        val notification = buildNotification(intent, "MEETING", title, message, icon, 0, actions, false,true,true,true)
        notify(1007, notification.build())
    }
}
