package logging

import app.streamlog.Logger2

/**
 * Holds the logger the media layer writes to; nothing is logged while it is null.
 */
object LoggerProvider {
    @Volatile
    var logger: Logger2? = null
}
