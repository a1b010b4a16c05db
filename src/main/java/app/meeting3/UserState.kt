package app.meeting3

/**
 * A member's ACL value (the member table's aclValue) read as flags: each entry's bit is its ordinal, as
 * MeetingOption's are for the conference. The tree gives the four checks the store makes but not the server's bit
 * order; the entries stand in the order the store reads them (MeetingRepository.mediaTypesOf).
 */
enum class UserState {
    MEDIA_DISABLED,     // 0x0001
    SCREEN_SHARE,       // 0x0002
    VIDEO_OFF,          // 0x0004
    AUDIO_OFF;          // 0x0008

    companion object {
        fun isMediaDisabled(value: Int): Boolean = ((value shr MEDIA_DISABLED.ordinal) and 1) == 1

        fun canShareScreen(value: Int): Boolean = ((value shr SCREEN_SHARE.ordinal) and 1) == 1

        fun isVideoOff(value: Int): Boolean = ((value shr VIDEO_OFF.ordinal) and 1) == 1

        fun isAudioOff(value: Int): Boolean = ((value shr AUDIO_OFF.ordinal) and 1) == 1
    }
}
