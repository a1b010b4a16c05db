package app.meeting4

/**
 * The signalling action a call-log entry records.
 */
enum class SignalingEventType {
    INITIATE,
}
