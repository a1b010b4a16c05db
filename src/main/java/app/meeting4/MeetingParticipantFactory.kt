package app.meeting4

import cf0.s_2
import app.meeting3.RTCPCallRole
import app.meeting3.RTCPDeviceType
import app.meeting3.RTCPParticipantType
import app.meeting3.RTCPShareSourceType
import app.meeting3.RtcpMeetingsMember
import app.meeting3.StreamInfoFactory

internal class MeetingParticipantFactory(
    private val rawId: String,
    private val typeMapper: MeetingRepository
) : s_2 {
    /**
     * Builds a member from a positional row of exactly 31 values; each index has a fixed type and
     * a wrong type fails with a cast exception.
     */
    override fun V(args: Array<Any?>): RtcpMeetingsMember {
        if (args.size != 31) throw IllegalArgumentException("Expected 31 arguments")
        val peer = args[0] as Long
        val confId = args[1] as String
        val id = args[2] as String
        val name = args[3] as String?
        val source = args[4] as RTCPShareSourceType
        val type = args[5] as RTCPParticipantType
        val role = args[6] as RTCPCallRole
        val audioActive = args[7] as Boolean
        val audioRestriction = args[8] as Boolean
        val videoRestriction = args[9] as Boolean
        val isSpeaking = args[10] as Boolean
        val isRinging = args[11] as Boolean
        val isPinned = args[12] as Boolean
        val active = args[13] as Long
        val audioRemoved = args[14] as Long
        val videoRemoved = args[15] as Long
        val videoStatus = args[16] as String?
        val audioStatus = args[17] as String?
        val createdTime = args[18] as Long?
        val joinTime = args[19] as Long?
        val feelJoinTime = args[20] as Long?
        val priorityCode = args[21] as Long?
        val deviceType = args[22] as RTCPDeviceType
        // Indices 23 to 30 are read after deviceType at 22; reordering the source row shifts every
        // value below.
        val acl = args[23] as String?
        val featureFlags = args[24] as Long?
        val streamId = args[25] as String?
        val videoQuality = args[26] as Long?
        val subPriorityCode = args[27] as Long?
        val cameraStreamId = args[28] as String?
        val speakerStreamId = args[29] as String?
        val meetingStreamId = args[30] as String?
        val videoQualityValue = StreamInfoFactory.videoQuality(videoQuality)
        val subPriorityValue = StreamInfoFactory.subscriptionPriority(subPriorityCode)
        // Primary camera, audio and screen flags depend only on whether the matching stream id is
        // present, not on its content.
        val cameraOn = cameraStreamId != null
        val audioOn = speakerStreamId != null
        val screenShareOn = meetingStreamId != null
        // True when either the raw id or the stream id carries the "RT_50_" prefix; a null stream
        // id counts as no match.
        val isRtc50 = rawId.startsWith("RT_50_") || streamId?.startsWith("RT_50_") == true
        // featureFlags is narrowed with toInt, so values above the Int range lose their high bits;
        // a null value gives null flags and an empty media type set.
        return RtcpMeetingsMember(
            participantId = id,
            displayName = name,
            acl = acl,
            featureFlags = featureFlags?.toInt(),
            shareSource = source,
            type = type,
            role = role,
            isAudioActive = audioActive,
            isAudioRestricted = audioRestriction,
            isVideoRestricted = videoRestriction,
            isSpeaking = isSpeaking,
            isRinging = isRinging,
            deviceType = deviceType,
            videoStatus = videoStatus,
            audioStatus = audioStatus,
            isPinned = isPinned,
            isPrimaryCameraActive = cameraOn,
            isPrimaryAudioActive = audioOn,
            isPrimaryScreenActive = screenShareOn,
            joinTime = joinTime,
            feelJoinTime = feelJoinTime,
            isRtc50 = isRtc50,
            mediaTypes = featureFlags?.let { typeMapper.mediaTypesOf(it.toInt()) } ?: emptySet(),
            videoQuality = videoQualityValue,
            subscriptionPriority = subPriorityValue
        )
    }
}
