package app.meeting4

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * The audio downstream's start (MeetingController.initiateDataConnection), as createDownStreamConnection starts the
 * screen's: the media controller's audio channel gets the TURN details, its state listener, the server's offer and
 * remote candidates (as SessionConverter reads them from the offer).
 */
internal class StartAudioDownStream(
    private val owner: MediaController,
    private val subCategory: SubCategory,
) {
    suspend fun connect(
        scope: ProducerScope<MeetingsMediaData>,
        remoteCandidates: List<app.media.webrtc.IceCandidate2>,
        offerSdp: String,
    ) {
        val connection = owner.audioChannel
        var listener: MeetingCallbacks? = null
        // Setup runs only for an existing connection that is not yet connected; otherwise the flow
        // just stays open.
        if (connection != null && !connection.isConnected()) {
            // ICE settings are copied onto the connection before it is created so that creation
            // can use them.
            owner.audioChannel?.let {
                it.turnUsername = owner.conferenceId
                it.turnPassword = owner.sessionToken
                it.turnServerLists = owner.participantIds
            }
            MeetingsLogger.logWithTag(
                null,
                "startAudioDownStreamConnection: createConnection called offerSdp " + offerSdp + ", " +
                    "remoteIceCandidates " + remoteCandidates,
                5,
            )

            // Listeners are attached before createConnection, then the remote offer is set, then
            // the remote candidates are applied.
            listener = AudioDownstreamListener(scope, owner, subCategory)
            owner.audioChannel?.networkState = listener
            owner.audioChannel?.createConnectionWithRetry(subCategory)
            owner.audioChannel?.setOfferSdp(offerSdp)
            owner.audioChannel?.remoteCandidates = remoteCandidates
        }
        // Keeps the flow open until its collector goes away; then its listener leaves the channel.
        scope.awaitClose { owner.audioChannel?.takeIf { it.networkState === listener }?.networkState = null }
    }
}
