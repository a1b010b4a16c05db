package mapper

import app.meeting3.CallRole as RtcpCallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.RtcpMeetingsMember
import app.meeting3.ShareSourceType
import meeting.AudioConnectionType
import meeting.AudioUserState
import meeting.CallRole
import meeting.MediaKind
import meeting.MeetingMember
import meeting.ViewType
import meeting.mapper.toStreamInfo
import app.session.model.MeetingAttendee

/**
 * The member list's model of a member the RTC client reports: [isMe] marks the local user,
 * [userColor] is its avatar colour and [followHost] whether its audio follows the host's mute.
 * A content share (shared material) shows as a screen share; its kind is not in the member.
 */
internal fun RtcpMeetingsMember.toParticipantModel(isMe: Boolean, userColor: Long, followHost: Boolean): MeetingMember =
    MeetingMember(
        userId = rtcpUserId,
        name = name.orEmpty(),
        viewType = if (viewType == ShareSourceType.USER) ViewType.USER else ViewType.SCREEN_SHARE,
        memberType = if (memberType == MemberType.ACTIVE) AudioUserState.ACTIVE else AudioUserState.SILENT,
        role = when (role) {
            RtcpCallRole.PRIMARY_ADMIN -> CallRole.PRIMARY_ADMIN
            RtcpCallRole.SECONDARY_ADMIN -> CallRole.SECONDARY_ADMIN
            RtcpCallRole.PARTICIPANT -> CallRole.PARTICIPANT
            RtcpCallRole.NONE -> CallRole.NONE
        },
        audioEnabled = audioEnabled,
        enableAudioRestricted = enableAudioRestricted,
        videoEnabled = videoEnabled,
        speaking = speaking,
        stageStreamId = stageStreamId,
        gridStreamId = gridStreamId,
        meetingVideo = stateInfo?.toStreamInfo(),
        ringing = ringing,
        isInSpotlight = isInSpotlight,
        isGuest = isGuest,
        isSelf = isMe,
        backgroundColour = userColor,
        isScreenShare = viewType != ShareSourceType.USER,
        isPinned = isGlobalPinned || isLocalPinned,
        joinedTime = joinedTime ?: firstJoinedTime ?: -1,
        deviceType = when (deviceType) {
            DeviceType.WEB -> AudioConnectionType.WEB
            DeviceType.MOBILE -> AudioConnectionType.MOBILE
            DeviceType.DIAL_IN -> AudioConnectionType.DIAL_IN
            DeviceType.UNKNOWN -> AudioConnectionType.UNKNOWN
        },
        aclName = aclName,
        isIxvaLorActiveUser = isIxvaLorActiveUser,
        mediaPermissions = mediaPermissions.mapTo(mutableSetOf()) { MediaKind.valueOf(it.name) },
        followHost = followHost,
    )

/** An attendee known only on this side: the session has not (or no longer) counted it as joined. */
internal fun MeetingAttendee.isLocalOnly(): Boolean = !isJoined
