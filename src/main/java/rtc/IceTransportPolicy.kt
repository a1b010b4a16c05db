package rtc

/**
 * Which ICE candidates a peer connection may use: every kind, or relayed (TURN) ones only.
 */
enum class IceTransportPolicy {
    All,
    Relay
}
