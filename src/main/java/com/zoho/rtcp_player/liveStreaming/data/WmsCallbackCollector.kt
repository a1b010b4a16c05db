/*
 * Collects WMS callback results and keeps only successful ON_MESSAGE callbacks that carry a
 * message, passing each to handleWMSMessage with a key. The key is the "opr" value, or the module
 * read from a reaction payload.
 */
package com.zoho.rtcp_player.liveStreaming.data

import android.util.Log
import com.google.gson.Gson
import com.zoho.rtcp_player.liveStreaming.data.wmsconnection.WMSCallbacks
import com.zoho.rtcp_player.liveStreaming.data.wmsconnection.WMSOperations
import com.zoho.rtcp_player.liveStreaming.domain.entities.ReactionMessage
import com.zoho.rtcp_player.liveStreaming.domain.entities.ReactionMessageData
import com.zoho.rtcp_player.utils.RTCPPlayerResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards incoming WMS messages carrying an "opr" or a reaction "msg" to [LiveStreamingRepository].
 */
internal class WmsCallbackCollector(
    private val repository: LiveStreamingRepository
) : FlowCollector<RTCPPlayerResult<WMSCallbacks>> {

    override suspend fun emit(value: RTCPPlayerResult<WMSCallbacks>) {
        if (!value.isSuccess) return
        // The non-null assertion throws if a successful result carries no value.
        val callback = value.getValue()!!
        val message = callback.wmsMessage
        if (callback.operation != WMSOperations.ON_MESSAGE || message == null) return
        // A message with both keys is handled by "opr"; one with neither is dropped.
        when {
            message.has("opr") -> {
                repository.handleWMSMessage(message.getString("opr"), message)
            }
            message.has("msg") -> {
                try {
                    val msgJson = Gson().fromJson(message.toString(), ReactionMessage::class.java)
                    // The nested payload is parsed a second time, and its module becomes the key.
                    val moduleText = Gson().fromJson(msgJson.message, ReactionMessageData::class.java).module
                    repository.handleWMSMessage(moduleText, message)
                } catch (e: Exception) {
                    // Parse failures are logged and skipped, so collection continues.
                    Log.e("WmsCallbackCollector", "Unable to read reaction message: $message", e)
                }
            }
        }
    }
}
