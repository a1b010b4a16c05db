/*
 * Sets up the video upstream connection inside a producer scope. It checks that a video connection
 * exists, and if the connection is not yet created it fills in the ICE credentials and listeners
 * and starts creation with retry. It then keeps the producer open until the producer is closed.
 */
package app.meeting4

import app.meeting4.SubCategory
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import rtcp.meetings.result.MeetingsClientException

/**
 * Manages video upstream WebRTC connection.
 */
internal class VideoUpStreamConnector(
    private val connectionHolder: MediaController,
    private val requireVideoTrack: Boolean,
    private val onMaxBitrateChanged: (Int) -> Unit,
    private val listener: SubCategory
) {
    /**
     * Starts the video upstream connection and suspends until [scope] is closed.
     */
    suspend fun connect(scope: ProducerScope<MeetingsMediaData>) {
        with(scope) {
            with(connectionHolder) {
                // When there is neither a transceiver nor a created connection, nothing is
                // started. If requireVideoTrack is false this throws; otherwise it returns without
                // awaiting close.
                if (videoConnection?.videoTransceiver == null
                    && videoConnection?.isConnectionCreated != true) {
                    if (!requireVideoTrack) {
                        throw MeetingsClientException("Video track is not created")
                    }
                    return
                }

                // A connection that is already created skips straight to awaitClose. The listeners
                // are assigned before createConnectionWithRetry, so callbacks during creation
                // reach VideoStatusCallback and onMaxBitrateChanged.
                if (videoConnection?.isConnectionCreated == false) {
                    videoConnection?.apply {
                        iceUsername = conferenceId
                        icePassword = sessionToken
                        iceServerGroups = participantIds
                    }
                    MeetingsLogger.d("startVideoUpStreamConnection: createConnection called")
                    videoConnection?.connectionListener = VideoStatusCallback(
                        scope = scope,
                        connectionHolder = connectionHolder,
                        sentListener = listener
                    )
                    videoConnection?.bitrateListener = onMaxBitrateChanged
                    videoConnection?.createConnectionWithRetry(listener)
                }
                // Suspends until the producer channel is closed or cancelled.
                awaitClose()
            }
        }
    }
}
