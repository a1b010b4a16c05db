package app.meeting4

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class StartAudioDownStream(
    private val owner: AudioDownStreamController,
    private val listener: ConnectionCallback,
) {
    suspend fun connect(
        scope: ProducerScope<*>,
        remoteCandidates: List<String>,
        offerSdp: String,
    ) {
        val connection = owner.connection
        // Setup runs only for an existing connection that is not yet connected; otherwise the flow
        // just stays open.
        if (connection != null && !connection.isConnected()) {
            // ICE settings are copied onto the connection before it is created so that creation
            // can use them.
            owner.connection?.let {
                it.iceUsername = owner.iceUsername
                it.iceCredential = owner.iceCredential
                it.iceServers = owner.iceServers
            }
            logInfo(
                message = "startAudioDownStreamConnection: createConnection called offerSdp " + offerSdp + ", " +
                    "remoteIceCandidates " + remoteCandidates,
            )

            // Listeners are attached before createConnection, then the remote offer is set, then
            // the remote candidates are applied.
            owner.connection?.downstreamListener = AudioDownstreamListener(scope, owner, listener)
            owner.connection?.stateHolder = EmptyHolder(owner)
            owner.connection?.createConnection(listener)
            owner.connection?.setRemoteOffer(offerSdp)
            owner.connection?.remoteIceCandidates = remoteCandidates.toMutableList()
        }
        // Keeps the flow open until its collector goes away.
        scope.awaitClose()
    }
}
