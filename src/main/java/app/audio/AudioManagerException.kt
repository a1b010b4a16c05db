package app.audio

/** A failure of the system audio router: a missing permission or a failed device refresh. */
class AudioManagerException(message: String, cause: Throwable?) : AudioException(message, cause)
