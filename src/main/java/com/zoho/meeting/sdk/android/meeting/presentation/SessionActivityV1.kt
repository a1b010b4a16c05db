package com.zoho.meeting.sdk.android.meeting.presentation

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.app.PictureInPictureParams
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.provider.Settings
import android.util.Rational
import androidx.activity.result.contract.ActivityResultContracts
import android.os.Bundle
import android.app.AppOpsManager
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.flow.MutableSharedFlow
import android.media.AudioManager
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ixvalor.fragment.InviteFragment
import auth.ChatServiceProvider
import app.meeting.action.BottomSheetState
import app.meeting.action.ViewMode
import app.poll.events.PollEvent as PollPageEvent
import app.poll.sheet.PollsListScreenV1
import app.meeting.repository.pollRole
import app.meeting.schedule.PollEvent
import app.meeting.usecase.BottomSheetShower
import app.session.model.SessionInfo
import meeting.SessionEvent
import participant.ui.ParticipantScreen
import participant.ui.ParticipantScreenViewModel
import meeting.dialog.MeetingDialogs
import android.os.IBinder
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import app.config.FeatureUtil
import app.theme.SheetParams
import com.zoho.meeting.R
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.asFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.content.ContextCompat
import app.meeting.schedule.NotificationActions
import com.zoho.meeting.sdk.android.session.SessionPresenterService
import app.audio2.CaptureTarget
import app.audio2.PermissionRequester
import app.audio2.hasFrontAndBackCamera
import kotlinx.coroutines.flow.update
import app.events.handlers.MeetingHandlerImpl
import app.meeting.repository.MeetingController
import app.session.model.ConferenceType
import com.zoho.meeting.sdk.android.session.SessionPresenterAndroid
import com.zoho.meeting.sdk.android.core.service.SessionService
import kotlinx.coroutines.launch
import meeting.result.MeetingResult
import meeting.injection.MeetingInjection
import presentation.util.CallStateMonitor
import presentation.util.PipRemoteActionState
import presentation.util.PipRemoteActions
import screen.ScreenMode

/**
 * The meeting SDK's in-session screen. It works on the session's meeting repository (MeetingInjection), which the
 * SDK's start or join builds: without a session it closes. Its MeetingCommonViewModel observes the session's flows,
 * phone calls reach it (PhoneCallStateHandler), and the session's foreground SessionService (its ongoing notification) is
 * bound once the SDK's session is initialised or active (SessionStateCollector). Its content follows [screenState]: the
 * pre-join page (PreviewScreenV1) or the in-session page (InSessionScreen) over the session's state, and the system's
 * answer to the repository's pending permission request.
 */
class SessionActivityV1 : AppCompatActivity() {

    companion object {
        /** Opens the session screen (from any context: a new task when it is no activity). */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SessionActivityV1::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** The screen asks the system for a permission now ([context] is the session screen): leaving it then is no user's leave. */
        @JvmStatic
        fun markPermissionRequest(context: Context) {
            (context as? SessionActivityV1)?.isPermissionRequested = true
        }
    }

    /** A system permission dialog was opened over the screen (markPermissionRequest); cleared when the screen resumes. */
    internal var isPermissionRequested = false

    /** The session's running time in seconds, as the session view model counts it (updateTimer). */
    val sessionTime = MutableLiveData(0L)

    /** The system's screen capture consent: granted, this device's screen share starts at the display's size. */
    private val screenCaptureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == RESULT_OK && data != null) {
            val metrics = resources.displayMetrics
            SessionPresenterAndroid.getInstance().startScreenShare(metrics.widthPixels to metrics.heightPixels, data, null, this)
        }
    }

    internal lateinit var viewModel: MeetingCommonViewModel

    /** The in-session page's tool bars and actions (InSessionScreen). */
    internal lateinit var inSessionViewModel: MeetingInSessionViewModel

    val meetingRepository: MeetingController get() = viewModel.sessionKey

    /** What the screen shows; a session opens on its pre-join page. */
    val screenState = MutableLiveData<ScreenState>(ScreenState.SessionScreen(ScreenMode.PREVIEW_SCREEN))

    /** The session's foreground service, once bound. */
    internal var service: SessionService? = null

    private var isBound = false

    private var callStateMonitor: CallStateMonitor? = null

    /** The picture-in-picture window's controls (mic, camera, self view, exit) and their taps. */
    private var pipActions: PipRemoteActions? = null

    /** A message pushed into the session's chat (ChatMessageHandler's "newmessage") is the repository's new chat message. */
    private val newMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val chatId = intent.getStringExtra("chid")
            if (intent.getStringExtra("message") == "newmessage" && chatId != null) meetingRepository.showMessage(chatId)
        }
    }

    /** The session notification's buttons (SessionNotifier's broadcast, SessionPresenterService's re-broadcast of NotificationUtil's). */
    private val notificationActionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            intent.getStringExtra(SessionPresenterService.ACTION_CODE)?.let(::onNotificationAction)
        }
    }

    private var notificationActionsRegistered = false

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = (binder as? SessionService.ServiceBinder)?.getService()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = runCatching { MeetingInjection.requireMeetingRepository() }.getOrNull()
        if (repository == null) {
            finish()
            return
        }
        // The session's media devices (the call's audio routing) are set up with its screen, before the join or start
        // (the first commit's session view model: initializeMediaDevices).
        repository.initSdk(this)
        viewModel = ViewModelProvider(this, viewModelFactory {
            initializer { MeetingCommonViewModel(repository, MeetingInjection.requirePollRepository()).also { it.observeConnectionStateFlows() } }
        })[MeetingCommonViewModel::class.java]
        // The bars' camera flip shows on a device with a front and a back camera.
        viewModel.meetingStateFlow.update { it.copy(isCameraFlipAvailableInDeviceLevel = hasFrontAndBackCamera(this)) }
        inSessionViewModel = ViewModelProvider(this, viewModelFactory {
            initializer { MeetingInSessionViewModel(repository, viewModel.meetingStateFlow) }
        })[MeetingInSessionViewModel::class.java]
        lifecycleScope.launch {
            MeetingHandlerImpl.handler.getSdk().getMeetingStateFlow().collect(SessionStateCollector(this@SessionActivityV1))
        }
        // The session's events (the pre-join page's proceed, the page to show, the screen's close, ...).
        lifecycleScope.launch {
            (repository.observeEvents() as? MeetingResult.Success)?.data?.collect(SessionEventCollector(this@SessionActivityV1))
        }
        screenState.observe(this) { state -> (state as? ScreenState.SessionScreen)?.let { viewModel.screenMode.value = it.root } }
        // The back key goes to the session's back handling (MeetingEventCollector).
        lifecycleScope.launch { backPresses.collect(MeetingEventCollector(this@SessionActivityV1)) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPresses.tryEmit(Unit)
            }
        })
        callStateMonitor = CallStateMonitor(this, PhoneCallStateHandler(this)).also { it.startListening() }
        pipActions = PipRemoteActions(this, viewModel::onAction).also { it.registerReceiver() }
        LocalBroadcastManager.getInstance(this).registerReceiver(newMessageReceiver, IntentFilter("chatmessage"))
        ContextCompat.registerReceiver(this, notificationActionReceiver, IntentFilter(SessionPresenterService.NOTIFICATION_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
        notificationActionsRegistered = true
        val previewViewModel = ViewModelProvider(this)[PreviewViewModel::class.java]
        val screens = screenState.asFlow()
        setContent {
            val screen by screens.collectAsState(screenState.value)
            val sharedState by viewModel.meetingStateFlow.collectAsState()
            val permissionRequest by repository.observeMeetingState().collectAsState()
            if (screen == ScreenState.SessionScreen(ScreenMode.PREVIEW_SCREEN)) {
                val previewState by previewViewModel.mediaState.collectAsState()
                PreviewScreenV1(sharedState, previewState, previewViewModel::onAction, viewModel::onAction)
                val resetJoinStatus by viewModel.resetPreviewJoinStatus
                LaunchedEffect(resetJoinStatus) { PreviewResetEffect(previewViewModel, viewModel.resetPreviewJoinStatus).invoke() }
            }
            if (screen == ScreenState.SessionScreen(ScreenMode.IN_SESSION_SCREEN)) {
                InSessionScreen(sharedState, viewModel, inSessionViewModel)
            }
            // The meeting's polls (the bar's polls tool): a poll's tap opens its sheet, the header's back the in-session page.
            if (screen == ScreenState.SessionScreen(ScreenMode.POLLS_SCREEN)) {
                val role = sharedState.selfRole.pollRole()
                PollsListScreenV1(sharedState.pollsList, { event ->
                    when (event) {
                        PollPageEvent.OnBackPress -> viewModel.navigateTo(ScreenMode.IN_SESSION_SCREEN)
                        is PollPageEvent.OnPublishPollResult -> viewModel.onAction(MeetingAction.OnPublishPollResult(event.pollId, event.showPublic))
                    }
                }, role, sharedState.pollListRefreshing, sharedState.pollsList.size, viewModel::onAction)
            }
            // The meeting's participants (the bar's participants button): its back arrow, as the back key, to the in-session page.
            if (screen == ScreenState.SessionScreen(ScreenMode.PARTICIPANTS_SCREEN)) {
                ParticipantScreen(sharedState.currentMember ?: repository.getLocalParticipant(), ViewModelProvider(this@SessionActivityV1)[ParticipantScreenViewModel::class.java]) {
                    viewModel.navigateTo(ScreenMode.IN_SESSION_SCREEN)
                }
            }
            // The repository's poll sheet over either page: to answer the poll, or its result.
            val sheets by repository.observeSheets().collectAsState()
            (sheets.lastOrNull { it is BottomSheetState.PollBottomSheet } as? BottomSheetState.PollBottomSheet)?.let { sheet ->
                if (sheet.type == ViewMode.DETAIL) InSessionPollSheet(sheet, sharedState.pollsList, viewModel) { repository.hideBottomSheet(sheet) }
                else InSessionPollResultSheet(sheet, sharedState.pollsList, viewModel) { repository.hideBottomSheet(sheet) }
            }
            // The host's knock list over either page (as the list changes; the participants page's view all).
            if (BottomSheetState.KnockingParticipantListBottomSheet in sheets) {
                InSessionKnockSheet(sharedState.knockList, viewModel) { repository.hideBottomSheet(BottomSheetState.KnockingParticipantListBottomSheet) }
            }
            // The meeting's details (the participants page's invite): the invite sheet, its key, link, copy and share.
            (sheets.lastOrNull { it is BottomSheetState.MeetingDetails } as? BottomSheetState.MeetingDetails)?.let { sheet ->
                LaunchedEffect(sheet) { showInvite(sheet) }
            }
            // The repository's pending permission request (a toggle's, the start's) is asked of the system here.
            // The dialogs take the app's name (R.string.app_name) for the permission rationale.
            if (permissionRequest.permission != CaptureTarget.NONE) {
                CompositionLocalProvider(FeatureUtil.localSheetParams() provides SheetParams(appName = getString(R.string.app_name))) {
                    key(permissionRequest) { PermissionRequester(permissionRequest, showRationale = false) }
                }
            }
            // The repository's dialogs (the leave, the knock's wait, ...) over whichever page shows.
            val dialogs by repository.observeDialogs().collectAsState()
            MeetingDialogs(dialogs, viewModel::onDialogAction)
        }
    }

    override fun onDestroy() {
        callStateMonitor?.stopListening()
        pipActions?.unregisterReceiver()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(newMessageReceiver)
        if (notificationActionsRegistered) unregisterReceiver(notificationActionReceiver)
        if (isBound) unbindService(serviceConnection)
        super.onDestroy()
    }

    /** A poll notification's tap (SessionNotifier.showPollNotification: its event and poll) reaches the screen here. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A notification button that opens the screen (SessionNotifier.buildActivityActionButton: an unmute that needs the
        // microphone's permission asked here) carries its code as the broadcast does.
        intent.getStringExtra(SessionPresenterService.ACTION_CODE)?.let { if (::viewModel.isInitialized) onNotificationAction(it) }
        val event = intent.getStringExtra("POLL_EVENT")?.let { type -> PollEvent.entries.firstOrNull { it.type == type } } ?: return
        if (::viewModel.isInitialized) PollNewIntentHandler(event, this, intent.getStringExtra("POLL_ID")).handle()
    }

    /** The notification's Unmute and Mute: the audio state the toggles set (SessionEvent.UpdateAudioState, its true is unmuted). */
    private fun onNotificationAction(code: String) {
        lifecycleScope.launch {
            when (code) {
                NotificationActions.NOTIFICATION_ACTION_UNMUTE -> SetStatusTrueCoroutine(this@SessionActivityV1).execute()
                NotificationActions.NOTIFICATION_ACTION_MUTE -> SetStatusFalseCoroutine(this@SessionActivityV1).execute()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isPermissionRequested = false
    }

    /**
     * The user leaves the app (home, recents) from the in-session page: the session goes on in picture-in-picture, as the
     * back key's (MeetingEventCollector), unless the screen is left for a system dialog of its own (skipPipOnLeave, a
     * permission request).
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (!::viewModel.isInitialized || skipPipOnLeave || isPermissionRequested || viewModel.screenMode.value != ScreenMode.IN_SESSION_SCREEN) return
        if (hasPipAppOp() && isPipFeatureEnabled()) enterPip()
    }

    /**
     * Shrinks the screen to picture-in-picture, unless it is there already or a dialog, whiteboard or sheet is open
     * ([hasOverlay]): a landscape window for a screen share or a non-video meeting's content, a portrait one for video tiles.
     */
    fun enterPipMode(type: ConferenceType, isAudioMuted: Boolean, isVideoMuted: Boolean, isPipMode: Boolean, isScreenShareActive: Boolean, hasOverlay: Boolean) {
        if (isPipMode || hasOverlay || !packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) return
        val ratio = if (isScreenShareActive || type != ConferenceType.VIDEO_CONFERENCE) Rational(16, 9) else Rational(9, 16)
        enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(ratio).build())
    }

    fun updateTimer(time: Long) {
        sessionTime.value = time
    }

    /** Asks the system for consent to capture the screen; the share starts with the answer. */
    fun startScreenCapture() {
        val projectionManager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        screenCaptureLauncher.launch(projectionManager.createScreenCaptureIntent())
    }

    /** Opens the app's system settings, where a screen share the system holds back is allowed. */
    fun openScreenShareSettings() {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }

    /** Closes the session screen once the session is over. */
    fun finishSession() {
        finish()
    }

    /** Binds the session's foreground service; once is enough. */
    fun bindMeetingService() {
        if (!isBound) isBound = bindService(Intent(this, SessionService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /** Leaving the screen for a system dialog of the session's own (a permission's) is no user's leave: no picture-in-picture then. */
    private var skipPipOnLeave = false

    fun setSkipPipOnLeave(skip: Boolean) {
        skipPipOnLeave = skip
    }

    /** Whether the screen shows its session (false while it loads one: OnSessionLoading). */
    private var isRunning = true

    fun setRunning(running: Boolean) {
        isRunning = running
    }

    fun isResumedOf(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    private var isChatLoading = false

    fun isChatLoadingOf(): Boolean = isChatLoading

    /** Fetches the session's chat details and hands them, with the session's data, to the host app (onMeetingConnectionEstablished). */
    fun getChatDetails() {
        isChatLoading = true
        lifecycleScope.launch {
            val result = meetingRepository.fetchMeetingStatus()
            val data = MeetingHandlerImpl.instance.getAttendeesFlow().value
            if (data != null) MeetingHandlerImpl.instance.getListener()?.onMeetingConnectionEstablished?.invoke(this@SessionActivityV1, data, result)
            isChatLoading = false
        }
    }

    /** The back presses, one at a time, for MeetingEventCollector. */
    private val backPresses = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Whether the system lets this app use picture-in-picture (its app-op). */
    @Suppress("DEPRECATION")
    fun hasPipAppOp(): Boolean = (getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        .checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, applicationInfo.uid, packageName) == AppOpsManager.MODE_ALLOWED

    fun isPipFeatureEnabled(): Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    /**
     * Shrinks the screen to picture-in-picture in the shape the session's content gives (enterPipMode); not while one of
     * the repository's dialogs or of the sheets drawn here (a poll's, the more tools, the invite) shows over it (a board
     * opens in its own editor).
     */
    fun enterPip() {
        val state = viewModel.meetingStateFlow.value
        val sheets = meetingRepository.observeSheets().value
        val isSheetOpen = sheets.any { it is BottomSheetState.PollBottomSheet || it is BottomSheetState.MeetingDetails } || sheets.lastOrNull() == BottomSheetState.SessionMoreOptionBottom
        enterPipMode(state.conferenceType, !state.isAudioEnabled, !state.isVideoEnabled, isInPictureInPictureMode,
            state.screenShareMember != null, hasOverlay = meetingRepository.observeDialogs().value.isNotEmpty() || isSheetOpen)
    }

    /** The picture-in-picture window's controls follow the session's state. */
    fun updatePipActions(state: PipRemoteActionState) {
        val actions = pipActions ?: return
        setPictureInPictureParams(PictureInPictureParams.Builder().setActions(actions.buildRemoteActions(state)).build())
    }

    /** The device's audio routing (the speaker for a chosen output device). */
    fun getTransitionController(): AudioManager? = getSystemService(AudioManager::class.java)

    /** Waits [ms]; a switch of the session then goes on: into its live stream, or back into the meeting. */
    suspend fun delay(ms: Long, event: SessionEvent? = null) {
        kotlinx.coroutines.delay(ms)
        when (event) {
            is SessionEvent.SwitchToLiveStreaming -> ParticipantJoinedCoroutine(this, event).execute()
            is SessionEvent.SwitchToRTCPSession -> ParticipantLeftCoroutine(this, event).execute()
            else -> {}
        }
    }

    fun showToastOnUi(text: String) = runOnUiThread { Toast.makeText(this, text, Toast.LENGTH_SHORT).show() }

    /** The meeting's details sheet. */
    fun showMeetingDetails(info: SessionInfo, context: Context) {
        BottomSheetShower(BottomSheetState.MeetingDetails(info.meetingDetails), meetingRepository = meetingRepository)()
    }

    /** Shows [sheet]'s meeting in the invite sheet (InviteFragment); once the sheet closes, the repository hides it too. */
    private fun showInvite(sheet: BottomSheetState.MeetingDetails) {
        if (supportFragmentManager.findFragmentByTag("InviteFragment") != null) return
        val details = sheet.meetingDetails
        val invite = InviteFragment.newInstance(details.presenterName, details.meetingKey, details.topic,
            details.joinLink ?: "${ChatServiceProvider.getBaseUrl()}/join?key=${details.meetingKey}", details.pwd.orEmpty())
        invite.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) meetingRepository.hideBottomSheet(sheet)
        })
        invite.show(supportFragmentManager, "InviteFragment")
    }

    private val pollEventCounts = mutableMapOf<PollEvent, Int>()

    private var lastPollId: String? = null

    /** Counts the poll notifications of [event] (this one included) and remembers the poll they are about. */
    fun getLastPollId(event: PollEvent, pollId: String?): Int {
        if (pollId != null) lastPollId = pollId
        return pollEventCounts.merge(event, 1, Int::plus)!!
    }

    /** The poll the last poll notification is about. */
    fun getLastPollIdValue(): String? = lastPollId

    /** The phone's call state (CallStateMonitor): the view model's call state and attendance follow it. */
    fun onPhoneCallStateChanged(phoneState: Int) {
        PhoneCallStateHandler.handle(phoneState, viewModel)
    }
}
