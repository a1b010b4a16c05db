package app.media.webrtc

/**
 * Thrown when a capturer cannot tell its capture size, frame rate or frame-rate ranges.
 */
class CapturerException(message: String? = null) : Exception(message)
