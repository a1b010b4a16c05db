package app.logging

import app.audio.AudioLogListener

/**
 * Holds the listener the audio stack logs to; while it is null audio log lines are dropped.
 */
object LoggerHolder {
    @JvmStatic
    var sdkLogListener: AudioLogListener? = null
}
