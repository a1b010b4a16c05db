package com.zoho.meeting.sdk.android.meeting.presentation

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import meeting.result.MeetingResult
import meeting.SessionEvent
import meeting.SessionState
import meeting.StreamType
import meeting.ReconnectState
import app.meeting.usecase.MediaConnectionObserver2
import app.meeting.usecase.LockStateFlowHolder
import app.meeting.usecase.MeetingStatusUseCase
import app.meeting.usecase.ReactionObserver
import app.meeting.usecase.MessagesObserver
import app.meeting.usecase.ObserveParticipantSetUseCase
import app.meeting.usecase.MeetingStateUseCase
import app.meeting.usecase.ObservePollsUseCase
import android.content.Intent
import android.media.projection.MediaProjection
import app.meeting.api.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import app.events.handlers.MeetingHandlerImpl
import app.meeting.usecase.CreateMeetingAction
import app.meeting.usecase.AnnouncementObserver
import app.meeting.usecase.MediaStateWorker
import app.meeting.usecase.ObserveMeetingEventsUseCase
import app.meeting.usecase.PermissionDialogAction
import app.meeting.usecase.QuestionObserverById
import app.meeting.usecase.RefreshMeetingUseCase
import app.meeting.usecase.ScreenCaptureUseCase
import app.meeting.usecase.ObserveScreenSharingStateUseCase
import app.meeting.usecase.StartVideoCapture
import app.meeting.usecase.ToggleWorker
import app.meeting.usecase.VotePollUseCase
import screen.ScreenMode
import com.zoho.meeting.sdk.android.R
import kotlinx.coroutines.flow.FlowCollector
import meeting.MeetingRestrictions
import meeting.VideoCaptureSpecs
import app.event.MeetingEvent
import app.meeting.action.BottomSheetState
import app.session.model.KnockingParticipant
import kotlinx.coroutines.Dispatchers
import meeting.dialog.MeetingAction
import app.meeting.usecase.BottomSheetPresenter
import app.meeting.usecase.BottomSheetShower
import usecase.SwitchAudioAction
import app.meeting.usecase.PollResultLoader
import app.meeting.usecase.StartMeeting
import app.meeting.usecase.ToggleRecordingAction
import app.meeting.usecase.ToggleVideoAction
import app.meeting.usecase.WmsDataAction
import androidx.lifecycle.ViewModel
import app.meeting.api.AnalyticsLogger.LogLevel
import app.session.model.ConferenceType
import meeting.dialog.MeetingDialog
import kotlinx.coroutines.withContext
import meeting.AudioOutputDevice
import meeting.RequestStatus
import app.meeting.components2.HlsPlayer
import meeting.result.MeetingError
import app.meeting.usecase.DialogDisplayAction
import app.meeting.usecase.DialogOpener
import app.meeting.usecase.UserIdAction
import app.meeting.usecase.WmsDataUseCase
import app.autojoin.MeetingCommonState
import app.meeting.action.ViewMode
import app.meeting.usecase.SubmitPollVoteAction
import app.meeting.repository.MeetingController
import app.meeting.repository.PollRepository
import com.zoho.meeting.sdk.android.meeting.presentation.MeetingAction.JoinSession
import com.zoho.meeting.sdk.android.meeting.presentation.MeetingAction as CommonAction
import kotlinx.coroutines.flow.MutableStateFlow
import meeting.ConnectionState
import android.content.Context
import app.audio2.CaptureTarget
import app.audio2.isRuntimeRequestable
import app.autojoin.PreviewPagePermissionState
import app.meeting.usecase.AttendanceState
import app.meeting.usecase.MeetingStateUpdateUseCase
import app.meeting.usecase.RequestPermissionAction
import kotlinx.coroutines.flow.combine
import app.meeting.repository.stripAsSuffix
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onEach
import app.meeting.usecase.ObserveQuestionsUseCase
import meeting.SessionPreferences
import app.meeting.usecase.MuteSetter
import app.meeting.usecase.RecordingActionExecutor
import app.meeting.api.RecordingAction
import app.meeting.usecase.EndMeetingUseCase
import app.session.model.SessionInfo
import app.meeting.schedule.AnalyticsEvent
import org.json.JSONObject
import meeting.SessionLayoutType
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import app.meeting.reaction.ReactionItem
import app.meeting.usecase.MeetingResultsUseCase
import java.util.concurrent.atomic.AtomicLong
import com.zoho.meeting.sdk.android.session.SessionPresenterAndroid
import kotlinx.serialization.json.JsonObject
import meeting.injection.MeetingInjection
import app.meeting.repository.QaRepository
import app.meeting.usecase.ObserveMembersUseCase
import app.meeting.usecase.RosterObserver
import meeting.CallRole
import meeting.MeetingMember
import app.meeting.usecase.ActionDispatcher
import app.meeting.usecase.QuestionObserver
import app.meeting.usecase.MeetingStatusFlowState

internal open class MeetingCommonViewModel constructor(
    val sessionKey: MeetingController,
    val pollRepository: PollRepository,
): ViewModel() {

    val meetingStateFlow = MutableStateFlow(MeetingCommonState())

    /** The phone's call state (PhoneCallStateHandler): the label of the last one, empty before any call. */
    var callState = ""

    /** Whether this user is on a phone call (PhoneCallStateHandler); the repository keeps it (observeConnectionStateFlows). */
    val attendanceFlow = MutableStateFlow<AttendanceState?>(null)

    /** The wait for the recording's new state after the host's recording action (recordingStateRevert); a state that arrives ends it. */
    var contentShareState: kotlinx.coroutines.Job? = null

    /** This member's role as CurrentMemberCollector last saw it; null before the member first arrives. */
    var currentRole: CallRole? = null

    /** This member's role is new (CurrentMemberCollector): the session's notification follows it (SessionService.updateRole). */
    fun onCurrentMemberChanged(member: MeetingMember) =
        sessionKey.dispatchEvent(SessionEvent.UpdateRoleForNotificationAction(member.role, member.memberType))

    /** What the session asks for once at its start (the media are asked by their toggles), each marked when answered. */
    val permissions = listOf(CaptureTarget.POST_NOTIFICATION, CaptureTarget.BLUETOOTH_CONNECT, CaptureTarget.PHONE_STATE)
        .filter { it.isRuntimeRequestable() }.map { PreviewPagePermissionState(it) }.toMutableList()

    /** The reactions' tiles the page shows (EmojiReactionListCollector), each with the next count as its id. */
    val emojiReactions = mutableStateListOf<ReactionItem>()
    val participantCounter = AtomicLong()

    /**
     * Each stream runs in its own child coroutine of viewModelScope, so one collector suspending
     * does not block the others; all stop when that scope is cancelled.
     */
    fun observeConnectionStateFlows() {
        viewModelScope.launch {
            // Meeting connection: signal the session once the connection is established
            launch {
                when (val result = sessionKey.observeConnection()) {
                    is MeetingResult.Success -> result.data.collectLatest {
                        if (it) {
                            sessionKey.dispatchEvent(SessionEvent.MeetingConnectionEstablished)
                        }
                    }

                    else -> {}
                }
            }

            // Local mic (true = muted) and camera (true = on) states of the controller
            launch { AudioStateHandler(this@MeetingCommonViewModel).let { onMic -> sessionKey.microphoneState().collect { onMic(it) } } }
            launch { VideoStateHandler(this@MeetingCommonViewModel).let { onCamera -> sessionKey.cameraState().collect { onCamera(it) } } }
            // This member (its state and role: CurrentMemberCollector)
            launch { (ObserveMembersUseCase(sessionKey).observeMembers() as? MeetingResult.Success)?.data?.collect(CurrentMemberCollector(this@MeetingCommonViewModel)) }
            // The grid's members (the repository's, from the store's grid query) for the page's tiles; another member's screen
            // share is the dedicated member ahead of them (a reading: no file names the dedicated member's source)
            launch { (RosterObserver(sessionKey)() as? MeetingResult.Success)?.data?.combine(sessionKey.observeScreenShareMember()) { members, share -> members to share }?.collect { (members, share) ->
                meetingStateFlow.update { it.copy(screenShareMember = share) }
                GridMembersCombineContinuation(this@MeetingCommonViewModel).createContinuation(members, share, null) } }
            // The host's waiting list: the controller's knock requests
            launch { (sessionKey.observeRecordings() as? MeetingResult.Success)?.data?.collect(KnockListCollector(this@MeetingCommonViewModel)) }

            // Audio connection state
            launch {
                when (val result = MediaConnectionObserver2(StreamType.AUDIO_UP_STREAM, sessionKey)()) {
                    is MeetingResult.Success -> result.data.collect { state ->
                        val oldState = meetingStateFlow.value

                        // The Active check reads the state before update, so a reconnect state
                        // arriving while the session is not Active is dropped, not queued; it is
                        // not replayed once the session becomes Active.
                        if (oldState.meetingState == SessionState.Active) {
                            // update applies the copy atomically, so concurrent writes from the
                            // other collectors to different fields are not lost.
                            meetingStateFlow.update {
                                it.copy(audioConnectionState = state)
                            }
                        }
                    }

                    else -> {}
                }
            }

            // Video connection state
            launch {
                when (val result = MediaConnectionObserver2(StreamType.VIDEO_UP_STREAM, sessionKey)()) {
                    is MeetingResult.Success -> result.data.collect { state ->
                        val oldState = meetingStateFlow.value

                        if (oldState.meetingState == SessionState.Active) {
                            meetingStateFlow.update {
                                it.copy(videoConnectionState = state)
                            }
                        }
                    }

                    else -> {}
                }
            }

            // Data channel connection state
            launch {
                when (val result =
                    MediaConnectionObserver2(StreamType.DATA_CHANNEL, sessionKey)()) {
                    is MeetingResult.Success -> result.data.collect { state ->
                        val oldState = meetingStateFlow.value

                        if (oldState.meetingState == SessionState.Active) {
                            meetingStateFlow.update {
                                it.copy(dataChannelConnectionState = state)
                            }
                        }
                    }

                    else -> {}
                }
            }

            // Conference lock, audio source (call type), breakout rooms and the screen share's down stream
            launch { (LockStateFlowHolder(sessionKey).getLockStateFlow() as? MeetingResult.Success)?.data?.collect(ConferenceLockStateCollector(this@MeetingCommonViewModel)) }
            launch { (ReactionObserver(sessionKey)() as? MeetingResult.Success)?.data?.collect { onAudioSourceTypeChanged(it) } }
            launch { (MeetingStatusUseCase(sessionKey).observeMeetingStatus() as? MeetingResult.Success)?.data?.collect { onBreakOutRoomDetailsChanged(it) } }
            launch { (MediaConnectionObserver2(StreamType.SCREEN_SHARE_DOWN_STREAM, sessionKey)() as? MeetingResult.Success)?.data?.collect { onScreenShareConnectionStateChanged(it) } }
            // The others' video down stream: the grid's tiles show their members' video while it is connected
            launch { (MediaConnectionObserver2(StreamType.VIDEO_DOWN_STREAM, sessionKey)() as? MeetingResult.Success)?.data?.collect { s -> meetingStateFlow.update { it.copy(isVideoDownStreamConnected = s == ReconnectState.CONNECTED) } } }
            // This device's own screen share (the page's stop control, the top bar's sharing mark)
            launch { (ObserveScreenSharingStateUseCase(sessionKey).observeScreenSharingState() as? MeetingResult.Success)?.data?.collect { state -> meetingStateFlow.update { it.copy(selfScreenSharingState = state) } } }

            // The live stream's player (the repository's HLS state: its init and close)
            launch { (AnnouncementObserver(sessionKey)() as? MeetingResult.Success)?.data?.collect { HlsStateContinuation(this@MeetingCommonViewModel).run(it) } }

            // Title, active badges, dial-in details, meeting preference and polls
            launch { (MessagesObserver(sessionKey).getMessages() as? MeetingResult.Success)?.data?.collect { MeetingTitleCollector(this@MeetingCommonViewModel).updateTitle(it) } }
            launch { (ObserveParticipantSetUseCase(sessionKey).observeParticipantSet() as? MeetingResult.Success)?.data?.collect { ActiveBadgeListCollector(this@MeetingCommonViewModel).invoke(it) } }
            launch { (sessionKey.observeIxvaLorDetails() as? MeetingResult.Success)?.data?.collect(IxvaLorDetailsCollector(this@MeetingCommonViewModel)) }
            launch { MeetingStateUseCase(sessionKey).observeMeetingState().collect(MeetingPreferenceCollector(this@MeetingCommonViewModel)) }
            launch { (ObservePollsUseCase(pollRepository).observePolls() as? MeetingResult.Success)?.data?.collect { PollListCollector(this@MeetingCommonViewModel).updatePollList(it) } }
            launch { attendanceFlow.filterNotNull().collect { MeetingStateUpdateUseCase(sessionKey).updateState(it) } }
            // The audio outputs (the router's): the active one is the top bar's audio output
            launch { (QuestionObserver(sessionKey)() as? MeetingResult.Success)?.data?.collect { AudioOutputSourceCollector(this@MeetingCommonViewModel).updateAudioOutputs(it) } }
            // The meeting's recording (its state on the top bar, the member's consent)
            launch { (MeetingStatusFlowState(sessionKey).getStatusFlow() as? MeetingResult.Success)?.data?.collect { RecordingStateCollector(this@MeetingCommonViewModel).invoke(it) } }
            // The others' reactions: the page's floating tiles
            launch { MeetingResultsUseCase(sessionKey).observeResults().collect(EmojiReactionListCollector(this@MeetingCommonViewModel)) }
        }
    }

    /** The screens' actions on the session: the pre-join page's, the in-session screen's, the picture-in-picture controls'. */
    fun onAction(action: CommonAction) {
        when (action) {
            is CommonAction.StartMeeting -> startMeetingLauncher(action.isAudioEnabled, action.isVideoEnabled, action.audioOutputDevice,
                action.isAudioOnlyMeeting, action.isFrontCamera, action.meetingTopic, action.userName)
            is CommonAction.JoinSession -> {
                awaitKnock(action)
                joinSession(action.userName, action.isAudioEnabled, action.isVideoEnabled, action.audioOutputDevice,
                    action.isFrontCamera, isSilentMember = action.isSilentMember, sendAction = action.navigateToInSession)
            }
            is CommonAction.OnStartOrJoinSession -> onProceedFromPreviewPage(action.preferences)
            is CommonAction.ShowPollResultBottomSheet -> viewModelScope.launch { fetchPollResultCoroutine(action.pollId, true) }
            is CommonAction.ShowPollDetailBottomSheet -> showPoll(action.pollId)
            is CommonAction.UpdatePipControls -> sessionKey.dispatchEvent(SessionEvent.UpdatePipControls(action.actionState))
            CommonAction.OnPollRefresh -> viewModelScope.launch {
                meetingStateFlow.update { it.copy(pollListRefreshing = true) }
                (ObservePollsUseCase(pollRepository).observePolls() as? MeetingResult.Success)?.data?.first()
                    ?.let { PollListCollector(this@MeetingCommonViewModel).updatePollList(it) }
                meetingStateFlow.update { it.copy(pollListRefreshing = false) }
            }
            is CommonAction.RequestInitialPermissions -> checkAndRequestPermissions(action.context)
            is CommonAction.OnPublishPollResult -> viewModelScope.launch { pollPublishResult(action.pollId, action.showPublic) }
            // The banner names a speaker who is not among the members on the grid.
            CommonAction.SubscribeActiveSpeaker -> viewModelScope.launch {
                val active = (sessionKey.observeActiveSpeakers() as? MeetingResult.Success)?.data ?: return@launch
                active.combine(meetingStateFlow) { speakers, state -> speakers.firstOrNull() to state.gridMembers.map { stripAsSuffix(it.userId) } }
                    .collect { (speaker, gridIds) -> ActiveSpeakerCombiner(this@MeetingCommonViewModel).combine(speaker, gridIds) }
            }
            // The picture-in-picture controls: the mic and camera go the ways their in-session toggles go; exit leaves.
            CommonAction.ToggleMicAction -> MuteSetter(!meetingStateFlow.value.isAudioEnabled, sessionKey)()
            CommonAction.ToggleCameraAction -> viewModelScope.launch { ToggleVideoAction(!meetingStateFlow.value.isVideoEnabled, sessionKey)() }
            CommonAction.ToggleSelfAction -> meetingStateFlow.update { it.copy(showPipSplitScreen = !it.showPipSplitScreen) }
            CommonAction.ExitAction -> EndMeetingUseCase(sessionKey).endMeeting()
        }
    }

    /** The pre-join page's proceed: the session is joined, or started by its host, with the media chosen there. */
    fun onProceedFromPreviewPage(preferences: SessionPreferences) {
        val name = MeetingHandlerImpl.instance.getDisplayName()
        val output = meetingStateFlow.value.audioOutput
        onAction(
            if (MeetingHandlerImpl.instance.getCallStateValue().isJoinFlow()) {
                JoinSession(name, preferences.isAudioEnabled, preferences.isVideoEnabled, output, preferences.isFrontCamera,
                    preferences.isSilentMember, preferences.navigateToScreen)
            } else {
                CommonAction.StartMeeting(meetingStateFlow.value.meetingTitle, name, preferences.isAudioEnabled, preferences.isVideoEnabled,
                    output, preferences.isFrontCamera, meetingStateFlow.value.conferenceType != ConferenceType.VIDEO_CONFERENCE)
            }
        )
    }

    /** Asks, through the repository, for the first start permission not asked yet; its answer asks for the next. */
    fun checkAndRequestPermissions(context: Context) {
        val next = permissions.firstOrNull { !it.isRequested }
        if (next == null) {
            meetingStateFlow.update { it.copy(isInitialPermissionsRequested = true) }
            return
        }
        RequestPermissionAction(context, next.permission, onGranted = { _, _ ->
            viewModelScope.launch { CheckPermissionsContinuation(this@MeetingCommonViewModel, context, next).run() }
        }, meetingRepository = sessionKey).request()
    }

	private fun observeHlsRestrictionState() {
		viewModelScope.launch {
			// Collection is tied to viewModelScope and stops when this view model is cleared.
			sessionKey.observeCamera().collect(HlsRestrictionCollector())
		}
	}
	private fun startMeetingLauncher(isAudioEnabled: Boolean, isVideoEnabled: Boolean, audioSource: AudioOutputDevice?, isAudioOnlyMeeting: Boolean, isFrontCamera: Boolean, meetingNumber: String, meetingPasscode: String) {
		// The meeting number and passcode are not written to this log line.
		AnalyticsLogger.FeatureLogger.log(AnalyticsLogger.LogLevel.INFO, "ZVP_START_CLICKED", "startMeeting isAudioEnabled - $isAudioEnabled isVideoEnabled - $isVideoEnabled audioSource - $audioSource isAudioOnlyMeeting - $isAudioOnlyMeeting isFrontCamera - $isFrontCamera")
		// Launched in the handler's scope, not viewModelScope, so clearing this view model does
		// not cancel the start sequence.
		MeetingHandlerImpl.instance.coroutineScope.launch {
			RefreshMeetingUseCase(sessionKey).execute()
			ToggleWorker(isAudioEnabled, sessionKey).execute()
			QuestionObserverById(audioSource, sessionKey)()
			// Audio-only meetings skip video capture and media state setup entirely.
			if (!isAudioOnlyMeeting) {
				if (isVideoEnabled) {
					StartVideoCapture(VideoCaptureSpecs.defaultSpecs, sessionKey).execute()
					if (!isFrontCamera) {
						ObserveMeetingEventsUseCase(sessionKey).execute()
					}
				}
			}
			if (!isAudioOnlyMeeting) {
				MediaStateWorker(isVideoEnabled, isVideoEnabled, sessionKey).execute()
			}
			// Runs only after every media setup step above has finished, and its result alone
			// picks the session screen or the error screen.
			val startMeetingResult = CreateMeetingAction(meetingNumber, meetingPasscode, sessionKey).execute()
			when (startMeetingResult) {
				is MeetingResult.Success -> {
					sessionKey.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))

				}
				is MeetingResult.Failure -> {
					AnalyticsLogger.FeatureLogger.log(
						AnalyticsLogger.LogLevel.FAILURE, "ERROR_OCCURRED", "Start Meeting Failure - ${startMeetingResult.error.message}"
					)
					sessionKey.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.ERROR_SCREEN))
				}
			}
		}
	}
	private suspend fun fetchLivePollResultCoroutine(pollId: String, pollOptionId: String, showResult: Boolean) {
		val getPollResultUseCase = VotePollUseCase(
			pollId, pollOptionId, pollRepository
		)
		val votePollResp = getPollResultUseCase.vote()
		// The result screen opens only when the vote succeeds and the caller asked for it; a
		// failed vote is dropped silently.
		if (votePollResp is MeetingResult.Success && showResult) {
			openPollResult(pollId)
		}
	}
	private suspend fun startScreenShareCoroutine(intent: Intent, callback: MediaProjection.Callback, videoCaptureSpec: VideoCaptureSpecs) {
		val screenCaptureUseCase = ScreenCaptureUseCase(intent, callback, videoCaptureSpec, sessionKey)
		val screenCaptureResp = screenCaptureUseCase.execute()
		// A failed capture shows a permission error dialog; success needs no further action.
		when(screenCaptureResp) {
			is MeetingResult.Failure -> {
				PermissionDialogAction(R.string.zm_err_message_111207, 0, sessionKey).show()
			}
			is MeetingResult.Success -> {

			}
		}
	}
	private suspend fun fetchPollResultCoroutine(pollId: String, showResult: Boolean) {
		val getPollResultUseCase = PollResultLoader(
			pollId, null,
			pollRepository
		)
		val fetchPollResultResp = getPollResultUseCase()
		// A failed fetch opens nothing and reports nothing.
		if (fetchPollResultResp is MeetingResult.Success && showResult) {
			openPollResult(pollId)
		}
	}
	private inner class HlsRestrictionCollector : FlowCollector<MeetingRestrictions> {
		override suspend fun emit(value: MeetingRestrictions) {
			emitRestrictionState(value)
		}
		private fun emitRestrictionState(restrictions: MeetingRestrictions) {
			// Only reactionState is taken from each restrictions update; the other state fields
			// are kept.
			meetingStateFlow.update { it.copy(reactionState = restrictions.reactionState) }
		}
	}
	private inner class ViewModelStateCollector : FlowCollector<LiveStreamingAction> {
		override suspend fun emit(value: LiveStreamingAction) {
			emitState(value)
		}
		private fun emitState(value: LiveStreamingAction) {
			onLiveStreamingAction(value)
		}
	}


    private class KnockListCollector(
        private val viewModel: MeetingCommonViewModel,
    ) : FlowCollector<List<KnockingParticipant>> {
        override suspend fun emit(value: List<KnockingParticipant>) {
            if (viewModel.meetingStateFlow.value.selfRole.isAdmin()) {
                // Only an admin's state gets the knock list; for other roles every emission is
                // dropped and the stored list stays unchanged.
                val previousKnockList = viewModel.meetingStateFlow.value.knockList
                viewModel.meetingStateFlow.update {
                    it.copy(knockList = value)
                }

                // An empty list runs the knocking-list presenter on the main dispatcher, launched
                // in viewModelScope rather than in this collector's context.
                if (value.isEmpty()) {
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        BottomSheetPresenter(
                            BottomSheetState.KnockingParticipantListBottomSheet,
                            viewModel.sessionKey,
                        ).getBottomSheetState()
                    }
                } else if (previousKnockList.size != value.size) {
                    // The number of knocking participants changed, so show the list sheet again
                    BottomSheetShower(
                        BottomSheetState.KnockingParticipantListBottomSheet,
                        true,
                        viewModel.sessionKey,
                    )()
                }
            }
        }
    }

    private class ScreenShareBlockedCollector(
        private val viewModel: MeetingCommonViewModel,
    ) : FlowCollector<MeetingRestrictions> {
        override suspend fun emit(value: MeetingRestrictions) {
            // A dialog appears only when the host's block flag differs from the stored one, so
            // repeated identical emissions stay silent.
            if (value.isScreenShareBlockedByHost != viewModel.meetingStateFlow.value.isScreenShareBlocked) {
                val dialogTitle = if (value.isScreenShareBlockedByHost) {
                    R.string.skd_meeting_screen_share_blocked_by_host_text
                } else {
                    R.string.skd_meeting_screen_share_unblocked_by_host_text
                }
                PermissionDialogAction(dialogTitle, 0, viewModel.sessionKey).show()
            }
            // This runs even when nothing changed, and must come after the comparison above, or
            // the change would never be detected.
            viewModel.meetingStateFlow.update {
                it.copy(isScreenShareBlocked = value.isScreenShareBlockedByHost)
            }
        }
    }

    private suspend fun dialogActionCoroutine(action: MeetingAction.ConnectToInternetAudio) {
        if (action.switchFromPhoneToInternetAudio) {
            SwitchAudioAction(sessionKey).invoke()
        } else {
            StartMeeting(
                action.context,
                action.enableAudio,
                sessionKey,
            ).invoke()
        }
    }

    private suspend fun stopScreenShareCoroutine(isRecording: Boolean) {
        ToggleRecordingAction(isRecording, sessionKey).invoke()
    }

    private suspend fun singlePollCoroutine(pollId: String, optionId: String) {
        val pollLoader = PollResultLoader(pollId, optionId, pollRepository)
        val pollResult = pollLoader()
        // A null result and a failure both end quietly; the poll is shown only on success.
        if (pollResult != null) {
            when (pollResult) {
                is MeetingResult.Failure -> {}
                is MeetingResult.Success -> {
                    showPoll(pollId)
                }
            }
        }
    }

    private suspend fun dialogActionStopCoroutine(action: MeetingAction.ChangeSSPreference) {
        if (action.terminateCurrentSS) {
            terminateScreenShare()
        }
        // The requested video state is the opposite of the current one, read after any screen
        // share has been terminated.
        val result = ToggleVideoAction(!meetingStateFlow.value.isVideoEnabled, sessionKey).invoke()

        when (result) {
            is MeetingResult.Failure -> {
                PermissionDialogAction(
                    R.string.skd_meeting_video_toggle_failed_text,
                    0,
                    sessionKey,
                ).show()
            }

            is MeetingResult.Success -> {}
        }
    }

    suspend fun switchToLiveStreaming(action: MeetingEvent) {
        // The cast throws ClassCastException for any event other than ZvpToHls.
        val result = WmsDataAction(action as MeetingEvent.ZvpToHls, sessionKey).invoke()

        when (result) {
            is MeetingResult.Failure -> {
                // A failed switch moves the session to the error screen, with no retry here.
                sessionKey.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.ERROR_SCREEN))
            }

            is MeetingResult.Success -> {}
        }
    }

    private suspend fun joinLiveStreamingCoroutine(isHlsEvent: Boolean) {
        // The screen switch is dispatched before the join message, so for HLS events the
        // in-session screen is requested first.
        if (isHlsEvent) {
            sessionKey.dispatchEvent(
                SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN),
            )
        }
        val joinMessage = MeetingHandlerImpl.joinMessage()
        sessionKey.sendMessage(joinMessage)
    }

    /**
     * The knock of [join] into a locked meeting (the repository's request status; nothing collected it): while it pends the
     * waiting dialog shows; the host's answer then goes to observeKnockRequestStatus, once.
     */
    private fun awaitKnock(join: JoinSession) = viewModelScope.launch {
        (ObserveQuestionsUseCase(sessionKey).observeQuestions() as? MeetingResult.Success)?.data?.drop(1)
            ?.onEach { if (it == RequestStatus.PENDING) DialogOpener(MeetingDialog.LockMeetingWaitingDialog(commonAction = join), sessionKey)() }
            ?.first { it == RequestStatus.ALLOWED || it == RequestStatus.REJECTED }?.let { observeKnockRequestStatus(it, join) }
    }

    private fun observeKnockRequestStatus(stage: RequestStatus, joinSession: JoinSession) {
        // Statuses other than REJECTED and ALLOWED are ignored.
        when (stage) {
            RequestStatus.REJECTED -> {
                viewModelScope.launch(Dispatchers.IO) {
                    DialogOpener(
                        MeetingDialog.LockMeetingWaitingDialog(
                            knockStatus = RequestStatus.REJECTED,
                            commonAction = joinSession
                        ), sessionKey
                    )()
                    dismissKnockDialog()
                }
            }

            RequestStatus.ALLOWED -> {
                viewModelScope.launch(Dispatchers.IO) {
                    DialogDisplayAction(
                        MeetingDialog.LockMeetingWaitingDialog(commonAction = joinSession),
                        sessionKey
                    ).getDialogResult()
                    // The join runs only after the dialog result has been read.
                    joinAfterKnock(joinSession)
                }
            }

            else -> {

            }
        }


    }

    fun switchToRtcpSession(event: MeetingEvent) {
        viewModelScope.launch {
            // HLS playback is stopped on the main thread before the switch runs.
            withContext(Dispatchers.Main) {
                HlsPlayer.release()
            }
            // The cast throws ClassCastException unless the event is a WmsMessage.HlsToZvp.
            val result = WmsDataUseCase(event as MeetingEvent.HlsToZvp, sessionKey).invoke()
            when (result) {
                is MeetingResult.Success -> {

                }

                is MeetingResult.Failure -> {
                    // Only a failed switch changes the screen here.
                    sessionKey.dispatchEvent(
                        SessionEvent.OnSessionScreen(
                            screenType = ScreenMode.ERROR_SCREEN
                        )
                    )
                }
            }
        }
    }

    private fun joinSession(
        userName: String,
        isAudioEnabled: Boolean,
        isVideoEnabled: Boolean,
        audioSource: AudioOutputDevice?,
        isFrontCamera: Boolean,
        isHostOrCoHost: Boolean = false,
        isSilentMember: Boolean,
        sendAction: Boolean,
    ) {
        AnalyticsLogger.FeatureLogger.log(
            LogLevel.INFO,
            "ZVP_JOIN_CLICKED",
            "joinMeeting userName - $userName isAudioEnabled - $isAudioEnabled isVideoEnabled - $isVideoEnabled audioSource - $audioSource isFrontCamera - $isFrontCamera"
        )

        // Runs in the session scope, not viewModelScope.
        MeetingHandlerImpl.instance.coroutineScope.launch {
            // A host or co-host skips the refresh and the audio toggle here, and also skips video
            // capture and media state below.
            if (!isHostOrCoHost) {
                RefreshMeetingUseCase(sessionKey).invoke()
                ToggleWorker(isAudioEnabled, sessionKey).invoke()
            }

            QuestionObserverById(audioSource, sessionKey)()
            if (!isHostOrCoHost) {
                // Capture starts only when video is requested and the platform is a video
                // conference; a capture failure is ignored.
                if (isVideoEnabled && meetingStateFlow.value.conferenceType == ConferenceType.VIDEO_CONFERENCE) {
                    when (StartVideoCapture(VideoCaptureSpecs.defaultSpecs, sessionKey).invoke()) {
                        is MeetingResult.Failure -> {
                        }

                        is MeetingResult.Success -> {
                            // Meeting events are observed only after capture succeeds with the
                            // rear camera.
                            if (!isFrontCamera) {
                                ObserveMeetingEventsUseCase(sessionKey).invoke()
                            }
                        }
                    }
                }
                if (meetingStateFlow.value.conferenceType == ConferenceType.VIDEO_CONFERENCE)
                    MediaStateWorker(
                        isVideoEnabled,
                        isVideoEnabled,
                        sessionKey
                    ).invoke()
            }
            // Silent members stop here, so the session is never joined and this path dispatches
            // neither the in-session nor the error screen.
            if (isSilentMember) return@launch
            when (val response =
                UserIdAction(userName, sessionKey).invoke()) {
                is MeetingResult.Failure -> {
                    AnalyticsLogger.FeatureLogger.log(LogLevel.FAILURE, "ERROR_OCCURRED", "Join Meeting Failure - ${response.error.message}")
                    // A HandledError is only logged; any other failure also switches to the error
                    // screen.
                    if(response.error.error !is MeetingError.HandledError) {
                        sessionKey.dispatchEvent(
                            SessionEvent.OnSessionScreen(
                                screenType = ScreenMode.ERROR_SCREEN
                            )
                        )
                    }
                }

                is MeetingResult.Success -> {
                    // The in-session screen is dispatched only when sendAction is set, even after
                    // the profile loads.
                    if (sendAction)
                        sessionKey.dispatchEvent(
                            SessionEvent.OnSessionScreen(
                                screenType = ScreenMode.IN_SESSION_SCREEN
                            )
                        )

                }
            }
        }
    }

    /** AudioStateHandler: the controller's mic state, true when muted. */
    fun updateAudioState(isMuted: Boolean) {
        meetingStateFlow.update { it.copy(isAudioEnabled = !isMuted) }
    }

    /** VideoStateHandler: the controller's camera state, true when on. */
    fun updateVideoState(videoState: Boolean) {
        meetingStateFlow.update { it.copy(isVideoEnabled = videoState) }
    }

    /** The live stream's own connection (HlsStateContinuation: the player's init and close). */
    fun updateConnectionState(state: ConnectionState) {
        meetingStateFlow.update { it.copy(hlsConnectionState = state) }
    }

    /** The live-stream player's reports: a showing stream counts as connected, an ended one as none. */
    fun onLiveStreamingAction(action: LiveStreamingAction) {
        meetingStateFlow.update {
            it.copy(
                hlsConnectionState = when (action) {
                    LiveStreamingAction.OnLiveStreamingSuccess -> ConnectionState.CONNECTED
                    LiveStreamingAction.OnLiveStreamingEnded -> ConnectionState.NONE
                }
            )
        }
    }

    /** Opens the poll's sheet on its results. */
    private fun openPollResult(pollId: String) {
        BottomSheetShower(BottomSheetState.PollBottomSheet(pollId, ViewMode.RESULT), meetingRepository = sessionKey)()
    }

    /** Opens the poll's sheet to answer it. */
    private fun showPoll(pollId: String) {
        BottomSheetShower(BottomSheetState.PollBottomSheet(pollId, ViewMode.DETAIL), meetingRepository = sessionKey)()
    }

    private suspend fun terminateScreenShare() {
        sessionKey.stopScreenShare()
    }

    /** Closes the waiting dialog shown while this member's knock was pending. */
    private fun dismissKnockDialog() {
        sessionKey.observeDialogs().value
            .filter { it is MeetingDialog.LockMeetingWaitingDialog && it.knockStatus == RequestStatus.PENDING }
            .forEach { sessionKey.hideDialog(it) }
    }

    /** The host let this member in: join with the choices made before knocking. */
    private fun joinAfterKnock(joinSession: JoinSession) {
        this.joinSession(
            joinSession.userName,
            joinSession.isAudioEnabled,
            joinSession.isVideoEnabled,
            joinSession.audioOutputDevice,
            joinSession.isFrontCamera,
            isSilentMember = joinSession.isSilentMember,
            sendAction = joinSession.navigateToInSession,
        )
    }
    /** The session's info as the repository holds it; null before the session is built. */
    val sessionInfo: SessionInfo? get() = (sessionKey.getSessionInfo() as? MeetingResult.Success)?.data

    /** The session screen's page (the activity follows OnSessionScreen into it). */
    val screenMode = MutableStateFlow(ScreenMode.PREVIEW_SCREEN)

    /** Whether the in-session tool bar shows (ToggleToolBar flips it). */
    val isToolBarVisible = MutableStateFlow(true)

    /** Set to reset the pre-join page's join status (its proceed is taken back); the page clears it (PreviewResetEffect). */
    val resetPreviewJoinStatus = mutableStateOf(false)

    fun getScreenMode(): ScreenMode = screenMode.value

    /** Moves the session screen to [mode], as the session's own events do. */
    fun navigateTo(mode: ScreenMode) = sessionKey.dispatchEvent(SessionEvent.OnSessionScreen(mode))

    /** The meeting's polls page (the bar's polls tool, a new poll's notification: PollNewIntentHandler). */
    fun openPollsScreen() = navigateTo(ScreenMode.POLLS_SCREEN)

    fun toggleToolBar() = isToolBarVisible.update { !it }

    /** Whether the session is watched as a live stream (its player is connected). */
    fun isLiveStreaming(): Boolean = meetingStateFlow.value.hlsConnectionState == ConnectionState.CONNECTED

    /** Unpins and goes back to the layout the grid's member count gives. */
    fun resetLayout() = meetingStateFlow.update { it.copy(pinnedParticipant = null, currentLayout = SessionLayoutType.fromCode(it.gridMembers.size)) }

    fun addZennonixEvent(event: AnalyticsEvent) = sessionKey.trackEvent(event, JSONObject())

    /** This device's screen share ended: the meeting is told. */
    fun stopSelfSharing() {
        viewModelScope.launch { terminateScreenShare() }
    }

    /** Stops this device's screen share (the presenter's stop; the meeting is told either way, it has no silent stop). */
    fun stopScreenSharing(context: Context, notifyOthers: Boolean) =
        SessionPresenterAndroid.getInstance().stopScreenShare(keepSharing = false, endShare = notifyOthers)

    /** A poll started: the list is fetched again, and one who does not run the meeting gets the poll to answer. */
    fun onPollStarted(pollId: String, rawMessage: String?) {
        onAction(CommonAction.OnPollRefresh)
        if (!meetingStateFlow.value.selfRole.isAdmin()) showPoll(pollId)
    }

    /**
     * The poll sheet's answer (app.meeting.action.MeetingAction.SubmitPollAnswer's): the options chosen (a star poll's
     * rating) go to the meeting's polls, as a change of the answer given before when [modify]; once the server keeps it
     * the sheet closes, else it stays to be sent again.
     */
    fun submitPollAnswer(answer: app.meeting.action.MeetingAction.SubmitPollAnswer) = viewModelScope.launch {
        val sent = SubmitPollVoteAction(pollRepository, answer.pollId, answer.category, answer.selectedOptions, answer.modify, Dispatchers.IO)()
        if (sent is MeetingResult.Success) sessionKey.hideBottomSheet(BottomSheetState.PollBottomSheet(answer.pollId, ViewMode.DETAIL))
    }

    /** The audio output sheet's choice (app.meeting.action.MeetingAction.ChangeAudioOutputDeviceType's): the call's audio is routed to it. */
    fun changeAudioOutput(action: app.meeting.action.MeetingAction.ChangeAudioOutputDeviceType) = BottomSheetFollowUpTask(action, this)()

    /**
     * The host's recording start or stop (app.meeting.action.MeetingAction.UpdateRecordingState's: the state shown, the
     * action): sent through the repository; the page waits for the recording's new state (contentShareState, which the
     * state's arrival ends, before the answer when it is quick), else goes back to the state shown (recordingStateRevert).
     */
    fun updateRecordingState(action: app.meeting.action.MeetingAction.UpdateRecordingState) = viewModelScope.launch {
        val wait = launch { recordingStateRevert(action.action, action.recordingState) }.also { contentShareState = it }
        if (RecordingActionExecutor(action.action, sessionKey)() !is MeetingResult.Success) wait.cancel()
    }

    /** The result sheet's fetch of the poll's result (app.meeting.action.MeetingAction.GetUpdatedResult's). */
    fun getUpdatedResult(action: app.meeting.action.MeetingAction.GetUpdatedResult) = viewModelScope.launch { fetchPollResultCoroutine(action.pollId, false) }

    /** A poll's results were shown or hidden: the list is fetched again; shown results open. */
    fun onPollResultUpdated(pollId: String, rawMessage: String?, isResultsShown: Boolean) {
        onAction(CommonAction.OnPollRefresh)
        if (isResultsShown) openPollResult(pollId)
    }

    /** A question reached the session: the Q&A list is refreshed. */
    fun onQuestionReceived(context: Context, questionData: JsonObject) {
        viewModelScope.launch { getSessionManager().emitRefresh() }
    }

    /** The session's Q&A store. */
    fun getSessionManager(): QaRepository = MeetingInjection.requireQaRepository()

    /** The meeting is initialised: from now on the host's restrictions (reactions, screen share) are followed. */
    fun onMeetingInitialized() {
        observeHlsRestrictionState()
        viewModelScope.launch { sessionKey.observeCamera().collect(ScreenShareBlockedCollector(this@MeetingCommonViewModel)) }
    }

    /** Sends a reaction by its name (the meeting takes reactions by name). */
    fun sendEmojiReaction(emojiName: String, unicode: String?) {
        viewModelScope.launch { SendEmojiReactionTask(emojiName, this@MeetingCommonViewModel)() }
    }

    fun updateLongPressedEmoji(emojiName: String?) = meetingStateFlow.update { it.copy(longPressedEmoji = emojiName) }

    fun resetPreviewPageJoinStatus() {
        resetPreviewJoinStatus.value = true
    }

    /**
     * The session dialogs' actions (MeetingDialogs, drawn by SessionActivityV1 from the repository's dialog list): a
     * dismissal takes the dialog off the list; the others go to the repository, as the in-session page's own actions do.
     */
    fun onDialogAction(action: MeetingAction) {
        when (action) {
            is MeetingAction.DismissDialog -> sessionKey.hideDialog(action.dialog)
            // The leave (a member's, or a host's without ending) and the host's end for all: the conference is left
            // (PresentationAction.LeaveMeeting's repository leave) or ended, the SDK's session is left on the server
            // (ended with it when this SDK started it), then the screen closes.
            MeetingAction.LeaveMeeting, MeetingAction.EndMeeting -> viewModelScope.launch {
                if (action == MeetingAction.EndMeeting) {
                    sessionKey.trackEvent(AnalyticsEvent.END_MEETING_CLICKED, JSONObject())
                    sessionKey.endForAll()
                } else sessionKey.disconnect() // waited for: the session's release below cancels the repository's own launch
                MeetingHandlerImpl.instance.leaveMeeting()
                EndMeetingUseCase(sessionKey).endMeeting()
            }
            MeetingAction.LeaveMeetingCancel -> sessionKey.trackEvent(AnalyticsEvent.PARTICIPANT_EXIT_CANCEL, JSONObject())
            MeetingAction.CloseActivity -> EndMeetingUseCase(sessionKey).endMeeting()
            // The host's answers to knocks: one member, or every pending one; view all opens the knock list.
            is MeetingAction.AcceptJoinRequest -> viewModelScope.launch { sessionKey.approveJoinRequests(memberIds = listOf(action.userId)) }
            is MeetingAction.RejectJoinRequest -> viewModelScope.launch { sessionKey.declineJoinRequests(memberIds = listOf(action.userId)) }
            MeetingAction.AcceptAllJoinRequest -> viewModelScope.launch { sessionKey.approveJoinRequests(acceptAll = true) }
            MeetingAction.RejectAllJoinRequest -> viewModelScope.launch { sessionKey.declineJoinRequests() }
            // The knocker's second knock: the join it made is made again.
            is MeetingAction.RequestAgainToJoin -> action.commonAction?.let { onAction(it) }
            // The refused knocker's cancel: its waiting dialog goes (the dialog has no dismissal of its own).
            MeetingAction.CancelKnockRequest ->
                sessionKey.observeDialogs().value.filterIsInstance<MeetingDialog.LockMeetingWaitingDialog>().forEach { sessionKey.hideDialog(it) }
            // The host's request to unmute: the microphone's toggle from muted (UpdateAudioState true, as the notification's
            // Unmute); staying muted changes nothing.
            MeetingAction.UnMuteAudio -> MuteSetter(true, sessionKey)()
            MeetingAction.StayMuted -> {}
            MeetingAction.UnMuteVideo -> viewModelScope.launch { ToggleVideoAction(true, sessionKey)() }
            // The network's video prompt is answered, then taken off the list (MeetingDialogs leaves that to this handler).
            is MeetingAction.UnMuteVideoAction -> {
                ActionDispatcher(action.type, action.action, sessionKey)()
                sessionKey.hideDialog(MeetingDialog.VideoUnMuteDialog(action.type))
            }
            // The recording's consent: given (told to the server; the action it held, a join's, goes on); a member's refusal is the leave above.
            is MeetingAction.RecordingConsentAccepted -> {
                sessionKey.trackEvent(AnalyticsEvent.RECORDING_CONSENT_ACCEPTED, JSONObject())
                viewModelScope.launch { sessionKey.sendRecordingConsent(1) }
                action.action?.let { onAction(it) }
            }
            // The host's confirmed recording stop (MeetingDialog.RecordingConfirmation, the more tools' stop).
            is MeetingAction.StopRecording ->
                updateRecordingState(app.meeting.action.MeetingAction.UpdateRecordingState(action.recordingState, RecordingAction.STOP_RECORDING))
            // The participants page's removal, confirmed: the member is removed (a failure told).
            is MeetingAction.RemoveParticipant -> viewModelScope.launch { DialogActionSecondaryHandler(action, this@MeetingCommonViewModel).run() }
            // The participants page's rename, confirmed (as the removal: a failure told; DialogActionResultHandler stays out).
            is MeetingAction.Rename -> viewModelScope.launch {
                if (sessionKey.renameUser(action.attendee.isSelf, action.attendee.userId, action.newName) is MeetingResult.Failure)
                    PermissionDialogAction(R.string.request_failed, 0, sessionKey).show()
            }
            // A tile's stop of another member's share, confirmed.
            is MeetingAction.TerminateScreenShare -> viewModelScope.launch { sessionKey.stopOthersScreenShare() }
            // The actions of dialogs nothing opens yet (internet audio, screen share,
            // content share approval, the video conference switch, rejoin, extend, dial-in, open URL): logged.
            else -> AnalyticsLogger.FeatureLogger.log(LogLevel.INFO, "DIALOG_ACTION", "not handled: ${action::class.simpleName}")
        }
    }

    /**
     * The back key off the in-session page: the polls and participants pages go back to it (as their back arrows); off the
     * pre-join, loading or error page the session screen is left, as the pre-join page's back arrow does.
     */
    fun handleBackPress() {
        if (screenMode.value == ScreenMode.POLLS_SCREEN || screenMode.value == ScreenMode.PARTICIPANTS_SCREEN) navigateTo(ScreenMode.IN_SESSION_SCREEN) else EndMeetingUseCase(sessionKey).endMeeting()
    }

    /** Joins the session's live stream again (its reconnect). */
    fun rejoinLiveStreaming() {
        viewModelScope.launch { joinLiveStreamingCoroutine(true) }
    }
}
