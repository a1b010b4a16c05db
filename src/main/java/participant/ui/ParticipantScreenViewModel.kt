package participant.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.composeui.FilterType
import app.composeui.ParticipantsSortState
import app.events.handlers.MeetingHandlerImpl
import app.meeting.action.BottomSheetState
import app.meeting.repository.MeetingController
import app.meeting.schedule.AnalyticsEvent
import app.meeting.usecase.BottomSheetShower
import app.meeting.usecase.DialogOpener
import app.meeting.usecase.HandRaiseState
import app.meeting.usecase.LoadingStateObserver
import app.meeting.usecase.LockStateFlowHolder
import app.meeting.usecase.MediaConnectionObserver2
import app.meeting.usecase.MeetingDialogShower
import app.meeting.usecase.MeetingLayoutUseCase
import app.meeting.usecase.MeetingSpeakerUseCase
import app.meeting.usecase.MeetingUsersUseCase
import app.meeting.usecase.ObserveRecordingStateUseCase
import app.meeting.usecase.PermissionDialogAction
import app.meeting.usecase.PerformMeetingAction
import app.meeting.usecase.SpeakerObserver
import app.meeting.usecase.UpdateAnswerVisibilityUseCase
import app.meeting.usecase.UserMeetingAction
import com.zoho.meeting.sdk.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import meeting.LockState
import meeting.MediaKind
import meeting.MediaType2
import meeting.MeetingMember
import meeting.ReconnectState
import meeting.SessionEvent
import meeting.StreamType
import meeting.UserRestrictions
import meeting.dialog.MeetingDialog
import meeting.injection.MeetingInjection
import meeting.result.MeetingResult
import meeting.isActiveOrInitialized

class ParticipantScreenViewModel : ViewModel() {
    /**
     * The repository is resolved once when the ViewModel is built, and the use cases and flows
     * declared below are all created from this same instance.
     */
    private val repository: MeetingController = MeetingInjection.requireMeetingRepository()
    var job: Job? = null
    private val mutableState: MutableStateFlow<ParticipantState> = MutableStateFlow(ParticipantState())
    /**
     * The onStart block runs each time sharing of this flow starts. WhileSubscribed(5000) keeps it
     * going for five seconds after the last collector leaves, so a quick resubscribe does not
     * restart it. Because sharing starts only when a collector subscribes, which happens after
     * construction, the fields declared further down are already initialized when
     * observeMeetingState runs.
     */
    val state = mutableState.onStart {
       observeMeetingState()
    }.stateIn(viewModelScope,SharingStarted.WhileSubscribed(5000),ParticipantState())
    init {
        MeetingUsersUseCase(repository)
    }
    /**
     * The current value is read when each camera or mic emission arrives, to skip silent users,
     * and when a hand is lowered, to check the admin role.
     */
    private val localParticipantState: StateFlow<MeetingMember> = repository.observeSpotlight()
    private val meetingStateUseCase = MeetingLayoutUseCase(repository)
    private val audioStateUseCase = ObserveRecordingStateUseCase(repository)
    private val membersUseCase = SpeakerObserver(repository)
    private val hostControlUseCase = LoadingStateObserver(repository)
    init {
        MeetingSpeakerUseCase(repository)
    }
    private val restrictionState = repository.observeCamera()
    private val inviteUseCase = UpdateAnswerVisibilityUseCase(repository)
    private val conferenceLockUseCase = LockStateFlowHolder(repository)
    /**
     * This is set once and never cleared, so the per-meeting observers are launched at most once
     * for the lifetime of this ViewModel, even if the layout job is restarted.
     */
    private var meetingJoined = false
    /**
     * This holds the layout collector so that a restarted subscription does not launch a second
     * one while the first is still active.
     */
    private var layoutJob: Job? = null
    fun onStart(){
    }
    private fun observeAVState(){
            // A Failure result is ignored and nothing retries it, so in that case the mic state
            // keeps its default.
            viewModelScope.launch(Dispatchers.Main) {
                when (val result = audioStateUseCase.observeRecordingState()) {
                    is MeetingResult.Failure -> {
                    }

                    is MeetingResult.Success -> {
                        // The notification is given the opposite of the mute flag: a muted
                        // emission of true sends false.
                        result.data.collectLatest { isMuted ->
                            if(!localParticipantState.value.memberType.isSilentUser()){
                                // dispatchEvent runs once, outside the update lambda, which
                                // MutableStateFlow.update may retry when there is contention.
                                repository.dispatchEvent(SessionEvent.UpdateAudioStateInNotification(!isMuted))
                                mutableState.update { s->
                                    // The mic state is the controller's (true when muted).
                                    s.copy(isAudioMute = isMuted)
                                }
                            }
                        }
                    }
                }
            }
        // Camera state is collected on Dispatchers.Default, while the mic is collected on Main.
        // MutableStateFlow.update allows writes from both threads.
        viewModelScope.launch(Dispatchers.Default) {
                repository.cameraState().collectLatest {
                            // For a silent user, camera emissions are dropped, so isVideoMute
                            // keeps whatever value it had before.
                            if(!localParticipantState.value.memberType.isSilentUser()){
                                // Only a value equal to false marks video as muted, and any other
                                // emitted value clears it. For example, true gives isVideoMute =
                                // false.
                                mutableState.update { v->
                                    v.copy(
                                        isVideoMute = (it==false)
                                    )
                                }
                            }
                        }
            }
        }
    private fun observeConferenceLockState(){
        viewModelScope.launch(Dispatchers.Main) {
            when(val result = conferenceLockUseCase.getLockStateFlow()){
                is MeetingResult.Failure -> { }
                is MeetingResult.Success -> {
                    // Only LockState.LOCKED counts as locked, and every other lock state is shown
                    // as unlocked.
                    result.data.collectLatest { lockState ->
                        mutableState.update { it.copy(isMeetingLocked = lockState==LockState.LOCKED) }
                    }
                }
            }
        }
    }
    private fun observeConnectionState(){
        viewModelScope.launch(Dispatchers.Main) {
                when (val result = repository.observeConnection()) {
                    is MeetingResult.Failure -> {  }

                    is MeetingResult.Success -> {
                        // The down-stream video observer is requested only after the connection
                        // flow was obtained. A Failure at either step leaves both connection
                        // fields untouched.
                        when(val downStream = MediaConnectionObserver2(StreamType.VIDEO_DOWN_STREAM,MeetingInjection.requireMeetingRepository()).invoke()){
                            is MeetingResult.Failure -> {}
                            is MeetingResult.Success -> {
                                // combine emits only after both flows have produced a value, then
                                // again on every change of either one. The state is written inside
                                // the transform, and collect() only keeps the combined flow
                                // running.
                                result.data.combine(downStream.data){ connected,video->
                                    mutableState.update {s->
                                        s.copy(
                                            isMeetingConnecting = !connected,
                                            isVideoDownStreamConnected = video==ReconnectState.CONNECTED
                                        )
                                    }
                                }.collect()
                            }
                        }
                    }
                }
            }
    }
    private fun observeMeetingRestrictionState(){
        viewModelScope.launch(Dispatchers.Main) {
            // Each emission replaces the whole UserRestrictions value, so any restriction field
            // not copied here is reset to its default.
            restrictionState.collect{ restriction ->
                mutableState.update {s->
                    val isPstn = restriction.isIxvaLorEnabled && MeetingHandlerImpl.get().phoneAudio
                    // Phone audio is supported only when the restriction flag and the handler's
                    // phoneAudio are both true. phoneAudio is read at emission time, so a later
                    // change to it alone does not refresh this field until the next restriction
                    // emission.
                    s.copy(
                        userRestrictions = UserRestrictions(
                            isKickOutActionAllowed = restriction.isKickOutActionAllowed,
                            isSwitchMemberModeActionAllowed = restriction.isSwitchMemberModeActionAllowed,
                            phoneAudioSupported = isPstn
                        )
                    )
                }
            }
        }
    }
    private fun observeMeetingState() {
        // If the previous layout job has completed or was cancelled, a new collector is started.
        // An active one is reused.
        if (layoutJob?.isActive == true) return
        layoutJob = viewModelScope.launch(Dispatchers.Main) {
            // A layout state that is not active or initialized is ignored here, and it does not
            // undo observers that were already started.
            meetingStateUseCase.observeLayout().collect { state ->
                if (state.isActiveOrInitialized()){
                    // Observers are started only once, the first time the meeting becomes active.
                    if (!meetingJoined){
                        meetingJoined = true
                        observeAVState()
                        observeConnectionState()
                        observeMeetingMembers()
                        observeMeetingRestrictionState()
                        observeConferenceLockState()
                    }
                }
            }
        }
    }
    /**
     * This is also callable from outside. Each call launches a further collector that writes
     * silentMembers, alongside the one started by observeMeetingState.
     */
    fun observeMeetingMembers() {

        viewModelScope.launch(Dispatchers.Main) {
                when (val result = repository.observeAllParticipants()) {
                    is MeetingResult.Failure -> {  }
                    is MeetingResult.Success -> {
                        result.data.collectLatest { members ->
                            mutableState.update {
                                it.copy(
                                    silentMembers = members
                                )
                            }
                        }
                    }
                }

        }
    }
    /**
     * Each action runs in its own coroutine on Main, so this function returns before the action is
     * carried out.
     */
    fun onParticipantScreenAction(action: MeetingAction) {
        viewModelScope.launch (Dispatchers.Main){
            when (action) {
                is MeetingAction.ShowRemoveDialog -> action.attendee?.let {attendee ->
                    DialogOpener(MeetingDialog.RemoveParticipantDialog(attendee),repository)()
                }
                // The knocking-participant sheet is opened through the repository rather than
                // through this ViewModel's state.
                MeetingAction.ViewAllJoinRequest -> {
                    BottomSheetShower(BottomSheetState.KnockingParticipantListBottomSheet, meetingRepository = repository)()
                }
                is MeetingAction.OnHandRaised -> {
                    // The action's contents are not read. This always raises the local user's own
                    // hand.
                    PerformMeetingAction(HandRaiseState.RaiseSelfHand,repository).invoke()
                }
                is MeetingAction.OnLowerHand -> {
                    // The self case is checked first, so an admin lowering their own hand uses
                    // LowerSelfHand. An admin lowering another user uses LowerHand with that
                    // userId. A non-admin targeting someone else gets null and nothing is sent.
                    val handRaiseState = when {
                        action.user.isSelf -> HandRaiseState.LowerSelfHand
                        localParticipantState.value.role.isAdmin() -> HandRaiseState.LowerHand(action.user.userId)
                        else -> null
                    }
                    if (handRaiseState != null) {
                        PerformMeetingAction(handRaiseState,repository).invoke()
                    }
                }
                is MeetingAction.ShowRenameDialog -> action.attendee?.let {attendee ->
                    DialogOpener(MeetingDialog.RenameDialog(attendee),repository)()
                }
                is MeetingAction.AudioStateToggled -> {
                    // The current mute flag is read from the exposed state rather than
                    // mutableState, and its inverse is passed on: when the mic is muted, false is
                    // given.
                    MeetingDialogShower(!state.value.isAudioMute,action.context,MediaType2.AUDIO, meetingRepository = repository).show()
                }

                is MeetingAction.ToggleParticipantAudio -> {
                    action.attendee.let {
                        // An attendee whose audio is enabled is muted; any other attendee is asked
                        // to unmute.
                        if (it.audioEnabled)
                            // An attendee with audioEnabled true gets muteParticipant. An attendee
                            // with audioEnabled false gets UserMeetingAction, keyed by the same
                            // userId.
                            repository.muteParticipant(it.userId)
                        else
                            UserMeetingAction(it.userId,repository).invoke()
                    }
                }

                is MeetingAction.ToggleCoHost -> repository.setCoHost(action.attendee.userId, !action.attendee.isCoHost)

                is MeetingAction.ShowSSTerminateDialog -> {
                    action.attendee?.let {
                        DialogOpener(MeetingDialog.ScreenShareTerminateDialog(it),repository)()
                    }
                }
                is MeetingAction.OnFilterOptionClicked -> {
                    // Unlike the top-toolbar filter action, this path does not record an analytics
                    // event.
                    setFilterOption(action.filterType)
                }

                MeetingAction.OnRefreshLiveStreamingMembers -> {
                }
                is MeetingAction.RemoveUserMediaPermission -> repository.updatePermissions(action.userId, MediaKind.entries.associateWith { false })
                is MeetingAction.UpdateUserMediaPermission -> inviteUseCase.updateAnswerVisibility(action.userId,action.mediaPermissions)
            }
        }

    }

    fun onToolBarAction(action: MoreOptionsAction) {
        viewModelScope.launch (Dispatchers.Main) {
            when (action) {
                // Unlike the lower-hands and unmute-request options, this option leaves the bottom
                // sheet open.
                MoreOptionsAction.MuteAllClicked -> repository.muteAll()
                MoreOptionsAction.ToggleMoreOptionSheet -> {
                    // Each press flips the flag, so two presses in a row return the sheet to its
                    // earlier visibility.
                    mutableState.update { it.copy(showParticipantScreenBottomSheet =  !it.showParticipantScreenBottomSheet) }
                }
                MoreOptionsAction.InviteOptionClicked -> {
                    trackEvent(AnalyticsEvent.INVITE_PARTICIPANT_TAPPED)
                    // When the details are null, the user is shown the inviteUnavailable message
                    // instead of the details sheet.
                    val meetingDetails = repository.getCurrentMeetingDetails()
                    if (meetingDetails != null) {
                        BottomSheetShower(BottomSheetState.MeetingDetails(meetingDetails), meetingRepository = repository)()
                    } else {
                        PermissionDialogAction(
                            R.string.inviteUnavailable,
                            0,
                            repository).show()
                    }

                }
                MoreOptionsAction.LowerAllHand -> {
                    trackEvent(AnalyticsEvent.LOWER_ALL_HAND_CLICKED)
                    // The sheet is closed only after the lower-all request has been passed to
                    // PerformMeetingAction.
                    PerformMeetingAction(HandRaiseState.LowerAllHands,repository).invoke()
                    mutableState.update {
                        it.copy(
                            showParticipantScreenBottomSheet = false
                        )
                    }
                }
                is MoreOptionsAction.RequestToUnmuteClicked -> {
                    trackEvent(AnalyticsEvent.REQUEST_TO_UNMUTE)
                    // The request is addressed by clientId, not userId, and the sheet is then
                    // closed.
                    repository.unmuteParticipant(action.clientId)
                    mutableState.update {
                        it.copy(
                            showParticipantScreenBottomSheet = false
                        )
                    }
                }
            }
        }

    }

    fun onTopToolBarAction(action: ParticipantAction) {
        viewModelScope.launch (Dispatchers.Main){
            when (action) {
                ParticipantAction.OnSearchClicked -> {
                    // searchText is cleared on every toggle, so both opening and closing the
                    // search start from an empty query.
                    mutableState.update {
                        it.copy(
                            isSearchEnabled = !it.isSearchEnabled,
                            searchText = ""
                        )
                    }
                }
                ParticipantAction.OnBackPressed -> {

                }
                is ParticipantAction.OnSortOptionClicked -> {
                    // The event is recorded before the new sort state is stored.
                    trackEvent(AnalyticsEvent.SORT_OPTION_TAPPED)
                    setSortOption(action.sortState)
                }
                is ParticipantAction.OnFilterOptionClicked -> {
                    trackEvent(AnalyticsEvent.FILTER_OPTION_TAPPED)
                    setFilterOption(action.filterType)
                }

                is ParticipantAction.OnSearchTextChange -> {
                    // The raw text is stored as typed, with no trimming or case folding here.
                    mutableState.update {
                        it.copy(
                            searchText = action.searchStr
                        )
                    }

                }
            }
        }

    }

    /**
     * This is shared by both the participant filter action and the top-toolbar filter action, so
     * both write the same currentFilterState.
     */
    private fun setFilterOption(filterType: FilterType){
        mutableState.update {
            it.copy(
                currentFilterState = filterType
            )
        }
    }

    /**
     * The sort state is replaced whole, and the previous choice is not kept.
     */
    private fun setSortOption(sortState: ParticipantsSortState){
        mutableState.update {
            it.copy(
                currentSortState = sortState
            )
        }
    }

    /**
     * Coroutines in viewModelScope are cancelled when the ViewModel is cleared, which also stops
     * the collectors launched above.
     */
    override fun onCleared() {
        job?.cancel()
        super.onCleared()
    }
    /**
     * Analytics events are not recorded here. Each one is wrapped in SessionEvent.AddZennonixEvent
     * and sent through the repository's dispatchEvent.
     */
    fun trackEvent(events: AnalyticsEvent) {
        repository.dispatchEvent(SessionEvent.AddZennonixEvent(events))
    }
}
