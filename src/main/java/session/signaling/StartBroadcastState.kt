package session.signaling

/**
 * Broadcast state of a webinar session: broadcastStarted is the server's broadcast_started value
 * (1 once the broadcast runs); startBroadcastEnabled tells whether the start_broadcast feature is
 * enabled for this user.
 */
data class StartBroadcastState(
    var broadcastStarted: Int = 0,
    var startBroadcastEnabled: Boolean = false
)
