package app.meeting4

/**
 * Sends HTTP WMS client log lines to the debug logger under a fixed tag.
 */
object HttpWmsLogger : va0.f_2 {
    override fun log(message: String) {
        MeetingsLogger.d("HttpWMSClientRTCP", message)
    }
}
