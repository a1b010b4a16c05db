/*
 * Builds an RtcpMeetingsMember from an array of 29 values passed by position. Each slot is cast to
 * its expected type, null flags and enums are replaced with defaults, and the repository maps the
 * view type to a set of media types. The stream ids, the view type and the resolution and priority
 * slots become derived fields of the result.
 */
package app.meeting4

import cf0.s_2
import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.RtcpMeetingsMember
import app.meeting3.ShareSourceType
import app.meeting3.StreamInfoFactory

class RtcpMeetingsMemberFunction(private val repository: MeetingRepository) : s_2 {
    override fun V(args: Array<Any?>): RtcpMeetingsMember {

        // Slots are read by position, so the array must hold exactly 29 values. Any change in
        // order moves every later cast onto the wrong type.
        if (args.size != 29) {
            throw IllegalArgumentException("Expected 29 arguments")
        }
        // A value of the wrong type in any slot throws ClassCastException. Every slot may be null
        // except slot 28, whose cast to a non-null String throws on null.
        val firstJoinedTimeMilliSecond = args[0] as Long?
        val userId = args[1] as String?
        val streamId = args[2] as String?
        val name = args[3] as String?
        val shareSource = args[4] as ShareSourceType?
        val memberType = args[5] as MemberType?
        val callRole = args[6] as CallRole?
        val isAudioOn = args[7] as Boolean?
        val enableAudioRestricted = args[8] as Boolean?
        val enableVideoRestricted = args[9] as Boolean?
        val isVideoOn = args[10] as Boolean?
        val isSpeaking = args[11] as Boolean?
        val isRinging = args[12] as Boolean?
        val maxTrackPriority = args[13] as Long?
        val rtcpCallId = args[14] as Long?
        val analyticsUserId = args[15] as Long?
        val videoConnectStreamId = args[16] as String?
        val videoConnectVideoStreamId = args[17] as String?
        val videoTypeRawValue = args[18] as Long?
        val firstJoinedTimeMillis = args[19] as Long?
        val joinedTimeMillis = args[20] as Long?
        val clockDiffInSeconds = args[21] as Long?
        val deviceType = args[22] as DeviceType?
        val acl = args[23] as String?
        val viewType = args[24] as Long?
        val videoPlaybackStreamId = args[25] as String?
        val usedResolution = args[26] as Long?
        val trackPriority = args[27] as Long?
        val localPinUserId = args[28] as String

        // toInt keeps the low 32 bits, so a viewType outside the Int range wraps.
        val viewTypeInt = viewType?.toInt()
        // A null enum falls back to a fixed default here, and a null flag below falls back to
        // false.
        val resolvedShareSource = shareSource ?: ShareSourceType.USER
        val resolvedMemberType  = memberType  ?: MemberType.ACTIVE
        val resolvedCallRole    = callRole    ?: CallRole.PARTICIPANT
        val resolvedIsAudioOn             = isAudioOn             ?: false
        val resolvedEnableAudioRestricted = enableAudioRestricted ?: false
        val resolvedEnableVideoRestricted = enableVideoRestricted ?: false
        val resolvedIsVideoOn             = isVideoOn             ?: false
        val resolvedIsSpeaking            = isSpeaking            ?: false
        val resolvedIsRinging             = isRinging             ?: false
        val resolvedDeviceType            = deviceType            ?: DeviceType.UNKNOWN
        // This is true when either stream id starts with "RT_50_". A null id counts as no match,
        // so streamId null with a playback id of "RT_50_a" still gives true.
        val isCustomBrowser = listOf(streamId, videoPlaybackStreamId)
            .any { it?.startsWith("RT_50_") == true }

        // A null viewType gives an empty set without calling the repository.
        val videoTypes = viewType?.let { repository.mediaTypesOf(it.toInt()) }
            ?: emptySet()

        // userId is taken from slot 28 rather than slot 1. Resolution and track priority are
        // converted from raw longs by StreamInfoFactory, and isCameraCaptureEnabled is set to true
        // for every member.
        return RtcpMeetingsMember(
            userId = localPinUserId,
            name = name,
            acl = acl,
            videoConnectId = viewTypeInt,
            shareSourceType = resolvedShareSource,
            memberType = resolvedMemberType,
            callRole = resolvedCallRole,
            isAudioOn = resolvedIsAudioOn,
            enableAudioRestricted = resolvedEnableAudioRestricted,
            enableVideoRestricted = resolvedEnableVideoRestricted,
            isVideoOn = resolvedIsVideoOn,
            isSpeaking = resolvedIsSpeaking,
            deviceType = resolvedDeviceType,
            stageStreamId = videoConnectStreamId,
            gridStreamId = videoConnectVideoStreamId,
            isRinging = resolvedIsRinging,
            isCameraCaptureEnabled = true,
            firstJoinedTimeMillis = firstJoinedTimeMillis,
            joinedTimeMillis = joinedTimeMillis,
            isCustomBrowser = isCustomBrowser,
            videoTypes = videoTypes,
            connectResolution = StreamInfoFactory.resolutionOf(usedResolution),
            trackPriority = StreamInfoFactory.trackPriorityOf(trackPriority)
        )

    }
}
