/*
 * Builds an RtcpMeetingsMember from a positional array of 29 values, replaces nulls with defaults,
 * and looks up media types in the repository by the member's rtc id. invoke checks the size, casts
 * each slot to its expected type, derives flags from the casts, and sets several fields to fixed
 * values.
 */
package app.meeting4

import app.meeting3.RtcpMeetingsMember
import app.meeting3.DeviceType
import app.meeting3.CallRole
import app.meeting3.MemberType
import app.meeting3.ShareSourceType
import app.meeting3.bitrateTimeOf
import app.meeting3.rtcStatusOf

class ParticipantBuilder(
    private val repository: MeetingRepository,
) : ArrayFunction {
    override fun invoke(args: Array<Any?>): Any? {
        // A wrong-sized array fails with IllegalArgumentException before any cast runs.
        require(args.size == 29) { "Expected 29 arguments" }
        // Each slot is cast as it stands. A non-null value of another type throws
        // ClassCastException, and a null in args[28] throws because that cast is non-nullable.
        val userId = args[0] as Long?
        val publishedId = args[1] as String?
        val displayName = args[2] as String?
        val tenantUserId = args[3] as String?
        var shareSource = args[4] as ShareSourceType?
        var memberType = args[5] as MemberType?
        var callRole = args[6] as CallRole?
        val audioEnabled = args[7] as Boolean?
        val videoEnabled = args[8] as Boolean?
        val isSpeaking = args[9] as Boolean?
        val isRinging = args[10] as Boolean?
        val isGlobalPinned = args[11] as Boolean?
        val isLocalPinned = args[12] as Boolean?
        val joinTime = args[13] as Long?
        val selfJoinTime = args[14] as Long?
        val isGuest = args[15] as Long?
        val stageId = args[16] as String?
        val gridId = args[17] as String?
        val tenantKey = args[18] as Long?
        val firstName = args[19] as Long?
        val lastName = args[20] as Long?
        val profilePicUrl = args[21] as Long?
        var deviceType = args[22] as DeviceType?
        val webSocketId = args[23] as String?
        val rtcId = args[24] as Long?
        val callParticipantId = args[25] as String?
        val recordingJoinTime = args[26] as Long?
        val browserVersion = args[27] as Long?
        val globalPinUserId = args[28] as String
        // These read slots 26 and 27. bitrateTime is rtcId narrowed to Int, or null when rtcId is
        // null.
        val displayTime = rtcStatusOf(recordingJoinTime)
        val needAddRtc = bitrateTimeOf(browserVersion)
        val bitrateTime = rtcId?.toInt()
        // Null inputs take defaults: USER share source, ACTIVE member type, PARTICIPANT role,
        // false for each of the six flags, and UNKNOWN device.
        val rtcStream = shareSource ?: ShareSourceType.USER
        val meetingRole = memberType ?: MemberType.ACTIVE
        val isAdmin = callRole ?: CallRole.PARTICIPANT
        val muted = audioEnabled ?: false
        val cameraOff = videoEnabled ?: false
        val speaking = isSpeaking ?: false
        val rtcInfoAdded = isRinging ?: false
        val dbId = isGlobalPinned ?: false
        val isPinned = isLocalPinned ?: false
        val clientType = deviceType ?: DeviceType.UNKNOWN
        // A null name or id counts as no match because of the == true comparison. For example, a
        // null displayName with a callParticipantId starting with "RT_50_" still gives true.
        val isSelf =
            displayName?.startsWith("RT_50_") == true ||
                callParticipantId?.startsWith("RT_50_") == true

        // An empty set results both when there is no rtc id and when the lookup returns null.
        // toInt keeps only the low 32 bits, so 4294967297 becomes 1.
        val rtcTrackIds =
            if (rtcId != null) {
                MeetingRepository.mediaTypesOf(repository, rtcId.toInt()) ?: emptySet()
            } else {
                emptySet()
            }

        // isCameraOn, isAddedToCall and isInNetworkBreakOut are always false and isConnected is
        // always true. displayName takes args[28], and canSendAudio and canSendVideo take slots 19
        // and 20.
        return RtcpMeetingsMember(
            displayName = globalPinUserId,
            userId = tenantUserId,
            wsId = webSocketId,
            rtcId = bitrateTime,
            shareSource = rtcStream,
            memberType = meetingRole,
            callRole = isAdmin,
            isAudioEnabled = muted,
            isVideoEnabled = cameraOff,
            isSpeaking = speaking,
            isRinging = rtcInfoAdded,
            isGlobalPinned = dbId,
            deviceType = clientType,
            stageId = stageId,
            gridId = gridId,
            isSelf = isPinned,
            isCameraOn = false,
            isConnected = true,
            isAddedToCall = false,
            isInNetworkBreakOut = false,
            canSendAudio = firstName,
            canSendVideo = lastName,
            isSelfParticipant = isSelf,
            rtcTrackIds = rtcTrackIds,
            rtcStatus = displayTime,
            bitrateTime = needAddRtc,
        )
    }
}
