/*
 * Turns call-related server events into callbacks on the SignalingResponseHandler: CALL_CREATED
 * forwards the media type and call ID, SHOW_HOUSE_FULL reports a full room, and every other reason
 * is ignored.
 */
package app.signaling

import app.session.callback.SignalingResponseHandler
import app.session.model.SignalingConstants
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Handles call-related server events (call created, house full).
 */
internal class CallEventHandler(var responseHandler: SignalingResponseHandler) {

    fun handleCallEvent(reason: SignalingConstants.Reason, message: JsonObject) {
        when (reason) {
            SignalingConstants.Reason.CALL_CREATED -> {
                // Both keys are required; a missing one throws from !! before onCallCreated runs.
                val mediaType = message["media_type"]!!.jsonPrimitive.content.toString()
                val callId = message["callID"]!!.jsonPrimitive.content.toString()
                responseHandler.onCallCreated(mediaType, callId)
            }
            SignalingConstants.Reason.SHOW_HOUSE_FULL -> responseHandler.onHouseFull()
            else -> Unit
        }
    }
}
