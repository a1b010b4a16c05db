/*
 * Maps the meeting4 conference entity onto the meeting3 MeetingDetails2 model. The nested creator
 * and host are rebuilt as meeting3 types, and the other fields are copied by name.
 */
package app.meeting4

import app.meeting3.CreatorDetails
import app.meeting3.HostDetails2
import app.meeting3.MeetingDetails2
import app.meeting4.MeetingDetails2 as ConferenceEntity

/**
 * Converts a [ConferenceEntity] (the conference details as the server sends them, app.meeting4.MeetingDetails2) to [MeetingDetails2].
 */
fun ConferenceEntity.toDomain(): MeetingDetails2 {
    // A missing creator still produces a CreatorDetails with a null id, so the result never holds
    // a null creator.
    val creator = CreatorDetails(
        id = this.creator?.id
    )

    // A missing host likewise gives a HostDetails2 whose name and id are both null.
    val host = HostDetails2(
        name = this.host?.name,
        id = this.host?.id
    )

    // Fields pass through unchanged, and a field is carried over only if it is listed here.
    return MeetingDetails2(
        title = title,
        isStreaming = isStreaming,
        recording = recording,
        isRecordingPaused = isRecordingPaused,
        layoutType = layoutType,
        isActive = isActive,
        type = type,
        speakerCount = speakerCount,
        mainSpeakerCount = mainSpeakerCount,
        memberType = memberType,
        creator = creator,
        mode = mode,
        waitingRoomEnabled = waitingRoomEnabled,
        confId = confId,
        confKey = confKey,
        host = host,
        startTime = startTime,
        memberConnectionMode = memberConnectionMode,
        skipWaitingRoom = skipWaitingRoom,
        gridLayoutSize = gridLayoutSize
    )
}
