package app.media.webrtc

/**
 * Thrown when a stream with audio is requested while the microphone permission is denied.
 */
class AudioPermissionException : Exception()
