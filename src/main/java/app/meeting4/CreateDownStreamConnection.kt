package app.meeting4

import app.media.webrtc.IceCandidate2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<MeetingsMediaData>.createDownStreamConnection(
    controller: MediaController,
    subCategory: SubCategory,
    sdp: String,
    remoteCandidates: List<IceCandidate2>,
) {
    var observer: MeetingCallbacks? = null
    // Setup runs only when a connection object exists and reports not connected; a null connection
    // skips straight to awaitClose, so the flow stays open without emitting.
    if (controller.screenChannel?.isConnected() == false) {
        // The TURN user is the conference id and its password the session token, as every other
        // connection takes them.
        controller.screenChannel?.apply {
            turnUsername = controller.conferenceId
            turnPassword = controller.sessionToken
            turnServerLists = controller.participantIds
        }

        MeetingsLogger.logWithTag(null, "startScreenShareDownStreamConnection: createConnection called", 5)
        // The observer is attached before the connection is created so states raised during
        // creation reach this producer.
        observer = CallStateObserver(this, controller, subCategory)
        controller.screenChannel?.networkState = observer
        controller.screenChannel?.createConnectionWithRetry(subCategory)
        controller.screenChannel?.setOfferSdp(sdp)
        controller.screenChannel?.remoteCandidates = remoteCandidates
    }
    // Keeps the flow open until the collector cancels it; then its observer leaves the channel.
    awaitClose { controller.screenChannel?.takeIf { it.networkState === observer }?.networkState = null }
}
