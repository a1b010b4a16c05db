/*
 * Holds one user's meeting configuration and derives permission and feature checks from it. The
 * constructor seeds three observable sources: a replaying event flow started with cACL, and two
 * state flows for the ACL name and the ACL value. Setters replace these, and every check reads the
 * current value at call time, so results follow the latest update. ACL-value checks go through
 * TalkRoomCallbacks, event checks through MeetingOption on the last emitted event, and role checks
 * through CallRole. setSettings and setSnapshot copy external payloads into ChatUtils and
 * UiPreference, or clear them on null.
 */
package app.meeting3

import app.meeting4.BeltaRaConfig
import app.meeting4.MetricsPayload
import app.time.TimeSource
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Equality, hashCode and copy cover only the constructor values. copy() seeds the new flows from
 * the constructor's uACLName, uACLValue and cACL, not from their current flow values. It also
 * starts the offset, settings, snapshot and stream limit fresh.
 */
data class RTCPMeetingsConfigurations(
    val userId: String?,
    val username: String?,
    val cACL: Int?,
    val uACLName: String?,
    val uACLValue: Int?,
    var userSkipWaitingRoom: Boolean = false,
    val recordingEnabled: Boolean = false,
    val cdnDomain: String?
) {
    // Takes the server time and keeps its difference to the local clock; null leaves the offset unchanged.
    var serverTimeOffset: Long? = null
        set(value) {
            if (value != null) {
                // Example: a server time of 1,000,500 received when the local clock reads
                // 1,000,000 stores 500. The stored value is the offset, so assign only a raw
                // server timestamp, never a value read back from this property.
                field = value - TimeSource.now()
            }
        }

    /**
     * Filled by setSettings from a MetricsPayload; it is null until then or after a null payload.
     */
    var settings: ChatUtils? = null

    /**
     * Filled by setSnapshot from a BeltaRaConfig; it is null until then.
     */
    var snapshot: UiPreference? = null

    /**
     * One cached value, no extra buffer and DROP_OLDEST mean tryEmit never fails or suspends. Each
     * emission replaces the cached value, which the isFirstState checks read directly instead of
     * collecting.
     */
    private val eventFlow =
        MutableSharedFlow<Int?>(
            replay = 1,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * Read-only view: new collectors get the cached value first, then later emissions.
     */
    val events: SharedFlow<Int?> = eventFlow.asSharedFlow()

    /**
     * Seeded from the constructor's uACLName. setUserAclName replaces it, and the role checks
     * below read it at each call.
     */
    private val userAclNameFlow = MutableStateFlow(uACLName)
    val userAclNameState: StateFlow<String?> = userAclNameFlow.asStateFlow()

    /**
     * Seeded from uACLValue. setUserAclValue replaces it, and each isMeetingState check reads it,
     * possibly as null.
     */
    private val userAclValueFlow = MutableStateFlow(uACLValue)
    val userAclValueState: StateFlow<Int?> = userAclValueFlow.asStateFlow()


    fun getServerTimeMillis(): Long {
        // Adds the stored offset to the current local time: an offset of 500 at a local time of
        // 1,002,000 gives 1,002,500. With no offset set yet, it returns plain local time.
        return serverTimeOffset?.plus(TimeSource.now())
            ?: TimeSource.now()
    }

    /**
     * Each check passes the current ACL value, which may be null, to TalkRoomCallbacks at call
     * time. Answers therefore follow the latest setUserAclValue without caching.
     */
    fun isMeetingStateA(): Boolean = TalkRoomCallbacks.isMeetingStateA(userAclValueState.value)
    fun isMeetingStateB(): Boolean = TalkRoomCallbacks.isMeetingStateB(userAclValueState.value)
    fun isMeetingStateC(): Boolean = TalkRoomCallbacks.isMeetingStateC(userAclValueState.value)
    fun isMeetingStateD(): Boolean = TalkRoomCallbacks.isMeetingStateD(userAclValueState.value)
    fun isMeetingStateE(): Boolean = TalkRoomCallbacks.isMeetingStateE(userAclValueState.value)
    fun isMeetingStateF(): Boolean = TalkRoomCallbacks.isMeetingStateF(userAclValueState.value)
    fun isMeetingStateG(): Boolean = TalkRoomCallbacks.isMeetingStateG(userAclValueState.value)
    fun isMeetingStateH(): Boolean = TalkRoomCallbacks.isMeetingStateH(userAclValueState.value)
    fun isMeetingStateI(): Boolean = TalkRoomCallbacks.isMeetingStateI(userAclValueState.value)
    fun isMeetingStateJ(): Boolean = TalkRoomCallbacks.isMeetingStateJ(userAclValueState.value)
    fun isMeetingStateK(): Boolean = TalkRoomCallbacks.isMeetingStateK(userAclValueState.value)
    fun isMeetingStateL(): Boolean = TalkRoomCallbacks.isMeetingStateL(userAclValueState.value)
    fun isMeetingStateM(): Boolean = TalkRoomCallbacks.isMeetingStateM(userAclValueState.value)
    fun isMeetingStateN(): Boolean = TalkRoomCallbacks.isMeetingStateN(userAclValueState.value)
    fun isMeetingStateO(): Boolean = TalkRoomCallbacks.isMeetingStateO(userAclValueState.value)
    fun isMeetingStateP(): Boolean = TalkRoomCallbacks.isMeetingStateP(userAclValueState.value)
    fun isMeetingStateQ(): Boolean = TalkRoomCallbacks.isMeetingStateQ(userAclValueState.value)
    fun isMeetingStateR(): Boolean = TalkRoomCallbacks.isMeetingStateR(userAclValueState.value)
    fun isMeetingStateS(): Boolean = TalkRoomCallbacks.isMeetingStateS(userAclValueState.value)
    fun isMeetingStateT(): Boolean = TalkRoomCallbacks.isMeetingStateT(userAclValueState.value)
    fun isMeetingStateU(): Boolean = TalkRoomCallbacks.isMeetingStateU(userAclValueState.value)
    fun isMeetingStateV(): Boolean = TalkRoomCallbacks.isMeetingStateV(userAclValueState.value)
    fun isMeetingStateW(): Boolean = TalkRoomCallbacks.isMeetingStateW(userAclValueState.value)
    fun isMeetingStateX(): Boolean = TalkRoomCallbacks.isMeetingStateX(userAclValueState.value)
    fun isMeetingStateY(): Boolean = TalkRoomCallbacks.isMeetingStateY(userAclValueState.value)

    /**
     * The controller's role checks, read from the user's ACL name (the call role's value, as a member's aclName; a
     * silent member's is the member type "silent"): the host is the primary admin; host and co-hosts manage the others.
     */
    private val role: CallRole get() = CallRole.fromValue(userAclNameState.value ?: "")
    /**
     * The role is looked up again on every read, and a null ACL name is looked up as an empty
     * string.
     */
    val isHost: Boolean get() = role == CallRole.PRIMARY_ADMIN
    /**
     * The primary admin counts as an admin too, so every check granted by isAdmin also holds for
     * the host.
     */
    private fun isAdmin(): Boolean = role == CallRole.PRIMARY_ADMIN || role == CallRole.SECONDARY_ADMIN
    /**
     * Compares the raw ACL name with the silent member type rather than going through CallRole, so
     * it holds only for that exact string.
     */
    fun isSilentMember(): Boolean = userAclNameState.value == MemberType.SILENT.value
    fun canEndMeeting(): Boolean = isHost
    fun canRing(): Boolean = isAdmin()
    fun canCancelRingAll(): Boolean = isAdmin()
    fun canRemoveUser(): Boolean = isAdmin()
    fun canManageRequests(): Boolean = isAdmin()
    fun canManageSpotlight(): Boolean = isAdmin()
    fun canStopOthersScreenShare(): Boolean = isAdmin()
    fun canTakeOverScreenShare(): Boolean = isAdmin()
    // The client's checks by the same rule (MeetingsClientImpl): starting and owning are the host's; audio and the
    // global pin are managed by host and co-hosts.
    fun canStart(): Boolean = isHost
    /**
     * Same test as canStart and canEndMeeting; these three stay in step as long as they share
     * isHost.
     */
    fun isMeetingOwner(): Boolean = isHost
    fun canManageAudio(): Boolean = isAdmin()
    fun canAddToGlobalPin(): Boolean = isAdmin()
    fun canUpdateGlobalPin(): Boolean = isAdmin()
    fun canManageGlobalPin(): Boolean = isAdmin()

    /** The most streams the server lets the user send or get, as its restriction notices give it (null: none given). */
    var streamLimit: Int? = null

    /**
     * replayCache is never empty here because init emits cACL once eventFlow exists. first() is
     * the latest emitted value and may be null. isFirstStateA..K are MeetingOption's checkers
     * in the order of their names (A isIxvaLor .. K isSingleVideoConference).
     */
    fun isFirstStateF(): Boolean {
        // Reads the cached event without suspending; the value is cACL until emitEvent replaces
        // it.
        return MeetingOption.isRestrictAssignCoHost(events.replayCache.first())
    }

    fun isFirstStateA(): Boolean {
        return MeetingOption.isIxvaLor(events.replayCache.first())
    }

    fun isFirstStateE(): Boolean {
        return MeetingOption.isMuteAllParticipants(events.replayCache.first())
    }

    fun isFirstStateH(): Boolean {
        return MeetingOption.isRestrictUnMuteAudio(events.replayCache.first())
    }

    fun isFirstStateI(): Boolean {
        // Also requires isMeetingStateG to be false, so that ACL state overrides the option.
        return MeetingOption.isRestrictUnMuteVideo(events.replayCache.first()) && !isMeetingStateG()
    }

    fun isFirstStateD(): Boolean {
        return MeetingOption.isLiveTranscription(events.replayCache.first())
    }

    fun isFirstStateB(): Boolean {
        return MeetingOption.isDisallowScreenShare(events.replayCache.first()) && !isMeetingStateG()
    }

    fun isFirstStateG(): Boolean {
        // False whenever isMeetingStateG or isMeetingStateM holds for the current ACL value,
        // whatever the option says.
        return MeetingOption.isRestrictScreenShare(events.replayCache.first()) && !isMeetingStateG() && !isMeetingStateM()
    }

    fun isFirstStateK(): Boolean {
        return MeetingOption.isSingleVideoConference(events.replayCache.first())
    }

    fun isFirstStateJ(): Boolean {
        return MeetingOption.isRestrictVideo(events.replayCache.first())
    }

    fun isFirstStateC(): Boolean {
        return MeetingOption.isEnableWaitingRoom(events.replayCache.first())
    }

    fun setSettings(metrics: MetricsPayload?) {
        // A null payload clears settings. The arguments are positional, so their order must match
        // ChatUtils's constructor; a shift between flags of the same type would compile and swap
        // them silently.
        settings = metrics?.run {
            ChatUtils(
                isAudioEnabled,
                isVideoEnabled,
                isScreenShareEnabled,
                isChatEnabled,
                isRecordingEnabled,
                isStreamingEnabled,
                isWaitingRoomEnabled,
                isLockMeetingEnabled,
                isMuteOnEntryEnabled,
                isHandRaiseEnabled,
                isReactionsEnabled,
                isPollsEnabled,
                isQnaEnabled,
                isWhiteboardEnabled,
                isAnnotationEnabled,
                isBreakoutRoomsEnabled,
                isVirtualBackgroundEnabled,
                isNoiseSuppressionEnabled,
                isCaptionsEnabled,
                isTranscriptionEnabled,
                isCoHostEnabled,
                isSpotlightEnabled,
                isPinVideoEnabled,
                isGridViewEnabled,
                isActiveSpeakerViewEnabled,
                isSimulcastEnabled,
                isFileShareEnabled,
                isRemoteControlEnabled,
                isIxvaLorEnabled,
                isDialOutEnabled,
                isPresenterModeEnabled,
                isAttendeeListVisible,
                isAttendeeChatEnabled,
                isPrivateChatEnabled,
                isGuestJoinEnabled,
                isJoinBeforeHostEnabled,
                isAutoRecordEnabled,
                isCloudRecordingEnabled,
                isLocalRecordingEnabled,
                isLiveStreamEnabled,
                isVideoMirrorEnabled,
                isHdVideoEnabled,
                isLowBandwidthModeEnabled,
                isAudioOnlyModeEnabled,
                isEchoCancellationEnabled,
                isAutoGainControlEnabled,
                isBandwidthEstimationEnabled,
                isStatsReportingEnabled,
                isNetworkIndicatorEnabled,
                isReconnectEnabled,
                isIceRestartEnabled,
                isTurnOnlyEnabled,
                isHardwareEncoderEnabled,
                isHardwareDecoderEnabled,
                isAdaptiveBitrateEnabled,
                isDataChannelEnabled,
                isEndToEndEncryptionEnabled,
                isSpeakerDetectionEnabled,
                isRenameEnabled,
                isRemoveParticipantEnabled,
                isMuteAllEnabled,
                isUnmuteRequestEnabled,
                isCameraSwitchEnabled,
                isPictureInPictureEnabled,
                isBackgroundBlurEnabled,
                isFeedbackEnabled,
                isTimerEnabled,
                isEmojiEnabled,
                videoCodecName?.let {
                    // When videoCodecName is null, this lambda is skipped and the elvis below
                    // supplies VP8.
                    VideoCodec.fromName(it)
                } ?: VideoCodec.VP8,
                layoutSwitchingEnabled,
                stageLayoutEnabled,
                hidePinned,
                pinnedOnly,
                restrictOtherStop,
            )
        }
    }

    /**
     * A null config clears snapshot.
     */
    fun setSnapshot(nt: BeltaRaConfig?) {
        snapshot = nt?.run {
            // Fields are passed by name, so their order here does not matter, unlike in
            // setSettings.
            UiPreference(
                showBtnPreviewClose = showBtnPreviewClose,
                showBtnScreenShare = showBtnScreenShare,
                showBtnMuteAudio = showBtnMuteAudio,
                showOptionMakeHost = showOptionMakeHost,
                showTitleInConference = showTitleInConference,
                showOptionPinVideo = showOptionPinVideo,
                showBtnMinimize = showBtnMinimize,
                showBtnStageView = showBtnStageView,
                showBtnDisplayNameInPreview = showBtnDisplayNameInPreview,
                showEndBtn = showEndBtn,
                showBtnMuteVideo = showBtnMuteVideo,
                showBtnChat = showBtnChat,
                showBtnStartStreaming = showBtnStartStreaming,
                allowAssignAndLeave = allowAssignAndLeave,
                showBtnSettings = showBtnSettings,
                showBtnGridView = showBtnGridView,
                showOptionMakeCoHost = showOptionMakeCoHost,
                editDisplayNameInPreview = editDisplayNameInPreview,
                showBackBtn = showBackBtn,
                showOptionSpotlight = showOptionSpotlight,
                showBtnStartRecording = showBtnStartRecording,
                showAudioOutputDropdown = showAudioOutputDropdown,
                showUserOptionMute = showUserOptionMute,
                showBtnParticipants = showBtnParticipants,
                showActiveSpeakerGridView = showActiveSpeakerGridView,
                showOptionUpdateRole = showOptionUpdateRole,

                showSmileyBtn = showSmileyBtn
            )
        }
    }


    fun emitEvent(i: Int) {
        // With the flow's replay and overflow settings this always succeeds, so its result is
        // ignored. The value replaces the cached event at once, and every isFirstState check sees
        // it.
        eventFlow.tryEmit(i)
    }

    fun getCurrentServerTime(): Long {
        // Returns the same result as getServerTimeMillis, offset included.
        return getServerTimeMillis()
    }

    fun setUserAclName(userACLName: String) {
        // StateFlow skips values equal to the current one, so setting the same name again does not
        // notify collectors. Role checks see any change on their next call.
        userAclNameFlow.value = userACLName
    }

    fun setUserAclValue(i: Int) {
        // Follows the same equal-value rule as the name. The isMeetingState checks, and the
        // isFirstState checks that combine with them, read the new value on their next call.
        userAclValueFlow.value = i
    }

    init {
        // Initializers and init blocks run in declaration order, so this block must stay below
        // eventFlow's declaration for the flow to exist. A null cACL is emitted as null, and the
        // MeetingOption checks then receive null.
        eventFlow.tryEmit(cACL)
    }
}
