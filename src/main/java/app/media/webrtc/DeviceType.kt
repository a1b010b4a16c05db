package app.media.webrtc

/**
 * The kind of a capture device; only cameras are listed.
 */
enum class DeviceType {
    VideoInput
}
