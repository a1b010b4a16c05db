/*
 * Describes a recording event by its status and the id and name of the user behind it, neither of
 * which may be null.
 */
package app.meeting3

data class RecordingNotifierData(
    val status: RecordingStatus,
    val actionUserId: String,
    val actionUserName: String
){
    /**
     * Failed pause and resume attempts have their own states next to the success states.
     */
    enum class RecordingStatus {
        STARTED,
        STOPPED,
        PAUSED,
        RESUMED,
        PAUSE_FAILED,
        RESUME_FAILED,
        AUTO_STARTED
    }
}
