package app.meeting3

/**
 * State of the client's connection to the meeting: not started, first connecting, connected, or
 * connecting again after a drop.
 */
enum class ConnectionState {
    NONE,
    CONNECTING,
    RECONNECTING,
    CONNECTED
}
