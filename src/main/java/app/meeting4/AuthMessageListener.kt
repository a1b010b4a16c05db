/*
 * When the data channel opens and the owner is not yet connected, builds a control packet whose
 * message is a JSON object holding the configured entity key, user id and token, then sends it on
 * the owner's send channel. Incoming messages are ignored by this listener.
 */
package app.meeting4

import app.media.webrtc.DataChannelListener
import app.media.webrtc.DataChannelState
import app.net.ControlPacket
import zg0.buildJsonObject
import zg0.put

class AuthMessageListener(private val owner: RtcConnection) : DataChannelListener {
    override fun onOpen() {
        // Once the owner reports a connection, opening the channel sends nothing.
        if (!owner.isConnected) {
            var authPacket = ControlPacket()
            authPacket.messageType = 5509
            authPacket.retry = 1.toByte()
            authPacket.fcid = owner.configs.fcid
            authPacket.seqId = ""
            // Each open that sends generates a fresh peer id.
            authPacket.peerId = RtcConnection.generateRandomId()
            authPacket.userId = owner.configs.userId
            authPacket.message = buildJsonObject {
                put("entitykey", owner.configs.entityKey)
                put("userid", owner.configs.userId)
                put("token", owner.configs.token)
            }.toString()
            // If there is no send channel or it is not Open, the packet is dropped, and this
            // method does not retry.
            if (owner.sendChannel != null) {
                val dataChannel = owner.sendChannel
                if (dataChannel != null && dataChannel.state == DataChannelState.Open) {
                    owner.sendChannel?.send(authPacket)
                }
            }
        }
    }

    override fun onMessage(data: ControlPacket) {
    }
}
