package app.audio

/** Receives the audio manager's log lines; set with RtcpAudioManager.setLogger. */
interface RtcpAudioManagerLogger {
    fun info(tag: String, message: Any)

    fun warn(tag: String, message: Any)
}
