package app.session.model

import meeting.util2.RoomNoUtil

/**
 * Participant of a meeting with its media and connection state.
 *
 * No two instances compare equal; the hash code depends only on [clientId].
 */
data class MeetingAttendee(
    var name: String,
    var clientId: String,
    var role: ParticipantRole,
    var preference: AttendeePreferences?,
    var isSelf: Boolean = false,
    var deviceType: DeviceType = DeviceType.WEB,
    var joinedTime: Long,
    var audio: Boolean = false,
    var video: Boolean = false,
    var handRaise: Boolean = false,
    var zuid: String = "-1",
    var boRoomNo: String = "",
    var reasonForExit: String = "",
    var reasonForJoin: String = "",
    var isSharingScreen: Boolean = false,
    var isSystemMute: Boolean = false,
    var isRequestToUnmuteSupported: Boolean = false,
    var isVideoSubscribed: Boolean = false,
    var isAudioConnected: Boolean = false,
    var isVideoConnected: Boolean = false,
    var isReconnecting: Boolean = false,
    var imageUrl: String = "",
    // the classic session's (ZMRemoteDataSource): muted by the session, in the session, speaking now
    var isMuted: Boolean = false,
    var isJoined: Boolean = false,
    var isActiveSpeaker: Boolean = false
) {
    fun isBoRoomNoValid() = !RoomNoUtil.isEmptyOrDefaultRoom(boRoomNo)

    /**
     * Always false, also when compared with itself.
     */
    override fun equals(other: Any?): Boolean {
        // Because equality never holds, List.contains, indexOf and remove never find an attendee,
        // even the same instance, and a HashSet keeps every add as a separate entry; find
        // attendees by comparing clientId instead.
        return false
    }

    /**
     * clientId is a var, so changing it while the attendee sits in a hash-based collection moves
     * its hash bucket.
     */
    override fun hashCode(): Int {
        return clientId.hashCode()
    }
}
