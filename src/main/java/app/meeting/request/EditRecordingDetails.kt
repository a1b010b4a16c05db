/*
 * Serializable body wrapping a list of recording detail edits under the recordingDetails key, with
 * a fixed class serial name.
 */
package app.meeting.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.Usecases.Meetings.EditRecordingDetails")
data class EditRecordingDetails(
    @SerialName("recordingDetails")
    val recordingDetails: ArrayList<EditRecordingDetail>
)
