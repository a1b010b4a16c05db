package app.talk

/**
 * The Bluetooth headset's state as AudioDeviceManager follows it: whether a headset is connected,
 * and whether its voice (SCO) link is up.
 */
class HeadsetState {
    enum class ConnectionState {
        HEADSET_UNAVAILABLE,
        HEADSET_AVAILABLE,
        SCO_CONNECTING,
        SCO_CONNECTED,
    }
}
