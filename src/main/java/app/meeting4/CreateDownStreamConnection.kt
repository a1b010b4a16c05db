package app.meeting4

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<NetworkState>.createDownStreamConnection(
    controller: MediaController,
    subCategory: SubCategory,
    sdp: String,
    remoteCandidates: List<String>,
) {
    // Setup runs only when a connection object exists and reports not connected; a null connection
    // skips straight to awaitClose, so the flow stays open without emitting.
    if (controller.downStreamConnection?.isConnected == false) {
        controller.downStreamConnection?.apply {
            turnPassword = controller.conferenceId
            turnUsername = controller.sessionToken
            turnServerLists = controller.participantIds
        }

        MeetingsLogger.logWithTag(null, "startScreenShareDownStreamConnection: createConnection called", 5)
        // The observer is attached before the connection is created so states raised during
        // creation reach this producer.
        controller.downStreamConnection?.networkState = CallStateObserver(this, controller, subCategory)
        controller.downStreamConnection?.createConnectionWithRetry(subCategory)
        controller.downStreamConnection?.offerSdp = sdp
        controller.downStreamConnection?.remoteCandidates = remoteCandidates
    }
    // Keeps the flow open until the collector cancels it.
    awaitClose()
}
