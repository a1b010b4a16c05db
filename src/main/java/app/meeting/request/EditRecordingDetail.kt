package app.meeting.request

import kotlinx.serialization.Serializable

/**
 * One recording's change in an EditRecordingDetails update: the recording by its id and who may open
 * its link (the access sheet's option: 0 none, 1 the organisation, 2 anyone, 3 the organisation and
 * the meeting's attendees). The reply gives it back with the recording's download link and file size.
 */
@Serializable
data class EditRecordingDetail(
    val recordingId: String,
    val shareType: Long,
    /** The recording's download link, present only in the download request's reply. */
    val url: String? = null,
    val fileSize: Long = 0
)
