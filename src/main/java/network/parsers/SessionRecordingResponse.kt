package network.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data class in which a single
 * session recording entry
 * is stored
 */
@Serializable
data class SessionRecordingResponse(
    @SerialName("id")
    var sessionId: String,
    @SerialName("short_meeting_key")
    var meetingKey: String,
    @SerialName("recordingId")
    var recordingID: String,
    @SerialName("topic")
    var topic: String,
    @SerialName("erecordingId")
    var encryptedRecordingID: String,
    @SerialName("resourceName")
    var resourceName: String,
    @SerialName("startTimeinMs")
    var startTimeinMs: Long,
    @SerialName("downloadUrl")
    var downloadURL: String,
    @SerialName("shareUrl")
    var shareURL: String,
    @SerialName("shareOption")
    var shareOption: Int,
    @SerialName("playUrl")
    var playURL: String,
    @SerialName("duration")
    var durationInMilli: Int,
    @SerialName("durationInMins")
    var durationInMins: Int,
    @SerialName("isMeeting")
    var isMeeting: Boolean,
    @SerialName("status")
    var status: String,
    @SerialName("isCreator")
    var isCreator: Boolean,
    @SerialName("workdriveResourceId")
    var workdriveResourceId: String = ""
)
