/*
 * Converts values between the SDK-facing meeting model and the internal session, RTCP, player and
 * WebRTC types, mostly as extension functions that each turn one value into its counterpart. Most
 * are one-to-one enum or field copies; a few fill fixed defaults, take derived fields from the
 * caller (a colour lookup, the current time, flags), or merge several cases into one. The result
 * adapters turn RtcpResult, RTCPPlayerResult and MeetingsClientResult into MeetingResult in the
 * same order: a success with a non-null value first, then the wrapped error mapped through
 * fromServerCode, and otherwise a generic UnKnownError failure. The run*Call helpers wrap a call
 * in runCatching so a thrown exception also becomes a Failure, and with isUnitResult they report
 * Unit when only the error matters. Nothing here keeps state; the one outside value read is
 * MeetingUrls.baseUrlOverride, at call time.
 */
package meeting.mapper

import audio.AudioDeviceType
import audio.AudioDevice as AudioRouteInfo
import app.audio2.buildTokenDigest
import app.autojoin.ScaleMode
import kotlinx.serialization.json.JsonElement as JsonElement2
import app.meeting.api.MeetingUrls
import app.meeting.api.RecordingNotifierDataModel
import app.meeting.api.RecordingState
import app.meeting.reaction.ReactionItem
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting3.BandwidthNotifierData
import app.meeting3.CameraFace
import app.meeting3.ConnectionState
import app.meeting3.DeviceType
import app.meeting3.MediaPermission
import app.meeting3.MemberType
import app.meeting3.ParticipantRequestState
import app.meeting3.PhoneAudioDetails
import app.meeting3.RecordingNotifierData
import app.meeting3.RtcpMeetingRequest
import app.meeting3.RtcpMeetingsMember
import app.meeting3.ScreenShareState
import app.meeting3.SessionExpiryInfo
import app.meeting3.ShareSourceType
import app.meeting3.Transcript
import app.meeting3.VideoCaptureSpec
import app.meeting3.StreamType as AppStreamType
import app.meeting3.CallRole as AppCallRole
import app.meeting3.MemberNotifierData as AppMemberNotifierData
import app.audio.RtcpResult
import app.session.model.BreakOutRoomDetails
import app.session.model.KnockingParticipant
import app.session.model.MeetingDetails2
import app.session.model.FeatureAvailability
import meeting.MeetingData
import network.parsers.WmsMobileDomain
import app.session.model.RtcpSessionSettings
import app.session.model.SignalingConstants
import app.session.model.TranscriptData
import com.zoho.rtcp_player.utils.RTCPPlayerResult
import meeting.AudioConnectionType
import meeting.AudioDevice
import meeting.AudioOutputDevice
import meeting.AudioUserState
import meeting.CallRole
import meeting.CameraPosition
import meeting.IxvaLorDetails
import meeting.IxvaLorNumberData
import meeting.MediaKind
import meeting.MeetingMember
import meeting.MeetingReaction
import meeting.MemberNotifierData
import meeting.ReconnectState
import meeting.RequestStatus
import meeting.SessionExpiryDurationData
import meeting.SessionSettings
import meeting.SessionState
import meeting.RemoteVideo
import meeting.ShareMaterial
import meeting.ShareMaterialData
import meeting.StreamType
import meeting.VideoCaptureSpecs
import meeting.ViewType
import meeting.WhiteboardData
import meeting.BandwidthAction
import meeting.result.fromServerCode
import meeting.result.MeetingError
import meeting.result.MeetingError2
import meeting.result.MeetingResult
import meeting.result.MeetingsClientNotInitializedException
import meeting.model.SessionType
import meeting.video.RtcpMeetingVideo
import org.webrtc.RendererCommon
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult

/**
 * The check depends on the session's type: a webinar shows this client in the layout unless it is a
 * viewer, and a meeting does once it has RTCP credentials.
 */
internal fun MeetingDetails2.isVisibleInLayout(): Boolean {
    // Any session type other than WEBINAR takes the credentials branch, so a non-webinar session
    // with null rtcpCredentials is not shown.
    return if (sessionType == SessionType.WEBINAR) !isViewer() else rtcpCredentials != null
}

/** The same rule for the session's own details (SessionInfo.meetingDetails), whose credentials are rtcpDetails. */
internal val app.session.model.MeetingDetails.isVisibleInLayout: Boolean
    get() = if (sessionType == SessionType.WEBINAR) rtcpDetails?.rtcpUserid?.isBlank() != true else rtcpDetails != null

/**
 * The session's details as the SDK hands them to the app (MeetingSdk.getAttendeesFlow: the app's return-to-meeting
 * state and the connected session's chat details): the same fields under the same names; no attendees counted yet,
 * [startedTime] when this device's session began.
 */
internal fun app.session.model.MeetingDetails.toMeetingData(startedTime: Long): MeetingData = MeetingData(
    meetingKey = meetingKey, instanceId = instanceId, topic = topic, duration = duration, timeZone = timeZone,
    startDateTimeInMilli = startDateTimeInMilli, endTimeInMillis = endTimeInMillis, timezoneRegion = timezoneRegion,
    presenterName = presenterName, joinLink = joinLink, pwd = pwd, isLocked = isLocked, zvp = zvp, startedTime = startedTime,
    statusWhileStarting = statusWhileStarting, featureAvailability = featureAvailability ?: FeatureAvailability(), token = token,
    clientId = meetingClientId, wmsMobileDomain = params?.wmsMobileDomain ?: WmsMobileDomain(),
    breakOutRoomDetails = breakOutRoomDetails, isCliqFileUpload = isCliqFileUpload, isPublicChatEnabled = isPublicChatEnabled,
    isPublicChatAttachmentEnabled = isPublicChatAttachmentEnabled, sessionType = sessionType,
)

/**
 * The status becomes a RecordingState, and the acting user's id and name are copied unchanged.
 */
internal fun RecordingNotifierData.toRecordingState(): RecordingNotifierDataModel {
    // With no else branch, this when must cover every status, so adding a status stops compilation
    // here until it is mapped.
    val model = when (status) {
        // STARTED and AUTO_STARTED both become Started, so the resulting model cannot tell a
        // manual start from an automatic one.
        RecordingNotifierData.RecordingStatus.STARTED,
        RecordingNotifierData.RecordingStatus.AUTO_STARTED,
        -> RecordingState.Started()

        RecordingNotifierData.RecordingStatus.PAUSED -> RecordingState.Paused()
        RecordingNotifierData.RecordingStatus.STOPPED -> RecordingState.Stopped()
        RecordingNotifierData.RecordingStatus.RESUMED -> RecordingState.Resumed()
        RecordingNotifierData.RecordingStatus.PAUSE_FAILED -> RecordingState.PauseFailed
        RecordingNotifierData.RecordingStatus.RESUME_FAILED -> RecordingState.ResumeFailed
    }
    return RecordingNotifierDataModel(
        status = model,
        actionUserId = actionUserId,
        actionUserName = actionUserName,
    )
}

/**
 * Plain fields are copied as they are; the numbers list goes through toTrackItems.
 */
internal fun PhoneAudioDetails.toTrackModel(): IxvaLorDetails {
    return IxvaLorDetails(
        pin = pin,
        countryCode = countryCode,
        accessCode = accessCode,
        countryName = countryName,
        countryList = countryList,
        ixvaLorNumbers = numbers.toTrackItems(),
    )
}

/**
 * Keeps order and size, so an empty list of numbers gives an empty list.
 */
internal fun List<PhoneAudioDetails.PhoneAudioNumber>.toTrackItems(): List<IxvaLorNumberData> {
    return map { it.toTrackItem() }
}

/**
 * Field-for-field copy, with the toll-free flag carried over unchanged.
 */
internal fun PhoneAudioDetails.PhoneAudioNumber.toTrackItem(): IxvaLorNumberData {
    return IxvaLorNumberData(
        countryCode = countryCode,
        country = country,
        number = number,
        type = type,
        region = region,
        isTollFree = isTollFree,
    )
}

/**
 * One-to-one mapping of the four request states under the same names.
 */
internal fun ParticipantRequestState.toPermissionState(): RequestStatus {
    return when (this) {
        ParticipantRequestState.YET_TO_REQUEST -> RequestStatus.YET_TO_REQUEST
        ParticipantRequestState.PENDING -> RequestStatus.PENDING
        ParticipantRequestState.ALLOWED -> RequestStatus.ALLOWED
        ParticipantRequestState.REJECTED -> RequestStatus.REJECTED
    }
}

/**
 * The caller's value becomes the member's background colour (callers pass the member's colour).
 */
internal fun AppMemberNotifierData.withTime(currentTime: Long): MemberNotifierData {
    return MemberNotifierData(userId = rtcpUserId, name = name, backgroundColour = currentTime)
}

/**
 * Builds a knocking entry from a join request: the knock id is the requester's rtcpUserId, the
 * colour is getColor looked up with that same id, the type is always PENDING and joinedTime is
 * always 0.
 */
internal fun RtcpMeetingRequest.toParticipantState(getColor: (String) -> Long): KnockingParticipant {
    return KnockingParticipant(
        name = name,
        knockId = rtcpUserId,
        bgColor = getColor(rtcpUserId),
        type = KnockingParticipant.KnockType.PENDING,
        joinedTime = 0L,
    )
}

/**
 * Builds a member from a join request; the role is always PARTICIPANT and a null name becomes an
 * empty string.
 */
internal fun RtcpMeetingRequest.toParticipantModel(
    getColor: (String) -> Long,
    isPresenter: Boolean = false,
): MeetingMember {
    // The join time is the wall-clock time when this mapping runs, not a time taken from the
    // request.
    val currentTime = System.currentTimeMillis()
    return MeetingMember(
        userId = rtcpUserId,
        name = name.orEmpty(),
        role = CallRole.PARTICIPANT,
        backgroundColour = getColor(rtcpUserId),
        isHandRaised = isPresenter,
        joinedTime = currentTime,
    )
}

/**
 * Builds this user's own tile for shared material: always self and unpinned, FIT scaling, WEB
 * device type and joinedTime -1. The view type comes from ViewType.fromMaterialType on the
 * material type, and shareMaterial is built by toTokenParams with this material's slideData.
 */
internal fun ShareMaterialData.toLocalParticipant(
    userId: String,
    token: String,
    currentTime: Long,
): MeetingMember {
    return MeetingMember(
        userId = userId,
        name = username,
        viewType = ViewType.fromMaterialType(type),
        role = userRole,
        shareMaterial = toTokenParams(token, slideData),
        isPinned = false,
        backgroundColour = currentTime,
        isSelf = true,
        joinedTime = -1L,
        scaleType = ScaleMode.FIT,
        deviceType = AudioConnectionType.WEB,
    )
}

/**
 * The token goes through buildTokenDigest before it is stored. MeetingUrls.baseUrlOverride is read at call
 * time.
 */
internal fun ShareMaterialData.toTokenParams(token: String, tokenData: JsonElement2?): ShareMaterial {
    // The tokenData argument, not the receiver's own slideData, is what is stored as slideData;
    // toLocalParticipant passes slideData for it.
    return ShareMaterial(
        action = action,
        domainUrl = MeetingUrls.baseUrlOverride,
        cliMessage = buildTokenDigest(token),
        position = position,
        animationIndex = animationIndex,
        slideData = tokenData,
        isTPMaterial = isTPMaterial,
        previewUrl = previewUrl,
        previewCDNUrl = previewCDNUrl,
        resId = resId,
        clientParams = clientParams,
        useNewImplementationForPPT = useNewImplementationForPPT,
    )
}

/**
 * Copies the video track, its sink and sink details, and the screen-share and mirror flags into
 * the SDK's RemoteVideo.
 */
internal fun RtcpMeetingVideo.toStreamInfo() =
    RemoteVideo(
        videoTrack = videoTrack,
        videoSinkDetails = videoSinkDetails,
        videoSink = videoSink,
        isMobileScreenShare = isMobileScreenShare,
        mirrorVideo = mirrorVideo,
    )

/**
 * Declared to return a nullable value, though this body always builds one.
 */
internal fun RtcpMeetingCredentialsResponse.toMeetingInfo(): RtcpSessionSettings? {
    var breakRoom: BreakOutRoomDetails? = null
    // Breakout details are built only when boRoomEnabled is true; otherwise breakOutRoomDetails
    // stays null, and the room number, name and settings in the response are not used.
    if (boRoomEnabled) {
        breakRoom =
            BreakOutRoomDetails(
                roomNo = boRoomNo,
                roomName = boRoomName,
                isRoomEnabled = boRoomEnabled,
                boRFeatureSetting = boRFeatureSetting,
                boRLicenseSetting = boRLicenseSetting,
            )
    }
    // The remaining flags and identifiers are copied one for one.
    return RtcpSessionSettings(
        isOrgVideo = isOrgVideo,
        isJBH = isJBH,
        presenterRtcpUserId = presenterRtcpUserId,
        isRecordingPauseStop = isRecordingPauseStop,
        isZVPLiveTranscriptionEnabled = isZVPLiveTranscriptionEnabled,
        breakOutRoomDetails = breakRoom,
        isQADisabled = isQADisabled,
        showAttendeeList = showAttendeeList,
        isAllowToTalkGiven = isAllowToTalkGiven,
        phoneAudioOnly = phoneAudioOnly,
        isRecordingPauseResumeAllowed = isRecordingPauseResumeAllowed,
        isRecordingStopAllowed = isRecordingStopAllowed,
        viewerId = viewerId,
        wssurl = wssurl,
        lstoken = lstoken,
    )
}

/**
 * If the player error carries no error value, the safe call gives a null kind, but the message,
 * code and cause are still kept.
 */
internal fun RTCPPlayerResult.Error.toPlayerRequestError(): MeetingError2 {
    val meetingError = error?.fromServerCode()
    return MeetingError2(meetingError, message, code, cause)
}

/**
 * Same conversion as for player errors, applied to an RtcpResult error.
 */
internal fun RtcpResult.Error.toRequestError(): MeetingError2 {
    val meetingError = error?.fromServerCode()
    return MeetingError2(meetingError, message, code, cause)
}

/**
 * Same conversion again, for a MeetingsClientResult error.
 */
internal fun rtcp.meetings.result.MeetingsClientResult.Error.toServiceError(): MeetingError2 {
    val meetingError = error?.fromServerCode()
    return MeetingError2(meetingError, message, code, cause)
}

/**
 * The order matters: a success whose value is null does not count as success. For example,
 * isSuccess true with getValue() null and no error falls through both checks to the UnKnownError
 * failure.
 */
internal fun <ResultType> RTCPPlayerResult<ResultType>.toMeetingResult(): MeetingResult<ResultType> {
    if (isSuccess && getValue() != null) {
        return MeetingResult.Success(getValue()!!)
    }
    // Reached on failure or on a success with a null value; the wrapped error, when present, goes
    // through toPlayerRequestError.
    val playerError = getError()
    if (playerError != null) {
        return MeetingResult.Failure(playerError.toPlayerRequestError())
    }
    return MeetingResult.Failure(MeetingError2(MeetingError.UnKnownError, "UnKnownError"))
}

/**
 * The same three-step order as for player results, reading data and error from the RtcpResult.
 */
internal fun <ResultType> RtcpResult<ResultType>.toMeetingResult(): MeetingResult<ResultType> {
    if (isSuccess && data != null) {
        return MeetingResult.Success(data!!)
    }
    val requestError = error
    if (requestError != null) {
        return MeetingResult.Failure(requestError.toRequestError())
    }
    return MeetingResult.Failure(MeetingError2(MeetingError.UnKnownError, "UnKnownError"))
}

/**
 * The same order for MeetingsClientResult, reading valueOrNull and errorOrNull; the out projection
 * lets a result of a subtype be converted.
 */
internal fun <ResultType> MeetingsClientResult<out ResultType>.toMeetingResult(): MeetingResult<ResultType> {
    if (isSuccess && valueOrNull != null) {
        return MeetingResult.Success(valueOrNull!!)
    }
    val serviceError = errorOrNull
    if (serviceError != null) {
        return MeetingResult.Failure(serviceError.toServiceError())
    }
    return MeetingResult.Failure(MeetingError2(MeetingError.UnKnownError, "UnKnownError"))
}


/**
 * runCatching captures any exception thrown by block, so it reaches the caller as a failed
 * MeetingResult instead of propagating.
 */
internal fun <T> runSafely(block: () -> T): MeetingResult<T> {
    return runCatching { block() }.toMeetingResult()
}

// With isUnitResult only the call's own error is checked, and Unit is reported on success.
@Suppress("UNCHECKED_CAST")
internal inline fun <T> runRtcpCall(
    isUnitResult: Boolean = false,
    block: () -> RtcpResult<T>,
): MeetingResult<T> {
    // Catches exceptions thrown while making the call; an error reported inside a returned
    // RtcpResult is handled in the success branch.
    val result = runCatching { block() }
    return if (result.isSuccess) {
        if (isUnitResult) {
            // This cast is valid only when T is Unit. An error reported in the RtcpResult becomes
            // Failure; otherwise its data is ignored.
            val rtcpError = result.getOrNull()?.error
            if (rtcpError != null) {
                MeetingResult.Failure(rtcpError.toRequestError())
            } else {
                MeetingResult.Success(Unit) as MeetingResult<T>
            }
        } else {
            // Without isUnitResult, the returned RtcpResult goes through toMeetingResult, so a
            // success with null data becomes a failure; the elvis fallback applies only if
            // getOrNull yields null.
            result.getOrNull()?.toMeetingResult() ?: MeetingResult.Failure(MeetingError2.UnknownError)
        }
    } else {
        // The caught throwable itself is put into Failure rather than being converted to a
        // MeetingError2.
        val throwable = result.exceptionOrNull()
        if (throwable != null) MeetingResult.Failure(throwable) else MeetingResult.Failure(MeetingError2.UnknownError)
    }
}

/**
 * Follows the same flow as runRtcpCall for player results. For example, with isUnitResult true and
 * a returned result carrying no error, the outcome is Success(Unit) whatever value it holds.
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <T> runPlayerCall(
    isUnitResult: Boolean = false,
    block: () -> RTCPPlayerResult<T>,
): MeetingResult<T> {
    // Exceptions thrown by the call are caught here, apart from any error the returned player
    // result reports.
    val result = runCatching { block() }
    return if (result.isSuccess) {
        if (isUnitResult) {
            // This is valid only for T == Unit, and any error inside the returned player result
            // becomes Failure.
            val playerError = result.getOrNull()?.getError()
            if (playerError != null) {
                MeetingResult.Failure(playerError.toPlayerRequestError())
            } else {
                MeetingResult.Success(Unit) as MeetingResult<T>
            }
        } else {
            // The non-Unit path applies the three-step conversion, so a successful player result
            // with a null value still ends as a failure.
            result.getOrNull()?.toMeetingResult() ?: MeetingResult.Failure(MeetingError2.UnknownError)
        }
    } else {
        // A thrown exception is returned as Failure with the throwable itself.
        val throwable = result.exceptionOrNull()
        if (throwable != null) MeetingResult.Failure(throwable) else MeetingResult.Failure(MeetingError2.UnknownError)
    }
}

/**
 * Follows the same flow as runRtcpCall, with one difference when the call throws: a client that is
 * not initialised gets its own error.
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <T> runClientCall(
    isUnitResult: Boolean = false,
    block: () -> MeetingsClientResult<T>,
): MeetingResult<T> {
    val result = runCatching { block() }
    return if (result.isSuccess) {
        if (isUnitResult) {
            // With isUnitResult, only errorOrNull decides the outcome; any value carried by the
            // result is dropped.
            val serviceError = result.getOrNull()?.errorOrNull
            if (serviceError != null) {
                MeetingResult.Failure(serviceError.toServiceError())
            } else {
                MeetingResult.Success(Unit) as MeetingResult<T>
            }
        } else {
            // The non-Unit path goes through the MeetingsClientResult conversion, so a success
            // with a null value ends as a failure.
            result.getOrNull()?.toMeetingResult() ?: MeetingResult.Failure(MeetingError2.UnknownError)
        }
    } else {
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            // Only the direct cause is checked. A thrown exception that is itself
            // MeetingsClientNotInitializedException, or that wraps it more deeply, falls to the
            // generic Failure(throwable) branch.
            if (throwable.cause is MeetingsClientNotInitializedException) {
                MeetingResult.Failure(MeetingError2.MeetingsClientNotInitializedError)
            } else {
                MeetingResult.Failure(throwable)
            }
        } else {
            MeetingResult.Failure(MeetingError2.UnknownError)
        }
    }
}

/**
 * The two camera faces map to positions of the same name.
 */
internal fun CameraFace.toCameraPosition(): CameraPosition {
    return when (this) {
        CameraFace.FRONT -> CameraPosition.FRONT
        CameraFace.BACK -> CameraPosition.BACK
    }
}

/**
 * The suppression keeps deprecation warnings off the entries named in this when; the mapping is
 * one-to-one by name.
 */
internal fun MediaPermission.toMediaKind(): MediaKind {
    @Suppress("DEPRECATION")
    return when (this) {
        MediaPermission.AUDIO -> MediaKind.AUDIO
        MediaPermission.VIDEO -> MediaKind.VIDEO
        MediaPermission.SCREEN_SHARE -> MediaKind.SCREEN_SHARE
    }
}

/**
 * The inverse of toMediaKind, entry for entry.
 */
internal fun MediaKind.toMediaType(): MediaPermission {
    @Suppress("DEPRECATION")
    return when (this) {
        MediaKind.AUDIO -> MediaPermission.AUDIO
        MediaKind.VIDEO -> MediaPermission.VIDEO
        MediaKind.SCREEN_SHARE -> MediaPermission.SCREEN_SHARE
    }
}


/**
 * Because toMediaKind is one-to-one, the resulting set has as many elements as the input; an empty
 * set gives an empty set.
 */
internal fun Set<MediaPermission>.toMediaKindSet(): Set<MediaKind> = map { it.toMediaKind() }.toSet()

/**
 * The inverse conversion for whole sets, which also keeps their size.
 */
internal fun Set<MediaKind>.toMediaTypeSet(): Set<MediaPermission> =
    map { it.toMediaType() }.toSet()

/**
 * Every device type maps to the entry of the same name, including MUTED and UNKNOWN.
 */
internal fun AudioDeviceType.toAudioDevice(): AudioDevice =
    when (this) {
        AudioDeviceType.HEARING_AID -> AudioDevice.HEARING_AID
        AudioDeviceType.BLUETOOTH_HEADSET -> AudioDevice.BLUETOOTH_HEADSET
        AudioDeviceType.BLUETOOTH_EARBUDS -> AudioDevice.BLUETOOTH_EARBUDS
        AudioDeviceType.BLUETOOTH_WATCH -> AudioDevice.BLUETOOTH_WATCH
        AudioDeviceType.BLUETOOTH_CAR -> AudioDevice.BLUETOOTH_CAR
        AudioDeviceType.WIRED_HEADSET -> AudioDevice.WIRED_HEADSET
        AudioDeviceType.EARPIECE -> AudioDevice.EARPIECE
        AudioDeviceType.SPEAKER -> AudioDevice.SPEAKER
        AudioDeviceType.MUTED -> AudioDevice.MUTED
        AudioDeviceType.UNKNOWN -> AudioDevice.UNKNOWN
    }

/**
 * The four connection states map by name onto ReconnectState.
 */
internal fun ConnectionState.toConnectionState(): ReconnectState {
    return when (this) {
        ConnectionState.NONE -> ReconnectState.NONE
        ConnectionState.CONNECTING -> ReconnectState.CONNECTING
        ConnectionState.RECONNECTING -> ReconnectState.RECONNECTING
        ConnectionState.CONNECTED -> ReconnectState.CONNECTED
    }
}

/**
 * Partial and final transcript kinds map one to one.
 */
internal fun Transcript.TranscriptType.toTranscriptType(): TranscriptData.TranscriptType {
    return when (this) {
        Transcript.TranscriptType.PARTIAL -> TranscriptData.TranscriptType.PARTIAL
        Transcript.TranscriptType.FINAL -> TranscriptData.TranscriptType.FINAL
    }
}

/**
 * Only the recording, transcription, Q&A, attendee-list, phone-audio and organisation-video flags
 * are passed on. Breakout details, presenter id, viewer id, wssurl, lstoken and the other settings
 * built in toMeetingInfo are not copied.
 */
internal fun RtcpSessionSettings.toSessionInfo(): SessionSettings {
    return SessionSettings(
        isOrgVideo = isOrgVideo,
        isRecordingPauseStop = isRecordingPauseStop,
        isZVPLiveTranscriptionEnabled = isZVPLiveTranscriptionEnabled,
        isQADisabled = isQADisabled,
        showAttendeeList = showAttendeeList,
        phoneAudioOnly = phoneAudioOnly,
        isRecordingPauseResumeAllowed = isRecordingPauseResumeAllowed,
        isRecordingStopAllowed = isRecordingStopAllowed,
    )
}

/**
 * Builds a share record for a whiteboard with fixed values: "0" for file name, position and
 * animation index, empty URLs and token, type WHITEBOARD and action START. The whiteboard id fills
 * both materialId and resId.
 */
internal fun WhiteboardData.toUserInfo(
    userId: String,
    userName: String,
    userRole: CallRole,
): ShareMaterialData {
    return ShareMaterialData(
        fileName = "0",
        position = "0",
        animationIndex = "0",
        isTPMaterial = false,
        previewUrl = "",
        previewCDNUrl = "",
        type = SignalingConstants.ShareType.WHITEBOARD,
        token = "",
        materialId = whiteboardId,
        resId = whiteboardId,
        userId = userId,
        username = userName,
        userRole = userRole,
        clientParams = clientParams,
        action = SignalingConstants.PlaybackEvent.START,
    )
}

/**
 * Maps the three screen-share states; ENDED becomes EndedForAll.
 */
internal fun ScreenShareState.toMeetingState(): SessionState {
    return when (this) {
        ScreenShareState.NOT_STARTED -> SessionState.NotStarted
        ScreenShareState.ACTIVE -> SessionState.Active
        ScreenShareState.ENDED -> SessionState.EndedForAll()
    }
}

/**
 * The four device kinds map to connection types of the same names.
 */
internal fun DeviceType.toDeviceType(): AudioConnectionType {
    return when (this) {
        DeviceType.UNKNOWN -> AudioConnectionType.UNKNOWN
        DeviceType.MOBILE -> AudioConnectionType.MOBILE
        DeviceType.WEB -> AudioConnectionType.WEB
        DeviceType.DIAL_IN -> AudioConnectionType.DIAL_IN
    }
}

/**
 * The route's type goes through toAudioDevice, and its selected flag becomes isActive.
 */
internal fun AudioRouteInfo.toAudioRoute(): AudioOutputDevice {
    return AudioOutputDevice(id = id, label = label, category = type.toAudioDevice(), isActive = selected)
}

/**
 * SCREEN_SHARE and CONTENT_SHARE both become ViewType.SCREEN_SHARE, so the two sources cannot be
 * told apart afterwards.
 */
internal fun ShareSourceType.toViewType(): ViewType {
    return when (this) {
        ShareSourceType.USER -> ViewType.USER
        ShareSourceType.SCREEN_SHARE -> ViewType.SCREEN_SHARE
        ShareSourceType.CONTENT_SHARE -> ViewType.SCREEN_SHARE
    }
}

/**
 * ACTIVE and SILENT members map to the audio states of the same names.
 */
internal fun MemberType.toAudioStatus(): AudioUserState {
    return when (this) {
        MemberType.ACTIVE -> AudioUserState.ACTIVE
        MemberType.SILENT -> AudioUserState.SILENT
    }
}

/**
 * The role string takes priority over the enum. For example, "COORGANIZER" with PARTICIPANT gives
 * SECONDARY_ADMIN, because the comparison ignores case; a null string never matches, so it falls
 * through to the enum mapping.
 */
internal fun AppCallRole.toParticipantRole(role: String?): CallRole {
    if (role.equals("coOrganizer", ignoreCase = true)) {
        return CallRole.SECONDARY_ADMIN
    }
    return when (this) {
        AppCallRole.PRIMARY_ADMIN -> CallRole.PRIMARY_ADMIN
        AppCallRole.SECONDARY_ADMIN -> CallRole.SECONDARY_ADMIN
        AppCallRole.PARTICIPANT -> CallRole.PARTICIPANT
        AppCallRole.NONE -> CallRole.NONE
    }
}

/**
 * Each of the six bandwidth operations maps to the action of the same name.
 */
internal fun BandwidthNotifierData.toLayoutAction(): BandwidthAction {
    return when (operation) {
        BandwidthNotifierData.BandwidthOperation.SWITCH_TO_STAGE -> BandwidthAction.SWITCH_TO_STAGE
        BandwidthNotifierData.BandwidthOperation.SWITCH_TO_GRID -> BandwidthAction.SWITCH_TO_GRID
        BandwidthNotifierData.BandwidthOperation.DISABLE_VIDEO -> BandwidthAction.DISABLE_VIDEO
        BandwidthNotifierData.BandwidthOperation.RESTRICT_INCOMING_VIDEO -> BandwidthAction.RESTRICT_INCOMING_VIDEO
        BandwidthNotifierData.BandwidthOperation.RECOVERED -> BandwidthAction.RECOVERED
        BandwidthNotifierData.BandwidthOperation.POOR_NETWORK -> BandwidthAction.POOR_NETWORK
    }
}

/**
 * FIT and FILL map to the WebRTC renderer's aspect-fit and aspect-fill scaling.
 */
internal fun ScaleMode.toScalingType(): RendererCommon.ScalingType {
    return when (this) {
        ScaleMode.FIT -> RendererCommon.ScalingType.SCALE_ASPECT_FIT
        ScaleMode.FILL -> RendererCommon.ScalingType.SCALE_ASPECT_FILL
    }
}

/**
 * The roster entry is derived through the other mappers here: view type, audio state, device type
 * and media permissions go through their converters; the role goes through toParticipantRole with
 * aclName; and meetingVideo is null when stateInfo is null.
 */
internal fun RtcpMeetingsMember.toParticipantModel(
    isLocal: Boolean,
    currentTime: Long,
    isPresenter: Boolean = false,
): MeetingMember {
    // isPinned is true if either the global or the local pin is set. joinedTime falls back in
    // order: joinedTime null and firstJoinedTime 1000 gives 1000, and both null gives -1.
    return MeetingMember(
        userId = rtcpUserId,
        name = name.orEmpty(),
        viewType = viewType.toViewType(),
        memberType = memberType.toAudioStatus(),
        role = role.toParticipantRole(aclName),
        speaking = speaking,
        videoEnabled = videoEnabled,
        audioEnabled = audioEnabled,
        enableAudioRestricted = enableAudioRestricted,
        meetingVideo = stateInfo?.toStreamInfo(),
        stageStreamId = stageStreamId,
        isSelf = isLocal,
        deviceType = deviceType.toDeviceType(),
        isHandRaised = isPresenter,
        gridStreamId = gridStreamId,
        isPinned = isGlobalPinned || isLocalPinned,
        joinedTime = joinedTime ?: firstJoinedTime ?: -1,
        backgroundColour = currentTime,
        isGuest = isGuest,
        aclName = aclName,
        isIxvaLorActiveUser = isIxvaLorActiveUser,
        mediaPermissions = mediaPermissions.toMediaKindSet(),
        ringing = ringing,
    )
}

/**
 * Builds one item per count, with diff plus the index as first argument. For example, a count of 3
 * with diff 100 gives 100, 101 and 102, all with the same emoji and user name; a count of 0 or
 * less gives an empty list.
 */
internal fun MeetingReaction.toTileList(diff: Long): List<ReactionItem> {
    return (0 until getCountValue()).map { ReactionItem(diff + it, getEmojiNameValue(), getUserNameValue()) }
}

/**
 * The seven stream types map to the internal enum entries of the same names.
 */
internal fun StreamType.toStreamType(): AppStreamType {
    return when (this) {
        StreamType.AUDIO_UP_STREAM -> AppStreamType.AUDIO_UP_STREAM
        StreamType.VIDEO_UP_STREAM -> AppStreamType.VIDEO_UP_STREAM
        StreamType.SCREEN_SHARE_UP_STREAM -> AppStreamType.SCREEN_SHARE_UP_STREAM
        StreamType.AUDIO_DOWN_STREAM -> AppStreamType.AUDIO_DOWN_STREAM
        StreamType.VIDEO_DOWN_STREAM -> AppStreamType.VIDEO_DOWN_STREAM
        StreamType.SCREEN_SHARE_DOWN_STREAM -> AppStreamType.SCREEN_SHARE_DOWN_STREAM
        StreamType.DATA_CHANNEL -> AppStreamType.DATA_CHANNEL
    }
}

/**
 * The event's currentTime becomes triggerTime and its expiry becomes remainingDuration;
 * canChooseDuration is exactly the isReconnection flag the caller passes.
 */
internal fun SessionExpiryInfo.toRoleAssignment(
    userRole: CallRole,
    isReconnection: Boolean,
): SessionExpiryDurationData {
    return SessionExpiryDurationData(
        userRole = userRole,
        triggerTime = this.currentTime,
        remainingDuration = this.expiry,
        canChooseDuration = isReconnection,
    )
}

/**
 * Copies width, height and frame rate unchanged into the internal capture spec.
 */
internal fun VideoCaptureSpecs.toMeetingConfig(): VideoCaptureSpec {
    return VideoCaptureSpec(
        width = width,
        height = height,
        fps = fps,
    )
}
