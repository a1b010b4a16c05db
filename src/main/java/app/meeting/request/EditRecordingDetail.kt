package app.meeting.request

import kotlinx.serialization.Serializable

/**
 * One recording's change in an EditRecordingDetails update: the recording by its id and its new
 * start time in epoch millis.
 */
@Serializable
data class EditRecordingDetail(
    val recordingId: String,
    val startEpoch: Long,
    /** The recording's download link, present only in the download request's reply. */
    val url: String? = null
)
