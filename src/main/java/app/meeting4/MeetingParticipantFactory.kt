/*
 * Builds an RtcpMeetingsMember as a 31-argument FunctionN, taking one positional row of values.
 * invoke checks the argument count, casts each position to its expected type and derives the
 * remaining fields from those values. The derived fields are: three flags from whether each stream
 * id is null; a prefix check on rawId or streamId; quality and priority through StreamInfoFactory;
 * and media permissions through typeMapper.
 */
package app.meeting4

import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.ShareSourceType
import kotlin.jvm.functions.FunctionN
import app.meeting3.RtcpMeetingsMember
import app.meeting3.StreamInfoFactory

internal class MeetingParticipantFactory(
    private val rawId: String,
    private val typeMapper: MeetingRepository
) : FunctionN<RtcpMeetingsMember> {
    /**
     * Must stay equal to the count checked in invoke and to the highest index read (30) plus one.
     */
    override val arity: Int
        get() = 31

    override fun invoke(vararg args: Any?): RtcpMeetingsMember {
        // The count is checked before any cast; after that, a value of the wrong type, or a null
        // in a position cast to a non-null type, throws at its cast.
        if (args.size != 31) throw IllegalArgumentException("Expected 31 arguments")
        val peer = args[0] as Long
        val confId = args[1] as String
        val id = args[2] as String
        val name = args[3] as String?
        val source = args[4] as ShareSourceType
        val type = args[5] as MemberType
        val role = args[6] as CallRole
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
        val deviceType = args[22] as DeviceType
        val acl = args[23] as String?
        val featureFlags = args[24] as Long?
        val streamId = args[25] as String?
        val videoQuality = args[26] as Long?
        val subPriorityCode = args[27] as Long?
        val cameraStreamId = args[28] as String?
        val speakerStreamId = args[29] as String?
        val meetingStreamId = args[30] as String?
        val videoQualityValue = StreamInfoFactory.qualityOf(videoQuality)
        val subPriorityValue = StreamInfoFactory.priorityOf(subPriorityCode)
        // Each of these three flags depends only on whether the stream id is non-null, not on its
        // content.
        val cameraOn = cameraStreamId != null
        val audioOn = speakerStreamId != null
        val screenShareOn = meetingStreamId != null
        // Example: rawId "abc" with streamId "RT_50_9" gives true; with streamId null, the == true
        // comparison gives false instead of failing.
        val isRtc50 = rawId.startsWith("RT_50_") || streamId?.startsWith("RT_50_") == true
        // aclValue and mediaPermissions both take featureFlags truncated to Int by toInt. A null
        // featureFlags gives a null aclValue and an empty permission set.
        return RtcpMeetingsMember(
            rtcpUserId = id,
            name = name,
            aclName = acl,
            aclValue = featureFlags?.toInt(),
            viewType = source,
            memberType = type,
            role = role,
            audioEnabled = audioActive,
            enableAudioRestricted = audioRestriction,
            enableVideoRestricted = videoRestriction,
            videoEnabled = isSpeaking,
            speaking = isRinging,
            deviceType = deviceType,
            stageStreamId = videoStatus,
            gridStreamId = audioStatus,
            ringing = isPinned,
            isInSpotlight = cameraOn,
            isGlobalPinned = audioOn,
            isLocalPinned = screenShareOn,
            firstJoinedTime = joinTime,
            joinedTime = feelJoinTime,
            isIxvaLorActiveUser = isRtc50,
            mediaPermissions = featureFlags?.let { typeMapper.mediaTypesOf(it.toInt()) } ?: emptySet(),
            downstreamQuality = videoQualityValue,
            downstreamPriority = subPriorityValue
        )
    }
}
