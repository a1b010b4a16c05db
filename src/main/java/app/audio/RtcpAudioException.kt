package app.audio

/** Thrown when the audio manager is used before it was initialized. */
class RtcpAudioException(message: String) : AudioException(message)
