/*
 * Holds one meeting's state: streaming and recording flags, layout, speaker counts, creator and
 * host, conference identifiers and waiting-room settings. The data class supplies equality,
 * hashing and copy, while the text form is written out by hand.
 */
package app.meeting3

/**
 * Only the six Boolean flags have defaults, which are false. Every nullable field must still be
 * passed, even if only as null.
 */
data class MeetingDetails2(
    val title: String?,
    val isStreaming: Boolean = false,
    val recording: Boolean = false,
    val isRecordingPaused: Boolean = false,
    val layoutType: Int?,
    val isActive: Boolean = false,
    val type: String?,
    val speakerCount: Int?,
    val mainSpeakerCount: Int?,
    val memberType: String?,
    val creator: CreatorDetails?,
    val mode: String?,
    val waitingRoomEnabled: Boolean = false,
    val confId: String?,
    val confKey: String?,
    val host: HostDetails2?,
    val startTime: Long?,
    val memberConnectionMode: String?,
    val skipWaitingRoom: Boolean = false,
    val gridLayoutSize: Int?,
) {
    // Printed under the name "MeetingDetails" rather than the class name.
    override fun toString(): String {
        // Prints all twenty fields in declaration order, including confId and confKey. Null values
        // appear as "null".
        return "MeetingDetails(title=$title, isStreaming=$isStreaming, recording=$recording, " +
            "isRecordingPaused=$isRecordingPaused, layoutType=$layoutType, isActive=$isActive, type=$type, " +
            "speakerCount=$speakerCount, mainSpeakerCount=$mainSpeakerCount, memberType=$memberType, " +
            "creator=$creator, mode=$mode, waitingRoomEnabled=$waitingRoomEnabled, confId=$confId, " +
            "confKey=$confKey, host=$host, startTime=$startTime, memberConnectionMode=$memberConnectionMode, " +
            "skipWaitingRoom=$skipWaitingRoom, gridLayoutSize=$gridLayoutSize)"
    }
}
