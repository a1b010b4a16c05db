package app.audio

/**
 * Receives the log lines of the audio stack (routing, bluetooth, focus).
 */
interface AudioLogListener {
    fun log(tag: String, message: Any)

    fun debug(tag: String, message: Any)
}
