package app.meeting4

import app.context.MeetingClient
import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.UserState
import app.meeting3.RtcpMeetingsMember
import rtcp.meetings.result.extractUserId

    internal object ParticipantMapper4 {
        /**
         * Every entry must have a non-null userId and aclValue; a null in either throws.
         */
        suspend fun mapParticipants(participants: List<ConferenceAclEntry>): List<RtcpMeetingsMember> {
            // Resolves the names of all participants with a single lookup
            val names = MeetingClient.getInstance().memberLookup?.invoke(
                participants.map { participant -> participant.userId!!.extractUserId() }
            )
            // When the lookup is unavailable or has no name for a user, the entry's dName is used
            // instead.
            return participants.map { participant ->
                val userId = participant.userId!!
                RtcpMeetingsMember(
                    rtcpUserId = userId,
                    name = names?.get(userId.extractUserId()) ?: participant.dName,
                    aclName = participant.aclName,
                    aclValue = participant.aclValue,
                    // The call role is the ACL's name, as the server lists it (CALL_PRIMARY_ADMIN, ...).
                    role = CallRole.fromValue(participant.aclName.orEmpty()),
                    // The member's audio and video as its ACL holds them (the store's own bits, UserState), not left on.
                    audioEnabled = !UserState.isAudioOff(participant.aclValue!!),
                    videoEnabled = !UserState.isVideoOff(participant.aclValue),
                    // A member whose ACL has media disabled only listens (MemberTypeMapper, in no file).
                    memberType = if (UserState.isMediaDisabled(participant.aclValue!!))
                        MemberType.SILENT
                    else
                        MemberType.ACTIVE,
                    deviceType = DeviceType.fromValue(participant.deviceType ?: -1)
                )
            }
        }
    }
