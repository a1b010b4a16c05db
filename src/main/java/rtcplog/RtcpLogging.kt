package rtcplog

/**
 * Where the RTCP media client sends its log lines; while logger is null they are dropped.
 */
object RtcpLogging {
    interface Logger {
        fun log(message: String)
    }

    @JvmStatic
    var logger: Logger? = null
}
