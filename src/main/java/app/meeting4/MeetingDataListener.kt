/*
 * Hands each incoming control packet to DispatchDataChannelMessage on an IO coroutine in the
 * owner's scope; channel-open events do nothing.
 */
package app.meeting4

import app.media.webrtc.DataChannelListener
import app.net.ControlPacket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MeetingDataListener(private val owner: DataChannelConnection) : DataChannelListener {
    override fun onOpen() {
    }

    override fun onMessage(data: ControlPacket) {
        owner.coroutineScope.launch(Dispatchers.IO) { DispatchDataChannelMessage(data, owner).run(this) }
    }
}
