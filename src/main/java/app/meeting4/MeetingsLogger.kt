package app.meeting4

// These logging entry points are no-ops.
object MeetingsLogger {

    /**
     * Calls have no effect, so arguments are evaluated but nothing is recorded.
     */
    fun logWithTag(tag: String = "RTCP_Meetings_Client", message: String) {
    }

    fun log(message: String) {
    }

    fun logError(
        message: String,
        throwable: Throwable? = null
    ) {
    }
}
