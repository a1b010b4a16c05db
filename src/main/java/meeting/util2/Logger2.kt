/*
 * Gives one shared instance, Logger2.instance, with a method per log level taking a tag and
 * message, plus a throwable for errors.
 */
package meeting.util2

class Logger2 {
    fun logDebug(tag: String, msg: String) {
    }

    fun logError(tag: String, msg: String, e: Throwable) {

    }

    fun logInfo(tag: String, msg: String) {

    }

    fun logTrace(tag: String, msg: String) {
    }

    fun logWarning(tag: String, msg: String) {
    }

    fun logVerbose(tag: String, msg: String) {

    }

    companion object {
        val instance = Logger2()
    }

}
