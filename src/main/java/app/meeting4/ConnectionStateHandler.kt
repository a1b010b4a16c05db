package app.meeting4

import meeting.MediaKind

import audio.DeviceClusterProperties
import app.context.MeetingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A FlowCollector of media connection updates.
 * It dispatches the work belonging to each media operation.
 */
class ConnectionStateHandler(
private val scope: CoroutineScope,
private val owner: MeetingController,
private val meetingId: String,
private val reconnectInfo: SubCategory,
) : FlowCollector<MeetingsMediaData> {

    /**
     * Implements the FlowCollector method to process the next value from the media connection flow.
     */
    override suspend fun emit(value: MeetingsMediaData) {
        handleEvent(value)
    }

    /**
     * Processes one media update according to its media operation.
     */
    suspend fun handleEvent(mediaData: MeetingsMediaData) {
        // The cases depend on the declaration order of the media-operation enum. Reordering its
        // constants changes which branch runs.
        when (mediaData.mediaOperation.ordinal) {

            // Send the answer in the background
            1 -> {
                // The answer is sent without suspending the collector, so the next update can
                // arrive before it completes.
                scope.launch(Dispatchers.Default) {
                    ShareAnswerUpdate(
                        handler = owner,
                        meetingId = meetingId,
                        mediaData = mediaData,
                        subCategory = reconnectInfo
                    ).run()
                }
            }

            // Requires a screen-share stream id; nothing is done without one
            2 -> {
                // Unlike operations 1 and 3, this one suspends the collector until the SDP request
                // finishes.
                mediaData.screenShareStreamId?.let { streamId ->
                    withContext(Dispatchers.Default) {
                        SdpRequestLambda(owner, meetingId, streamId).run()
                    }
                }
            }

            // Reconnect in the background and log the current state
            3 -> {
                // The reconnect is launched without waiting, so the log below records the state
                // before the reconnect has run.
                scope.launch(Dispatchers.Default) {
                    ScreenShareUpdateSuspendLambda(owner, meetingId, reconnectInfo).run()
                }

                MeetingClient.logger?.info(
                    "DownStreamConnection",
                    "onReconnect mediaConnectionMode=${MediaKind.SCREEN_SHARE}" +
                        ", isNetworkAvailable=${owner.networkMonitor.isNetworkAvailable.value}" +
                        ", isMeetingEnded=${owner.state.isMeetingEnded.value}"
                )
            }

            // The cleanup finishes first. Only after it, and only when the update is not a
            // reconnection, is the earpiece-disable event emitted.
            4 -> {
                withContext(Dispatchers.Default) {
                    ReconnectCleanupLambda(owner, meetingId).run()
                }
                if (!mediaData.reconnection) {
                    val eventHandler: MeetingEventHandler = owner.state
                    // emit suspends the collector until the events flow accepts the event.
                    eventHandler.events.emit(DeviceClusterProperties.OnDisableEarpieceForScreenShare)
                }
            }

            // Other operations need no handling
            else -> Unit
        }
    }
}
