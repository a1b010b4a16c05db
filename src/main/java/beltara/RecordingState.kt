package beltara

/**
 * What the top bar shows beside the title: the meeting's recording state (null before any) and a
 * status line, empty when there is none.
 */
data class RecordingState(
    val recordingStatus: app.meeting.api.RecordingState? = null,
    val statusText: String = "",
)
