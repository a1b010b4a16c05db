package app.meeting4

import app.media.webrtc.ReportStates
import app.net.ControlPacket

private class DataChannelListener(
    private val connection: DataChannelConnection,
) : ReportStates.DataChannelListener {
    override fun onOpen() {
        MeetingsLogger.log(message = "DataChannelConnection open ${connection.queuedData}")
        // A queued payload is cleared only after a successful send. On failure or when there is no
        // channel it stays queued for the next open.
        connection.queuedData?.let { data ->
            if (connection.sendChannel?.send(data) == true) {
                connection.queuedData = null
            }
        }
    }

    override fun onMessage(data: ControlPacket) {
        // no-op
    }
}
