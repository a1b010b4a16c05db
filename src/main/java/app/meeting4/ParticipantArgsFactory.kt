/*
 * Turns 28 positional values into an RtcpMeetingsMember, acting as a FunctionN so it can be passed
 * wherever a 28-argument function is expected. invoke casts each position to its expected type and
 * derives downstream priority and quality through StreamInfoFactory. It also converts the
 * media-type mask into a permission set through sessionStore, then passes the results to the
 * member constructor by name.
 */
package app.meeting4

import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.CallRole
import app.meeting3.RtcpMeetingsMember
import app.meeting3.ShareSourceType
import app.meeting3.StreamInfoFactory
import kotlin.jvm.functions.FunctionN
import kotlin.collections.emptySet

class ParticipantArgsFactory(
    val sessionStore: MeetingRepository
) : FunctionN<RtcpMeetingsMember> {
    /**
     * Must stay equal to the size check in invoke and to the number of positions read there.
     */
    override val arity: Int
        get() = 28

    override fun invoke(vararg args: Any?): RtcpMeetingsMember {
        // A wrong count fails here, before any cast. After that, a value of the wrong type fails
        // at its own cast, and so does a null at a non-nullable position such as userId.
        if (args.size != 28) {
            throw IllegalArgumentException("Expected 28 arguments")
        }

        // Reading numeric positions through Number accepts both Int and Long, because toLong
        // widens either one.
        val uptime = (args[0] as Number).toLong()
        val confId = args[1] as String
        val userId = args[2] as String
        val sessionId = args[3] as String?
        val viewType = args[4] as ShareSourceType
        val memberType = args[5] as MemberType
        val callRole = args[6] as CallRole
        val isMicEnabled = args[7] as Boolean
        val isCameraEnabled = args[8] as Boolean
        val isSpeaking = args[9] as Boolean
        val isLocalSpotlight = args[10] as Boolean
        val isGlobalSpotlight = args[11] as Boolean
        val isScreenAnnEnabled = args[12] as Boolean
        val deviceBitranEnabled = (args[13] as Number).toLong()
        val upstreamPriority = (args[14] as Number).toLong()
        val upstreamQuality = (args[15] as Number).toLong()
        val mediaStreamId = args[16] as String?
        val shareStreamId = args[17] as String?
        val email = args[18] as Long?
        val joinId = args[19] as Long?
        val downstreamPriority = args[20] as Long?
        val quality = args[21] as Long?
        val deviceType = args[22] as DeviceType
        val role = args[23] as String?
        val mediaTypes = args[24] as Long?
        val streamInfo = args[25] as String?
        val streamOptions = args[26] as Long?
        val capabilities = args[27] as Long?

        val downstreamPriority2 = StreamInfoFactory.priorityOf(capabilities)
        val quality2 = StreamInfoFactory.qualityOf(streamOptions)
        // toInt keeps the low 32 bits of the Long. A null mediaTypes gives a null mask, which
        // becomes a null aclValue and an empty mediaPermissions set.
        val mediaTypeMask = mediaTypes?.toInt()

        // True when userId or streamInfo begins with the prefix. Examples: userId "RT_50_7" gives
        // true, while userId "u1" with a null streamInfo gives false.
        val isRtReceiverOnly =
            userId.startsWith("RT_50_") ||
                    (streamInfo?.startsWith("RT_50_") ?: false)

        val mediaTypesSet =
            mediaTypeMask?.let { mask ->
                sessionStore.mediaTypesOf(mask)
            } ?: emptySet()

        return RtcpMeetingsMember(
            rtcpUserId = userId,
            name = sessionId,
            aclName = role,
            aclValue = mediaTypeMask,
            viewType = viewType,
            memberType = memberType,
            role = callRole,
            audioEnabled = isMicEnabled,
            enableAudioRestricted = isCameraEnabled,
            enableVideoRestricted = isSpeaking,
            videoEnabled = isLocalSpotlight,
            speaking = isGlobalSpotlight,
            deviceType = deviceType,
            stageStreamId = mediaStreamId,
            gridStreamId = shareStreamId,
            ringing = isScreenAnnEnabled,
            firstJoinedTime = joinId,
            joinedTime = downstreamPriority,
            isIxvaLorActiveUser = isRtReceiverOnly,
            mediaPermissions = mediaTypesSet,
            downstreamPriority = downstreamPriority2,
            downstreamQuality = quality2
        )
    }
}
