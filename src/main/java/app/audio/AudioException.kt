package app.audio

/** A failure of the audio stack (routing, focus, Bluetooth). */
open class AudioException(message: String, cause: Throwable? = null) : Exception(message, cause)
