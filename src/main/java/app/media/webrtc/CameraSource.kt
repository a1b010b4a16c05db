package app.media.webrtc

/**
 * The argument handed to a system-audio setup block; it carries no settings of its own.
 */
class CameraSource
