/*
 * Serializable log record pairing a level string with message text and a Long timestamp; the
 * companion names three level values.
 */
package logging.graphdata

import kotlinx.serialization.Serializable

@Serializable
data class LogMessage(val logLevel:String,
                      val logMessage:String,
                      val timeStamp: Long) {
    companion object {
        const val INFO_LEVEL = "Info"
        const val WARNING_LEVEL = "Warning"
        const val ERROR_LEVEL = "Error"
    }
}
