/*
 * Ktor client Logger that passes each HTTP log message to MeetingsLogger under one fixed tag.
 */
package app.meeting4

import io.ktor.client.plugins.logging.Logger

object HttpWmsLogger : Logger {
    override fun log(message: String) {
        MeetingsLogger.logWithTag("HttpWMSClientRTCP", message)
    }
}
