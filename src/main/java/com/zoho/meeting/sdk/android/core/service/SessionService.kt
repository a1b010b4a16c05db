/*
 * Keeps a bound foreground service running for a meeting session and drives its single ongoing
 * notification. Binding creates the notifier, channel and notification builder, shows a connecting
 * title and enters the foreground. After that, callers push role, mute, connection and
 * audio-source changes into meetingState, and its collector rebuilds the mute and exit actions and
 * re-posts the notification. foregroundTypes holds the service type flags that are OR-ed into
 * startForeground, and adding or removing a type restarts the foreground with the new mask.
 * notificationHelper is only set in onBind, so the action and event methods need the service to be
 * bound first.
 */
package com.zoho.meeting.sdk.android.core.service

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.meeting3.CallType
import com.zoho.meeting.sdk.android.R
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import meeting.model.ConnectionStatus
import app.events.handlers.MeetingHandlerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import meeting.AudioUserState
import meeting.CallRole
import app.session.model.MuteAction
import app.notification.NotificationUtil
import app.meeting.notification.SessionNotifier
import app.meeting.notification.UserState
import app.audio2.CaptureTarget

internal class SessionService : LifecycleService() {

    /**
     * Hands bound clients the service instance itself, so they can call its public methods
     * directly.
     */
    inner class ServiceBinder : Binder() {
        fun getService(): SessionService = this@SessionService
    }

    private val serviceScope = CoroutineScope(Dispatchers.Main)
    /**
     * Keeps the binder last returned from onBind.
     */
    private var binder: Binder? = null

    private lateinit var notificationHelper: SessionNotifier
    /**
     * A single builder is reused for every post of 1001, so the title and actions survive between
     * updates; it stays null until createNotificationChannel runs.
     */
    private var sessionNotification: NotificationCompat.Builder? = null
    /**
     * Runs at most once, when the media projection type is added, and is cleared right after.
     */
    private var onCompletion: (() -> Unit)? = null
    private var userRole: CallRole? = null

    /**
     * Holds ServiceInfo type flags, and each is held at most once because addForegroundType and
     * removeForegroundType check membership first.
     */
    private val foregroundTypes = mutableListOf<Int>()
    private val lock = Any()

    private val meetingState = MutableStateFlow(UserState())

    /**
     * The order matters here. The notifier must exist before any actions are built. The builder
     * must exist before showConnectingState sets its title, or the title is lost. On Q and later,
     * the phone call type is added before startForeground, so the type mask is not zero.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        notificationHelper = SessionNotifier(this)
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            foregroundTypes += ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
        }
        createNotificationChannel()
        showConnectingState()
        startOrStopForeground(true)
        return ServiceBinder().also { binder = it }
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        super.onStartCommand(intent, flags, startId)
        // The system will not recreate the service after killing it; it lives only while it is
        // bound or started.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // When the task is removed, the notification is taken down and the service stops.
        stopService()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        cancelNotificationIds()
        return super.onUnbind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        NotificationUtil.init(this)
    }

    override fun onDestroy() {
        // Clears NotificationUtil's posted notifications and references before stopping, then
        // cancels serviceScope.
        NotificationUtil.cancelAll()
        NotificationUtil.clearReferences()
        stopService()
        serviceScope.cancel()
        super.onDestroy()
    }

    /**
     * Shows the connecting title and starts observing the user state.
     */
    fun showConnectingState() {
        // The title depends on whether the current call state is in the webinar join flow.
        val title =
            if (MeetingHandlerImpl.instance.getCallStateValue().isWebinarJoinFlow()) {
                getString(R.string.connecting_webinar)
            } else {
                getString(R.string.connecting_meeting)
            }
        updateConnectionState(title, ConnectionStatus.CONNECTING)
        observeUserState()
    }

    fun buildForegroundNotification(): Notification {
        // If no builder is stored, a fresh one is built, and it has neither title nor actions.
        return sessionNotification?.build() ?: createNotificationBuilder().build()
    }

    // 1001 is the id of the ongoing session notification
    fun startOrStopForeground(start: Boolean = false) {
        // With start true, the service re-enters the foreground with the current type mask; with
        // false, notification 1001 is only re-posted, which updates its content without changing
        // the types.
        synchronized(lock) {
            if (start) {
                if (SDK_INT >= Build.VERSION_CODES.Q) {
                    // ORs all stored types into one mask, for example [PHONE_CALL,
                    // MEDIA_PROJECTION] gives 0 or PHONE_CALL or MEDIA_PROJECTION.
                    val types = foregroundTypes.fold(initial = 0) { acc, type ->
                        acc or type
                    }
                    this.startForeground(
                        1001,
                        buildForegroundNotification(),
                        types
                    )
                } else {
                    this.startForeground(1001, buildForegroundNotification())
                }
            } else {
                NotificationUtil.notify(1001, buildForegroundNotification())
            }
        }
    }

    fun observeUserState() {
        // The collector runs in lifecycleScope and gets the current value first, then each
        // distinct later state. Every emission rebuilds the mute and exit actions from
        // isAudioMuted.
        lifecycleScope.launch {
            meetingState.collect { state ->
                updateMuteState(state.isAudioMuted)
            }
        }
    }

    fun createNotificationBuilder(): NotificationCompat.Builder {
        val intent = createSessionIntent()
        return NotificationUtil.buildNotification(
            intent = intent,
            channelId = "MEETING",
            icon = R.drawable.ic_notification_app,
            actionList = listOf(),
            ongoing = true,
        )
    }

    fun createNotificationChannel() {
        NotificationUtil.createChannel(
            "MEETING",
            "Meeting",
            NotificationManager.IMPORTANCE_DEFAULT,
            true
        )
        // The builder is made after the channel, because it posts to the "MEETING" channel id.
        sessionNotification = createNotificationBuilder()
    }

    fun createSessionIntent(): Intent {
        return Intent(this, SessionActivityV1::class.java)
    }

    /**
     * Cancels 1001 together with the other session notifications when the client unbinds.
     */
    fun cancelNotificationIds() {
        NotificationUtil.cancelNotifications(
            listOf(
                1001,
                1002,
                1003,
                1005,
                1009,
                1010,
                1011
            )
        )
    }

    /**
     * For 1002, the media projection type is dropped first, so the foreground restarts without it.
     * Ids not listed, 1001 among them, are ignored.
     */
    fun cancelNotificationById(id: Int) {
        when (id) {
            1002 -> {
                if (SDK_INT >= Build.VERSION_CODES.Q) {
                    removeForegroundType(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
                }
                NotificationUtil.cancelNotification(id)
            }
            1003, 1004, 1005, 1009, 1010, 1011 -> NotificationUtil.cancelNotification(id)
        }
    }

    /**
     * Sends each event subtype to its notifier call; the unmute request passes the audio source
     * type held in meetingState at that moment.
     */
    fun handleNotificationAction(context: Context, notification: MeetingEvent) {
        when (notification) {
            is MeetingEvent.Poll -> notificationHelper.showPollNotification(
                context,
                notification.pollId,
                notification.pollEvent,
                notification.pollEventCount,
                notification.isAdmin
            )

            is MeetingEvent.JoinRequests -> {
                notificationHelper.showKnockingNotification(
                    context,
                    notification.knockList
                )
            }

            is MeetingEvent.RecordingConsent -> {
                notificationHelper.showLeaveNotification(context)
            }

            is MeetingEvent.RequestToUnMute -> {
                notificationHelper.showAudioNotification(context, meetingState.value.audioSourceType)
            }

            is MeetingEvent.ScreenShare -> {
                notificationHelper.showScreenShareNotification(context)
            }
        }
    }

    /**
     * Unlike cancelNotificationIds, this leaves 1001 and 1002 in place and also cancels 1004.
     */
    fun cancelMeetingNotifications() {
        NotificationUtil.cancelNotifications(
            listOf(
                1003,
                1005,
                1009,
                1010,
                1011,
                1004
            )
        )
    }

    fun stopService() {
        // Takes the notification down along with the foreground state, then stops the service.
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    fun removeForegroundType(type: Int) {
        // Below Q no types are tracked, and the foreground is only restarted when the type was
        // actually held.
        if (SDK_INT < Build.VERSION_CODES.Q) return
        if (foregroundTypes.contains(type)) {
            foregroundTypes -= type
            this.startOrStopForeground(true)
        }
    }

    fun updateRole(
        role: CallRole,
        memberType: AudioUserState
    ) {
        // The role is stored for createExitAction, and a new memberType emits through the
        // collector; the mute state is also refreshed right away, so the actions update without
        // waiting.
        userRole = role
        meetingState.update { it.copy(memberType = memberType) }
        updateMuteState(meetingState.value.isAudioMuted)
    }

    private fun updateMuteState(isMuted: Boolean = false) {
        // On R and later, with record-audio permission, the microphone type is added, and that
        // removes the phone call type.
        if (SDK_INT >= Build.VERSION_CODES.R &&
            ContextCompat.checkSelfPermission(
                this,
                CaptureTarget.RECORD_AUDIO.androidName
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            addForegroundType(ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
        }
        // The action names the current state, and createMuteAction then offers the opposite: muted
        // gives MUTE, which shows the unmute label.
        val action = if (isMuted) {
            MuteAction.MUTE
        } else {
            MuteAction.UNMUTE
        }
        updateNotificationActions(notificationActions = buildActions(action))
    }

    fun setVideoEnabled(receivedIsVideoEnabled: Boolean = false) {
        meetingState.update { it.copy(isAudioMuted = receivedIsVideoEnabled) }
    }

    fun setAudioSourceType(audioSourceType: CallType) {
        meetingState.update { it.copy(audioSourceType = audioSourceType) }
    }

    /**
     * The mute button appears only when an action is given, the network state is CONNECTED and the
     * member is not a silent user; exit is always added, and always last. While CONNECTING, only
     * exit is shown.
     */
    fun buildActions(audioAction: MuteAction? = null): List<androidx.core.app.NotificationCompat.Action> {
        val res = mutableListOf<androidx.core.app.NotificationCompat.Action>()
        if (audioAction != null &&
            meetingState.value.networkState == ConnectionStatus.CONNECTED &&
            meetingState.value.memberType.isSilentUser().not()
        ) {
            res += createMuteAction(this, audioAction)
        }
        res += createExitAction(this)
        return res
    }

    fun createExitAction(
        context: Context
    ): NotificationCompat.Action {
        // A null role or PARTICIPANT gets the plain action button; every other role gets the
        // activity variant. Both use 2015.
        if (userRole == null || userRole == CallRole.PARTICIPANT) {
            return notificationHelper.buildActionButton(
                context.getString(R.string.exit),
                "NOTIFICATION_ACTION_EXIT",
                2015
            )
        }
        return notificationHelper.buildActivityActionButton(
            context,
            context.getString(R.string.exit),
            "NOTIFICATION_ACTION_EXIT",
            2015
        )
    }

    fun createMuteAction(
        context: Context,
        audioAction: MuteAction,
        isDial: Boolean = false
    ): NotificationCompat.Action {
        // UNMUTE means the user is currently unmuted, so the button reads mute.
        val title = context.getString(
            if (audioAction == MuteAction.UNMUTE) {
                R.string.mute
            } else {
                R.string.unmute
            }
        )
        val action =
            if (audioAction == MuteAction.UNMUTE) {
                "NOTIFICATION_ACTION_MUTE"
            } else {
                if (isDial) {
                    "NOTIFICATION_ACTION_REQUEST_TO_UNMUTE"
                } else {
                    "NOTIFICATION_ACTION_UNMUTE"
                }
            }
        // Checks the record-audio permission against this service, not against the passed context.
        val isLocal =
            (
                ContextCompat.checkSelfPermission(
                    this,
                    CaptureTarget.RECORD_AUDIO.androidName
                ) == PackageManager.PERMISSION_GRANTED
            )
        // A plain button is used for the mute direction, for DIAL_IN, or for MOBILE with
        // microphone permission. Otherwise the activity variant is used, for example when muted on
        // MOBILE without permission.
        return if (audioAction == MuteAction.UNMUTE ||
            meetingState.value.audioSourceType == CallType.DIAL_IN ||
            (meetingState.value.audioSourceType == CallType.MOBILE && isLocal)
        ) {
            notificationHelper.buildActionButton(
                title,
                action,
                2016
            )
        } else {
            notificationHelper.buildActivityActionButton(
                context,
                title,
                action,
                2016
            )
        }
    }

    fun updateNotificationActions(notificationActions: List<NotificationCompat.Action>) {
        // Actions are swapped under lock, so a concurrent post never sees a half-filled action
        // list.
        synchronized(lock) {
            sessionNotification?.clearActions()
            sessionNotification?.let { builder ->
                notificationActions.forEach { action ->
                    builder.addAction(action)
                }
            }
        }
        ensureNotification()
        // Re-posts with start false, which refreshes the notification without restarting the
        // foreground.
        startOrStopForeground()
    }

    fun ensureNotification() {
        // Rebuilds the channel and builder only when the builder is missing.
        if (sessionNotification == null) {
            createNotificationChannel()
        }
    }

    fun updateConnectionState(
        title: String,
        connectionState: ConnectionStatus,
        refreshNotification: Boolean = false
    ) {
        // A changed network state also emits through the collector, which rebuilds the actions.
        // The title reaches the shown notification only on a refresh here or on the collector's
        // next re-post.
        meetingState.update { it.copy(networkState = connectionState) }
        sessionNotification?.setContentTitle(title)
        if (refreshNotification) {
            ensureNotification()
            startOrStopForeground()
        }
    }

    fun addForegroundType(type: Int) {
        // Does nothing below Q, and a type already present causes no restart.
        if (SDK_INT < Build.VERSION_CODES.Q) return
        if (foregroundTypes.contains(type).not()) {
            foregroundTypes += type
            // The microphone type takes the place of the phone call type
            if (type == ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE &&
                foregroundTypes.contains(ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL)
            ) {
                // For example, [PHONE_CALL] becomes [MICROPHONE] once the microphone type is
                // added.
                foregroundTypes -= ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
            }
            this.startOrStopForeground(true)
        }
        // The callback runs on every media projection add, even when the type was already present.
        if (type == ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION) {
            onCompletion?.invoke()
            onCompletion = null
        }
    }

    fun refreshMuteState(isMuted: Boolean = false) {
        // Updates the flow and applies the mute state at once; if the value changed, the collector
        // also applies it a second time.
        meetingState.update { it.copy(isAudioMuted = isMuted) }
        updateMuteState(isMuted)
    }

}
