/*
 * Handles packets that arrive on a data channel. Packets with no payload are dropped. While the
 * room is not yet validated, a packet with action 5509 is read as JSON and may set the room's
 * validation flag, and it is never forwarded. Every other packet goes on to the room's message
 * listener.
 */
package app.meeting4

import app.net.ControlPacket
import app.media.webrtc.DataChannelListener
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * DataChannelListener that checks validation replies for this room and forwards
 * other messages to the room's message listener.
 */
class ChatMessageListener(private val session: RoomState) : DataChannelListener {
    override fun onOpen() {}

    override fun onMessage(data: ControlPacket) {
        if (data.payload == null) return

        // This check runs only while session.isValidated is false. Once validation succeeds,
        // action 5509 packets are forwarded like any other packet.
        if (!session.isValidated) {
            val action: Int? = data.action
            if (action == 5509) {
                JsonSettings.json.parseToJsonElement(data.payload!!)
                    .let {
                        it.jsonObject.get("entityid").let { entityId ->
                            if (entityId != null && entityId.jsonPrimitive.isString &&  entityId.jsonPrimitive.content == session.user.entityId
                            ) {
                                it.jsonObject.get("userid").let { userId ->
                                    if (userId != null && userId.jsonPrimitive.isString && userId.jsonPrimitive.content == session.user.userId
                                    ) {
                                        // This point is reached only when entityid and userid are
                                        // both JSON strings equal to the session user's values. A
                                        // missing "isvalid" sets the flag to false. A value that
                                        // is not a boolean makes the boolean accessor throw.
                                        it.jsonObject.get("isvalid").let { validatePresent ->
                                            session.isValidated= validatePresent?.let {
                                                it.jsonPrimitive.boolean
                                            }?: false
                                        }
                                    }
                                }
                            }

                        }

                    }
                // Returns whether or not the ids matched, so a validation reply never reaches the
                // listener.
                return
            }

        }
        // A missing sender id or sender name is passed on as an empty string.
        session.messageListener?.onMessage(data.payload!!,  data.senderId ?: "",  data.senderName ?: "")
    }
}
