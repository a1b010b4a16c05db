/*
 * Builds, posts and removes the app's session, consent and poll notifications through one
 * NotificationManager shared by every method. Channels are created separately before posting,
 * since a notification is only shown on a channel that exists. The session, consent and poll show
 * methods first get the activity class from the context, then wrap the tap and button intents in
 * PendingIntents, post under a fixed or computed id, and, for grouped ones, post a group summary
 * too. The cancel methods remove those ids and then drop the group's summary once it is the last
 * notification left in that group.
 */
package app.util3

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.zoho.meeting.AppResources
import com.zoho.meeting.MyApplication
import com.zoho.meeting.view.activity.WebinarJoinActivity

object NotificationHelper {
    /**
     * Looked up once, when the object is first used, from the application instance rather than
     * from any caller's context.
     */
    private val notificationManager = MyApplication.INSTANCE.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The channel names are also passed as channel ids to createChannel and to
     * NotificationCompat.Builder, and the group names are used as setGroup keys, so renaming one
     * changes the id or key as well.
     */
    const val sessionChannelName = "Session Notifications"
    const val consentChannelName = "Consent Notifications"
    const val pollsChannelName = "Polls Notifications"
    const val consentGroupName = "Consent Notification Group"
    const val pollsGroupName = "Polls Notification Group"

    fun cancelAll() {
        notificationManager.cancelAll()
    }

    /**
     * Cancelling an id that is not currently showing does nothing, so callers can pass every id
     * that might be shown.
     */
    fun cancelByIds(vararg ids: Int) {
        ids.forEach { id -> notificationManager.cancel(id) }
    }

    // Removes the group summary once it is the only notification left in the group
    fun cancelGroupIfSingle(group: String, notificationId: Int) {
        // activeNotifications lists only this app's posted notifications. The summary carries the
        // same group key, so it is part of the count: if the consent summary is the only one left,
        // the count is 1 and the summary is cancelled; if the summary and one child remain, the
        // count is 2 and both stay.
        val activeNotifications = notificationManager.activeNotifications
        val groupCount = activeNotifications.count {
            it.notification.group == group
        }

        if (groupCount == 1) {
            cancelByIds(notificationId)
        }
    }

    /**
     * Removes the notification posted by showConsentNotification before checking the group, so
     * that a summary left on its own is removed in the same call.
     */
    fun cancelConsentNotifications() {
        cancelByIds(
            MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.consentNotificationId
        )

        cancelGroupIfSingle(
            consentGroupName,
            MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.consentSummaryId
        )
    }

    fun cancelPollNotifications(pollResultCommand: String? = null) {
        // Kotlin's equals on a nullable String returns false for null, so the default null
        // argument takes the else branch and removes all three poll ids. The hide command removes
        // only pollCloseId.
        if (pollResultCommand.equals(MeetingConstants.PollEventTypes.POLL_RESULT_EVERYONE_HIDE.value))
            cancelByIds(MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.pollCloseId)
        else
            cancelByIds(
                MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.pollResultId,
                MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.pollEventId,
                MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.pollCloseId
            )

        // Runs after the cancels above, so the count only sees the poll notifications that are
        // still showing.
        cancelGroupIfSingle(
            pollsGroupName,
            MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.pollsSummaryId
        )
    }

    /**
     * Removes the ongoing notification posted by showConsentRequest, which the user cannot swipe
     * away, and then the consent summary if it is alone.
     */
    fun cancelConsentGroup() {
        cancelByIds(MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.consentReminderId)

        cancelGroupIfSingle(
            consentGroupName,
            MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.consentSummaryId
        )
    }

    /**
     * Removes the notification posted by showConsentReminder, and then the consent summary if it
     * is alone.
     */
    fun cancelConsentRequest() {
        cancelByIds(
            MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.consentRequestId
        )

        cancelGroupIfSingle(
            consentGroupName,
            MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.consentSummaryId
        )
    }

    fun cancelConsentAlert() {
        // Removes only the notification posted by showSessionNotification. It is not grouped, so
        // no summary check follows.
        cancelByIds(MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.sessionNotificationId)
    }

    fun createChannelGroup(groupId: String, groupName: String) {
        val group = NotificationChannelGroup(groupId, groupName)
        notificationManager.createNotificationChannelGroup(group)
    }

    /**
     * importance defaults to IMPORTANCE_HIGH. A null or empty group leaves the channel outside any
     * group, and a non-empty one should match a group id already made with createChannelGroup.
     */
    fun createChannel(
        id: String,
        name: String,
        group: String? = null,
        importance: Int = NotificationManager.IMPORTANCE_HIGH
    ) {

        val channel = NotificationChannel(id, name, importance)
        if (!group.isNullOrEmpty()) {
            channel.group = group
        }
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Uses the same string as both channel id and visible name, with the default high importance.
     */
    fun createConsentChannel() {
        createChannel(
            id = consentChannelName,
            name = consentChannelName
        )
    }

    fun createPollsChannel(context: Context) {
        // The quantity 2 only picks which plural form becomes the channel name. No number is
        // formatted into the string.
        val pollNotificationTitle = context.resources.getQuantityString(
            AppResources.PluralIds.pollsChannelNamePlural,
            2
        )

        // Uses IMPORTANCE_DEFAULT, a lower importance than the HIGH default the other channels
        // get.
        createChannel(
            id = pollsChannelName,
            name = pollNotificationTitle,
            importance = NotificationManager.IMPORTANCE_DEFAULT
        )
    }

    fun createSessionChannel(context: Context) {
        createChannel(
            id = sessionChannelName,
            name = context.resources.getString(AppResources.StringIds.sessionChannelName)
        )
    }

    /**
     * Creates the polls channel for every context, and the consent channel only when the context
     * is a WebinarJoinActivity. The session channel is created here in neither case.
     */
    fun createChannels(context: Context) {
        createPollsChannel(context)

        if (context is WebinarJoinActivity) {
            createConsentChannel()
        }
    }

    /**
     * Returns the WebinarJoinActivity class even when the context is a subclass of it. For any
     * other context it returns null, and the show methods then post nothing.
     */
    fun getWebinarActivityClass(context: Context): Class<WebinarJoinActivity>? {
        return when (context) {
            is WebinarJoinActivity -> WebinarJoinActivity::class.java
            else -> null
        }
    }

    fun reset() {
    }

    fun onBundleReceived(context: Context, extra: Bundle) {

    }

    fun showGroupSummary(
        context: Context,
        id: Int,
        group: String,
        channel: String
    ) {

        // The channel id string is also shown as the summary's title. Posting again under the same
        // id replaces the summary, so repeated calls leave a single summary for the group.
        val builder = NotificationCompat.Builder(context, channel)
            .setSmallIcon(AppUtils.IconProvider.getTitleResId())
            .setContentTitle(channel)
            .setGroup(group)
            .setGroupSummary(true)
            .setStyle(NotificationCompat.InboxStyle())
            .setAutoCancel(true)

        notificationManager.notify(id, builder.build())
    }

    /**
     * Used as the PendingIntent flags. FLAG_UPDATE_CURRENT makes a matching PendingIntent take the
     * new intent's extras. Inside Intent.apply blocks, the name flags refers to the Intent's own
     * flags and not to this constant.
     */
    private const val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

    fun showSessionNotification(context: Context) {
        val className = getWebinarActivityClass(context) ?: return

        // Here flags sets the Intent's launch flags. SINGLE_TOP reuses the activity if it is
        // already on top instead of starting a second copy.
        val notificationActionIntent = Intent(context, className).apply {
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val notificationActionPendingIntent = PendingIntent.getActivity(
            context,
            3,
            notificationActionIntent,
            flags
        )

        // The extend and cancel intents have the same action and class and differ only in the
        // "action" extra. Extras do not count when PendingIntents are matched, so their distinct
        // request codes, 4 and 5, are what keep them apart. With one shared code,
        // FLAG_UPDATE_CURRENT would let the later intent overwrite the earlier one's extra.
        val extendActionIntent = Intent(context, className).apply {
            action = MeetingConstants.ServiceActions.ServiceActionNames.broadcastAction
            putExtra("action", MeetingConstants.ServiceActions.ServiceActionNames.extendValue)
        }

        val cancelActionIntent = Intent(context, className).apply {
            action = MeetingConstants.ServiceActions.ServiceActionNames.broadcastAction
            putExtra("action", MeetingConstants.ServiceActions.ServiceActionNames.cancelValue)
        }

        val extendPendingIntent = PendingIntent.getActivity(
            context,
            4,
            extendActionIntent,
            flags
        )

        val cancelPendingIntent = PendingIntent.getActivity(
            context,
            5,
            cancelActionIntent,
            flags
        )

        val notificationText =
            context.resources.getString(AppResources.StringIds.sessionText)

        val builder =
            NotificationCompat.Builder(context, sessionChannelName)
                .setSmallIcon(AppUtils.IconProvider.getTitleResId())
                .setContentTitle(
                    context.resources.getString(AppResources.StringIds.sessionTitle)
                )
                .setContentText(notificationText)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(notificationText)
                )
                .setContentIntent(notificationActionPendingIntent)
                .addAction(
                    AppResources.DrawableIds.acceptIcon,
                    context.resources.getString(AppResources.StringIds.extendLabel),
                    extendPendingIntent
                )
                .addAction(
                    AppResources.DrawableIds.rejectIcon,
                    context.resources.getString(AppResources.StringIds.cancelLabel),
                    cancelPendingIntent
                )
                .setAutoCancel(true)

        // Posting again under this id replaces the notification that is already showing rather
        // than adding a second one.
        notificationManager.notify(
            MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.sessionNotificationId,
            builder.build()
        )
    }

    fun showConsentNotification(context: Context, extra: Bundle) {

        // Runs before the context check. If "size" is missing, toString() gives "null" and
        // parseInt throws NumberFormatException, even for a context that would post nothing.
        val count = Integer.parseInt(extra.getString("size").toString())
        val className = getWebinarActivityClass(context) ?: return

        // Accept and reject use the same action and differ only in their extra, so each needs its
        // own request code: 1 and 2.
        fun createPendingIntent(requestCode: Int, action: String): PendingIntent {
            val intent = Intent(context, className).apply {
                this.action = MeetingConstants.ServiceActions.ServiceActionNames.localBroadcastAction
                putExtra("action", action)
            }
            return PendingIntent.getActivity(context, requestCode, intent, flags)
        }

        // Request code 0. Inside apply, flags sets the Intent's REORDER_TO_FRONT launch flag,
        // while the flags passed to getActivity is the PendingIntent constant.
        val mainPendingIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(context, className).apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            },
            flags
        )

        val acceptPendingIntent =
            createPendingIntent(
                1,
                MeetingConstants.ServiceActions.ServiceActionNames.acceptValue
            )

        val rejectPendingIntent =
            createPendingIntent(
                2,
                MeetingConstants.ServiceActions.ServiceActionNames.rejectValue
            )

        // A count of zero or less matches neither branch, and then nothing is posted.
        when {
            count == 1 -> {
                // The first %-placeholder of the string gets the "name" extra.
                val message = context.resources
                    .getString(AppResources.StringIds.consentSingleMessage)
                    .format(extra.getString("name"))

                val notification =
                    NotificationCompat.Builder(context, consentChannelName)
                        .setSmallIcon(AppUtils.IconProvider.getTitleResId())
                        .setContentTitle(
                            context.resources.getString(AppResources.StringIds.consentTitle)
                        )
                        .setContentText(message)
                        .setStyle(
                            NotificationCompat.BigTextStyle()
                                .bigText(message)
                        )
                        .setContentIntent(mainPendingIntent)
                        .addAction(
                            AppResources.DrawableIds.acceptIcon,
                            context.resources.getString(AppResources.StringIds.acceptLabel),
                            acceptPendingIntent
                        )
                        .addAction(
                            AppResources.DrawableIds.rejectIcon,
                            context.resources.getString(AppResources.StringIds.rejectLabel),
                            rejectPendingIntent
                        )
                        .setAutoCancel(true)
                        .setGroup(consentGroupName)
                        .build()

                notificationManager.notify(
                    MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.consentNotificationId,
                    notification
                )

                showGroupSummary(
                    context,
                    MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.consentSummaryId,
                    consentGroupName,
                    consentChannelName
                )
            }

            count > 1 -> {
                // The message gets the name and the number of other requests. For example, size
                // "4" formats "3" as the second argument.
                val message = context.resources
                    .getString(AppResources.StringIds.consentMultipleMessage)
                    .format(
                        extra.getString("name"),
                        (count - 1).toString()
                    )

                // Unlike the single-request case, no accept or reject buttons are added, so the
                // user has to open the activity to respond.
                val notification =
                    NotificationCompat.Builder(context, consentChannelName)
                        .setSmallIcon(AppUtils.IconProvider.getTitleResId())
                        .setContentTitle(
                            context.resources.getString(AppResources.StringIds.consentTitle)
                        )
                        .setContentText(message)
                        .setStyle(
                            NotificationCompat.BigTextStyle()
                                .bigText(message)
                        )
                        .setContentIntent(mainPendingIntent)
                        .setAutoCancel(true)
                        .setGroup(consentGroupName)
                        .build()

                // Uses the same id as the single-request case, so a later post of either kind
                // replaces the earlier one.
                notificationManager.notify(
                    MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.consentNotificationId,
                    notification
                )

                showGroupSummary(
                    context,
                    MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.consentSummaryId,
                    consentGroupName,
                    consentChannelName
                )
            }
        }
    }

    fun showPollNotification(context: Context, extra: Bundle) {
        // May be null. It is passed on into the intent's extras unchanged.
        val pollTitle =
            extra.getString(MeetingConstants.NotificationIds.ExtraKeys.ExtraKeyValues.pollTitleKey)

        // A missing code becomes the text "null", which is then used both as an extra and as input
        // to the id and resource lookups below.
        val pollEventCode =
            extra.getString(MeetingConstants.NotificationIds.ExtraKeys.ExtraKeyValues.pollEventCodeKey).toString()

        // Falls back to 1 when the extra is absent.
        val pollCount =
            extra.getInt(MeetingConstants.NotificationIds.ExtraKeys.ExtraKeyValues.pollCountKey, 1)

        val className = getWebinarActivityClass(context) ?: return

        val notificationActionIntent = Intent(context, className).apply {
            action =
                MeetingConstants.ServiceActions.ServiceActionNames.openPollBroadcast
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

            putExtra(
                MeetingConstants.NotificationIds.ExtraKeys.ExtraKeyValues.pollEventCodeKey,
                pollEventCode
            )
            putExtra(
                MeetingConstants.NotificationIds.ExtraKeys.ExtraKeyValues.pollTitleKey,
                pollTitle
            )
        }

        // The same value serves as the PendingIntent request code and as the notification id.
        // Equal values share one PendingIntent and one notification slot, so a later poll
        // notification with the same value replaces the earlier one.
        val notificationId = getPollEventType(pollEventCode)

        val notificationActionPendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            notificationActionIntent,
            flags
        )

        // The first pollCount picks the plural form and the second fills the %d placeholder. For
        // example, 3 selects the locale's form for 3 and shows "3".
        val pollTitleNotification = context.resources.getQuantityString(
            getPollNotificationTitle(pollEventCode),
            pollCount,
            pollCount
        )

        val pollSubTitleNotification = context.resources.getQuantityString(
            getPollNotificationMessage(pollEventCode),
            pollCount,
            pollCount
        )


        val builder = NotificationCompat.Builder(
            context,
            pollsChannelName
        ).apply {
            setSmallIcon(AppUtils.IconProvider.getTitleResId())
            setContentTitle(pollTitleNotification)
            setContentText(pollSubTitleNotification)

            setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(pollSubTitleNotification)
            )

            setContentIntent(notificationActionPendingIntent)

            setAutoCancel(true)
            setGroup(pollsGroupName)
        }

        notificationManager.notify(
            notificationId,
            builder.build()
        )

        // Posted after the child notification so that the poll group always has a summary while a
        // poll notification is showing.
        showGroupSummary(
            context,
            MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.pollsSummaryId,
            pollsGroupName,
            pollsChannelName
        )
    }

    fun showConsentRequest(context: Context) {

        val className = getWebinarActivityClass(context) ?: return

        // Uses request codes 16, 17 and 18, which differ from every code used by the other show
        // methods, so none of their PendingIntents overwrite each other.
        val openAppPendingIntent = PendingIntent.getActivity(
            context,
            16,
            Intent(context, className).apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            },
            flags
        )

        fun createPendingIntent(
            requestCode: Int,
            action: String
        ): PendingIntent {

            val intent = Intent(context, className).apply {
                // In this Intent.apply block, flags is the Intent's own launch flag, and the flags
                // in the return line below is the PendingIntent constant.
                this.action = MeetingConstants.ServiceActions.ServiceActionNames.recordingConsentClickAction
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                putExtra("action", action)
            }

            return PendingIntent.getActivity(context, requestCode, intent, flags)
        }

        val continuePendingIntent =
            createPendingIntent(
                17,
                MeetingConstants.ServiceActions.ServiceActionNames.continueAction
            )

        val leavePendingIntent =
            createPendingIntent(
                18,
                MeetingConstants.ServiceActions.ServiceActionNames.leaveWebinarAction
            )

        val message = context.resources
            .getString(AppResources.StringIds.reminderMessage)

        // Actions appear in the order they are added, so Leave comes before Continue. setOngoing
        // stops the user from swiping this one away; it only goes when the app cancels it.
        val builder =
            NotificationCompat.Builder(context, consentChannelName)
                .setSmallIcon(AppUtils.IconProvider.getTitleResId())
                .setContentTitle(
                    context.resources.getString(AppResources.StringIds.reminderTitle)
                )
                .setContentText(message)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(message)
                )
                .setContentIntent(openAppPendingIntent)
                .addAction(
                    AppResources.DrawableIds.rejectIcon,
                    context.resources.getString(AppResources.StringIds.leaveLabel),
                    leavePendingIntent
                )
                .addAction(
                    AppResources.DrawableIds.acceptIcon,
                    context.resources.getString(AppResources.StringIds.continueLabel),
                    continuePendingIntent
                )
                .setAutoCancel(true)
                .setGroup(consentGroupName)
                .setOngoing(true)
                .build()

        // Posted under consentReminderId, which cancelConsentGroup removes.
        notificationManager.notify(
            MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.consentReminderId,
            builder
        )

        showGroupSummary(
            context,
            MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.consentSummaryId,
            consentGroupName,
            consentChannelName
        )
    }

    fun showConsentReminder(context: Context) {

        val className = getWebinarActivityClass(context) ?: return

        // Uses request codes 13, 14 and 15. The accept and reject intents share one action and
        // differ only by their extra.
        val mainPendingIntent = PendingIntent.getActivity(
            context,
            13,
            Intent(context, className).apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            },
            flags
        )

        fun createPendingIntent(
            requestCode: Int,
            action: String
        ): PendingIntent {

            val intent = Intent(context, className).apply {
                this.action = MeetingConstants.ServiceActions.ServiceActionNames.unmuteBroadcastRequest
                putExtra("action", action)
            }

            return PendingIntent.getActivity(context, requestCode, intent, flags)
        }

        val acceptPendingIntent =
            createPendingIntent(
                14,
                MeetingConstants.ServiceActions.ServiceActionNames.acceptUnmutePermissionAction
            )

        val rejectPendingIntent =
            createPendingIntent(
                15,
                MeetingConstants.ServiceActions.ServiceActionNames.stayMutePermissionAction
            )

        val message = context.resources
            .getString(AppResources.StringIds.requestMessage)

        // Stay muted is added before Unmute. This one is not ongoing, so the user can swipe it
        // away.
        val builder =
            NotificationCompat.Builder(context, consentChannelName)
                .setSmallIcon(AppUtils.IconProvider.getTitleResId())
                .setContentTitle(
                    context.resources.getString(AppResources.StringIds.requestTitle)
                )
                .setContentText(message)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(message)
                )
                .setContentIntent(mainPendingIntent)
                .addAction(
                    AppResources.DrawableIds.rejectIcon,
                    context.resources.getString(AppResources.StringIds.stayMutedLabel),
                    rejectPendingIntent
                )
                .addAction(
                    AppResources.DrawableIds.acceptIcon,
                    context.resources.getString(AppResources.StringIds.unmuteLabel),
                    acceptPendingIntent
                )
                .setAutoCancel(true)
                .setGroup(consentGroupName)
                .build()

        // Posted under consentRequestId, which cancelConsentRequest removes.
        notificationManager.notify(
            MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.consentRequestId,
            builder
        )

        showGroupSummary(
            context,
            MeetingConstants.NotificationIds.ChannelIds.ChannelIdValues.consentSummaryId,
            consentGroupName,
            consentChannelName
        )
    }
}
