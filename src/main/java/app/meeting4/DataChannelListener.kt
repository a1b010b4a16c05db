/*
 * Watches a data channel connection. When the channel opens, it sends any queued payload and
 * clears the queue only if the send reports success. Incoming messages are ignored.
 */
package app.meeting4

import app.net.ControlPacket

internal class DataChannelListener(
    private val connection: DataChannelConnection,
) : app.media.webrtc.DataChannelListener {
    override fun onOpen() {
        MeetingsLogger.log(message = "DataChannelConnection open ${connection.sendDataQueue}")
        connection.sendDataQueue?.let { data ->
            if (connection.sendDataChannel?.send(data) == true) {
                connection.sendDataQueue = null
            }
        }
    }

    override fun onMessage(data: ControlPacket) {
        // no-op
    }
}
