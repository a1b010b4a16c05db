/*
 * Forwards each Ktor HttpClient log message to MeetingsLogger under one fixed tag at level 4.
 */
package app.meeting4

import io.ktor.client.plugins.logging.Logger

/**
 * A Logger instance for Ktor HttpClient.
 */
object HttpClientLogger : Logger {
    override fun log(message: String) {
        MeetingsLogger.logWithTag(
            tag = "HttpClientRTCP",
            message = message,
            level = 4,
        )
    }
}
