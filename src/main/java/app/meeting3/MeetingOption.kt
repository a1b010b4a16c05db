/*
 * Decodes a nullable integer bitmask of meeting settings, where each constant's ordinal is the
 * index of the bit it occupies. Each companion check shifts the value right by that ordinal and
 * tests the lowest remaining bit. A null value gives false.
 */
package app.meeting3

/**
 * Meeting option bit positions
 */
enum class MeetingOption {
    /**
     * The ordinal is the bit index, so inserting or reordering constants moves every later flag to
     * a different bit.
     */
    ENABLE_WAITING_ROOM,           // 0x0001
    MUTE_ALL_PARTICIPANTS,         // 0x0002
    RESTRICT_UN_MUTE_AUDIO,        // 0x0004
    RESTRICT_UN_MUTE_VIDEO,        // 0x0008
    RESTRICT_SCREEN_SHARE,         // 0x0010
    RESTRICT_ASSIGN_CO_HOST,       // 0x0020
    DISALLOW_SCREEN_SHARE,         // 0x0040
    RESTRICT_VIDEO,                // 0x0080
    SINGLE_VIDEO_CONFERENCE,       // 0x0100
    DIAL_IN,                       // 0x0200
    LIVE_TRANSCRIPTION,            // 0x0400
    END_TO_END_ENCRYPTION;         // 0x0800

    companion object {
        /**
         * Tests the DIAL_IN bit (ordinal 9). For example, 0x0240 shifted right by 9 leaves 1,
         * which gives true; 0x0040 leaves 0, which gives false.
         */
        fun isIxvaLor(value: Int?): Boolean =
            value != null && ((value shr DIAL_IN.ordinal) and 1) == 1

        fun isDisallowScreenShare(value: Int?): Boolean =
            value != null && ((value shr DISALLOW_SCREEN_SHARE.ordinal) and 1) == 1

        fun isEnableWaitingRoom(value: Int?): Boolean =
            value != null && ((value shr ENABLE_WAITING_ROOM.ordinal) and 1) == 1

        fun isLiveTranscription(value: Int?): Boolean =
            value != null && ((value shr LIVE_TRANSCRIPTION.ordinal) and 1) == 1

        fun isMuteAllParticipants(value: Int?): Boolean =
            value != null && ((value shr MUTE_ALL_PARTICIPANTS.ordinal) and 1) == 1

        fun isRestrictAssignCoHost(value: Int?): Boolean =
            value != null && ((value shr RESTRICT_ASSIGN_CO_HOST.ordinal) and 1) == 1

        fun isRestrictScreenShare(value: Int?): Boolean =
            value != null && ((value shr RESTRICT_SCREEN_SHARE.ordinal) and 1) == 1

        fun isRestrictUnMuteAudio(value: Int?): Boolean =
            value != null && ((value shr RESTRICT_UN_MUTE_AUDIO.ordinal) and 1) == 1

        fun isRestrictUnMuteVideo(value: Int?): Boolean =
            value != null && ((value shr RESTRICT_UN_MUTE_VIDEO.ordinal) and 1) == 1

        fun isRestrictVideo(value: Int?): Boolean =
            value != null && ((value shr RESTRICT_VIDEO.ordinal) and 1) == 1

        fun isSingleVideoConference(value: Int?): Boolean =
            value != null && ((value shr SINGLE_VIDEO_CONFERENCE.ordinal) and 1) == 1
    }
}
