package app.rtcplog

/**
 * Log sink the app sets on the meeting SDK to show or keep the SDK's log lines.
 */
interface RtcpUiLogger {
    fun log(tag: String, message: Any)

    fun debug(tag: String, message: Any)
}
