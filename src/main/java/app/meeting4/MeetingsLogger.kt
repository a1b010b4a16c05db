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

    fun logError(
        message: String,
        throwable: Throwable? = null
    ) {
    }
}
