/*
 * Recording status holder, disabled by default, whose state may also be null.
 */
package session.signaling

data class RecordingInfo(
    var recordingEnabled: Boolean = false,
    var recordingState: String? = ""
){
    override fun toString(): String {
        return "RecordingInfo(recordingEnabled=$recordingEnabled, recordingState=$recordingState)"
    }
}
