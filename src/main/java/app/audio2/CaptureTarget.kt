package app.audio2

/**
 * The runtime permissions the meeting asks for; NONE stands for any other permission.
 */
enum class CaptureTarget {
    POST_NOTIFICATION,
    BLUETOOTH_CONNECT,
    PHONE_STATE,
    CAMERA,
    RECORD_AUDIO,
    NONE
}
