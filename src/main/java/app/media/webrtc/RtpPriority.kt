package app.media.webrtc

/**
 * The four send priorities of an encoding (org.webrtc.Priority's VERY_LOW to HIGH).
 */
enum class RtpPriority {
    VERY_LOW,
    LOW,
    MEDIUM,
    HIGH
}
