package meeting.model

/**
 * A media connection's state as the session screens show it: a user is CONNECTING until the
 * connection is CONNECTED or COMPLETED (both count as up).
 */
enum class ConnectionStatus {
    CONNECTING,
    CONNECTED,
    COMPLETED
}
