/*
 * Turns data channel callbacks into MeetingsMediaData events on a ProducerScope, each tagged with
 * a ConnectionStatus that tells the consumer which fields are filled. Every send uses trySend,
 * which never suspends and whose result is ignored, so an event offered to a full or closed
 * channel is lost. Video messages also reorder their stream map against the connection's
 * videoStats keys and update connection state. Generic data messages are routed by their operation
 * string.
 */
package app.meeting4

import app.context.MeetingClient
import app.media.webrtc.IceCandidate2
import app.meeting3.CustomMessage
import app.streamlog.AnalyticsLogger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import rtcp.meetings.result.Reaction

internal class DataChannelEventHandler (
    val eventSink: ProducerScope<MeetingsMediaData?>,
    val connection: MediaController,
    val options: SubCategory,){
    /**
     * Only whether the payload is non-empty is logged (true, false or null), not its content.
     */
    fun onCustomMessage(processId: String, message: CustomMessage) {
        MeetingClient.logger?.log(
            "DataChannelConnection",
            "onDataReceived processId=$processId, mType=${message.type}, data=${
                message.message?.isNotEmpty()
            }"
        )
        eventSink.trySend(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.CUSTOM_MESSAGE,
                customMessage = message
            )
        )
    }

    fun onAudioMessage(
        processId: String,
        messageType: Int,
        userIds: List<String>?
    ) {
        MeetingsLogger.d(message = "startDataChannelConnection: onAudioMessage userId $userIds")
        MeetingClient.logger?.log(
            "DataChannelConnection",
            "onAudioMessage processId=$processId, mType=$messageType, userIds=$userIds"
        )
        eventSink.trySend(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.AUDIO_MESSAGE,
                userIds = userIds
            )
        )
    }

    fun onVideoMessage(
        processId: String,
        messageType: Int,
        streamIdUserId: Map<String, String>?,
        streamIdTimestamp: Map<String, Long>?
    ) {
        // Sorting happens only when videoStats has keys. If videoStats is null or empty, or the
        // incoming map is null, the result is null, and userIds, streamIds and streamIdUserId are
        // then all sent as null rather than as the unsorted map. toMap keeps the sorted order.
        val sortedStreamIdUserId =
            connection.videoStats?.keys?.takeIf { it.isNotEmpty() }?.let { availableStreamIds ->
                streamIdUserId?.toList()?.sortedWith(IndexOrderComparator(availableStreamIds))
                    ?.toMap()
            }

        // Keys and values come from the same ordered map, so userIds[i] belongs to streamIds[i].
        val userIds = sortedStreamIdUserId?.values?.toList()
        val streamIds = sortedStreamIdUserId?.keys?.toList()

        eventSink.trySend(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.VIDEO_MESSAGE,
                userIds = userIds,
                streamIds = streamIds,
                streamIdUserId = sortedStreamIdUserId,
                streamIdTimestamp = streamIdTimestamp
            )
        )

        //Log Video List
        MeetingClient.logger?.log(
            "DataChannelConnection",
            "onVideoMessage processId=$processId, mType=$messageType, streamIdUserId=$streamIdUserId, sortedStreamIdUserId=$sortedStreamIdUserId, streamIdTimestamp=$streamIdTimestamp, availableStreamIds=${connection.videoStats?.keys}"
        )
        // isMuted is set on every video message. The connection-start steps below run only while
        // isConnecting is true.
        connection.isMuted = true
        if (connection.isConnecting) {
            connection.onDataStarted()
            AnalyticsLogger.logEvent(
                SignalingEventType.INITIATE,
                MediaDirection.DATA_CHANNEL,
                SubCategoryEvent.CATEGORY_END,
                connection.getTimeMillis(),
                aggregate = true
            )
        }
    }

    fun onDataReceived(
        processId: String,
        messageType: Int,
        data: Map<String, JsonElement>?
    ) {
        MeetingClient.logger?.log(
            "DataChannelConnection",
            "onDataReceived processId=$processId, mType=$messageType, data=$data"
        )
        //Receive Grid related data in below code
        data?.takeIf { it.isNotEmpty() }?.let { data ->
            val operation = (data["opr"] ?: data["operation"])?.jsonPrimitive?.content
            when (operation) {
                "grid_page_info" -> {
                    // Page keys must be numeric, or toInt throws NumberFormatException. Inner
                    // values use JsonElement.toString, so string values keep their JSON quotes:
                    // for example, {"2":{"a":"x"}} becomes key 2 mapped to a -> "x" with the
                    // quotes included.
                    val data = data["page_details"]?.jsonObject?.mapKeys { it.key.toInt() }
                        ?.mapValues { it.value.jsonObject.mapValues { it.value.toString() } }
                    eventSink.trySend(
                        MeetingsMediaData(
                            mediaOperation = ConnectionStatus.GRID_DETAILS,
                            gridPageDetails = data
                        )
                    )
                }

                "showvideo" -> {
                    val timestampInfo =
                        data["timestamp_info"]?.jsonObject?.mapValues { it.value.jsonPrimitive.longOrNull }
                    val pageNo = data["pageno"]?.jsonPrimitive?.intOrNull

                    eventSink.trySend(
                        MeetingsMediaData(
                            mediaOperation = ConnectionStatus.GRID_TIMESTAMP,
                            gridPageNumber = pageNo,
                            streamIdTimestamp = timestampInfo
                        )
                    )
                }

                "handleUserReaction" -> {
                    val customData = data["customData"]?.jsonObject
                    val userId = customData?.get("userId")?.jsonPrimitive?.content
                    val smileyCode = customData?.get("smileyCode")?.jsonPrimitive?.content
                    // This return leaves onDataReceived itself through the inline let. No reaction
                    // is sent when either field is missing or blank.
                    if (userId.isNullOrBlank() || smileyCode.isNullOrBlank()) return
                    eventSink.trySend(
                        MeetingsMediaData(
                            mediaOperation = ConnectionStatus.USER_REACTION,
                            userReaction = Reaction(
                                code = smileyCode,
                                userId = userId
                            )
                        )
                    )
                }

                else -> {}
            }
        }
    }

    fun onOfferCreated(
        sdp: String,
        iceCandidate: IceCandidate2,
        isReconnect: Boolean,
        isFaster: Boolean
    ) {
        MeetingsLogger.d(message = "startDataChannelConnection: onOfferCreated sdp $sdp iceCandidate$iceCandidate")
        eventSink.trySend(
            MeetingsMediaData(
                mediaOperation = ConnectionStatus.OFFER,
                sdp = sdp,
                reconnection = isReconnect,
                retry = isFaster,
                iceCandidate = app.meeting4.IceCandidate2(iceCandidate.sdpMLineIndex, iceCandidate.candidate, iceCandidate.sdpMid)
            )
        )
    }

}
