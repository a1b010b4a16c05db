package app.meeting4

// These logging entry points are no-ops.
object MeetingsLogger {

    /**
     * Calls have no effect, so arguments are evaluated but nothing is recorded. Callers pass a null
     * tag for the default one and an android.util.Log priority as level.
     */
    @JvmStatic
    fun logWithTag(tag: String? = "RTCP_Meetings_Client", message: String, level: Int = android.util.Log.DEBUG) {
    }

    fun log(message: String) {
    }

    /** A debug line, under the default tag or the one given. */
    fun d(message: String) = logWithTag(message = message)

    fun d(tag: String?, message: String) = logWithTag(tag, message)

    fun logError(
        message: String,
        throwable: Throwable? = null
    ) {
    }
}
