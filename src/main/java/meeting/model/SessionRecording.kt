/*
 * Carries one recorded session's identifiers, links, durations, type and status as plain mutable
 * fields. It has no serialization annotation and no defaults, so every field must be supplied when
 * it is built.
 */
package meeting.model

import meeting.request.EntityState

/**
 * Equality and hashing use all twenty constructor fields. durationInMilli and durationInMins are
 * stored separately, and nothing here derives one from the other.
 */
data class SessionRecording(

    var zuid: String,
    var entityState: EntityState,
    var ZSOID: String,
    var sessionId: String,
    var meetingKey: String,
    var recordingID: String,
    var topic: String,
    var resourceName: String,
    var encryptedRecordingID: String,
    var startTimeinMs: Long,
    var downloadURL: String,
    var shareURL: String,
    var shareOption: Int,
    var playURL: String,
    var durationInMilli: Int,
    var durationInMins: Int,
    var sessionType: SessionType,
    var status: String,
    var isCreator: Boolean,
    var workdriveResourceId: String
) {
    /**
     * Prints every field in declaration order, including the URLs and encryptedRecordingID, as
     * comma-separated name=value pairs.
     */
    override fun toString(): String {
        return "SessionRecording(" +
                "zuid=$zuid, " +
                "entityState=$entityState, " +
                "ZSOID=$ZSOID, " +
                "sessionId=$sessionId, " +
                "meetingKey=$meetingKey, " +
                "recordingID=$recordingID, " +
                "topic=$topic, " +
                "resourceName=$resourceName, " +
                "encryptedRecordingID=$encryptedRecordingID, " +
                "startTimeinMs=$startTimeinMs, " +
                "downloadURL=$downloadURL, " +
                "shareURL=$shareURL, " +
                "shareOption=$shareOption, " +
                "playURL=$playURL, " +
                "durationInMilli=$durationInMilli, " +
                "durationInMins=$durationInMins, " +
                "sessionType=$sessionType, " +
                "status=$status, " +
                "isCreator=$isCreator, " +
                "workdriveResourceId=$workdriveResourceId" +
                ")"
    }
}
