/*
 * Builds an RtcpMeetingsMember from exactly 28 positional arguments, exposed as a FunctionN so
 * that callers can invoke it with one fixed-arity argument list. invoke casts each slot to its
 * expected type and derives downstream quality and priority through StreamInfoFactory. It also
 * computes a user-class flag from the user and class codes, and a permission set from the acl
 * value through the repository.
 */
package app.meeting4

import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.RtcpMeetingsMember
import app.meeting3.ShareSourceType
import app.meeting3.StreamInfoFactory
import kotlin.collections.emptySet
import kotlin.jvm.functions.FunctionN

class ParticipantInfoFactory2(private val config: MeetingRepository) :
    FunctionN<Any?> {

    override val arity: Int
        get() = 28

    override fun invoke(vararg os: Any?): Any? {
        // A wrong count fails fast here; a slot of the wrong type fails later with a
        // ClassCastException from the casts below.
        if (os.size != 28) throw IllegalArgumentException("Expected 28 arguments")
        // The Number slots (0, 13, 14 and 15) accept any boxed numeric type and convert it to
        // Long.
        val startTime = (os[0] as Number).toLong()
        val confId = os[1] as String
        val userId = os[2] as String
        val aclName = os[3] as String?
        val viewType = os[4] as ShareSourceType
        val memberType = os[5] as MemberType
        val role = os[6] as CallRole
        val audioEnabled = os[7] as Boolean
        val enableAudioRestricted = os[8] as Boolean
        val enableVideoRestricted = os[9] as Boolean
        val videoEnabled = os[10] as Boolean
        val speaking = os[11] as Boolean
        val isLocalPinned = os[12] as Boolean
        val desktopSharingTime = (os[13] as Number).toLong()
        val videoTerminalTime = (os[14] as Number).toLong()
        val audioTerminalTime = (os[15] as Number).toLong()
        // The Long? slots from 18 onward are cast directly, so each must hold a boxed Long or
        // null; an Int there throws ClassCastException.
        val stageStreamId = os[16] as String?
        val gridStreamId = os[17] as String?
        val deviceMode = os[18] as Long?
        val joinTime = os[19] as Long?
        val firstJoinTime = os[20] as Long?
        val integerValue = os[21] as Long?
        val deviceType = os[22] as DeviceType
        val deviceLabel = os[23] as String?
        val aclValue = os[24] as Long?
        val classTypeCode = os[25] as String?
        val videoQualityValue = os[26] as Long?
        val subscriptionPriorityValue = os[27] as Long?
        val videoQuality = StreamInfoFactory.qualityOf(videoQualityValue)
        val subscriptionPriority = StreamInfoFactory.priorityOf(subscriptionPriorityValue)
        // Slot 3 goes to name and slot 23 goes to aclName. aclValue is narrowed to Int by toInt,
        // which keeps only the low 32 bits. The flag is true when userId, or a non-null class
        // code, starts with "RT_50_"; for example, userId "RT_50_7" sets it whatever the class
        // code is.
        return RtcpMeetingsMember(
            rtcpUserId = userId,
            name = aclName,
            aclName = deviceLabel,
            aclValue = aclValue?.toInt(),
            viewType = viewType,
            memberType = memberType,
            role = role,
            audioEnabled = audioEnabled,
            enableAudioRestricted = enableAudioRestricted,
            enableVideoRestricted = enableVideoRestricted,
            videoEnabled = videoEnabled,
            speaking = speaking,
            deviceType = deviceType,
            stageStreamId = stageStreamId,
            gridStreamId = gridStreamId,
            isLocalPinned = isLocalPinned,
            joinedTime = joinTime,
            firstJoinedTime = firstJoinTime,
            isIxvaLorActiveUser = userId.startsWith("RT_50_") || (classTypeCode != null && classTypeCode.startsWith("RT_50_")),
            mediaPermissions = aclValue?.let {
                // The permission set is looked up from the narrowed acl value, and it is empty
                // when slot 24 is null.
                config.mediaTypesOf(it.toInt())
            } ?: emptySet(),
            downstreamQuality = videoQuality,
            downstreamPriority = subscriptionPriority,
        )
    }
}
