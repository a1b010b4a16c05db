/*
 * Probes every configured ICE server by opening one data-channel connection per server. Once every
 * server has reported, it hands on a JSON object keyed by server name. connectAll() builds each
 * connection, attaches a state listener and adds it to a shared list. Each listener writes one
 * entry into a shared status map. When the map holds as many entries as there are servers, the
 * combined status goes to onStatusCollected and each connection in the list is disposed.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Handles ICE server connections and collects status information.
 */
class IceServerConnector(
    private val iceServers: Map<String, String>,
    private val scopeProvider: MediaController,
    private val onIceReady: () -> Unit,
    private val onIceFailed: () -> Unit,
    private val onStatusCollected: (JsonElement) -> Unit
) {
    suspend fun connectAll() {
        // Both collections are shared by all state listeners created in this call; disposal covers
        // only connections already added to the list.
        val connections = mutableListOf<DataChannelConnection>()
        val statusMap = HashMap<String, HashMap<String, JsonElement>>()

        iceServers.entries.forEach { (name, uri) ->
            val connection = DataChannelConnection(
                scopeProvider.coroutineScope,
                onIceReady,
                onIceFailed
            )

            connection.state = ConnectionState.UNDEFINED
            connection.isActive = true
            connection.negotiating = false

            // The peer connection, channel, event listener and the two background jobs are set up
            // only when the connection has none yet.
            if (connection.peerConnection == null) {
                // Each connection gets a single ICE server with empty credentials and only this
                // server's uri, so each probe tests one server.
                val settings = ReportStates.Settings(
                    bundlePolicy = BundlePolicy.MaxCompat,
                    iceServerList = MeetingApi.IceServerList(IceServer("", "", listOf(uri))),
                    iceTransportsType = SdpSemantics.UNIFIED_PLAN
                )
                val peerConnection = Connection(settings)
                connection.peerConnection = peerConnection
                connection.receiveChannel = peerConnection.createChannel("channel")
                connection.peerConnection?.listener = PeerConnectionEventListener(connection, onIceReady)

                scopeProvider.coroutineScope.launch(Dispatchers.IO) {
                    connection.observeDataChannel()
                }
                // Any earlier job is cancelled before the queue loop replaces it, so at most one
                // job stored in timeoutJob runs per connection.
                connection.timeoutJob?.cancel()
                connection.timeoutJob = scopeProvider.coroutineScope.launch(Dispatchers.IO) {
                    connection.connectQueueLoop()
                }
            }

            // The listener receives the whitelist flag and records it together with this server's
            // name and uri.
            connection.stateListener = { whiteList ->
                collectIceServerStatus(
                    statusMap,
                    iceServerUri = uri,
                    iceServerEntry = Pair(name, uri),
                    iceServers = iceServers,
                    onStatusCollected = {
                        onStatusCollected(
                            MeetingApiUtils.json.encodeToJsonElement(
                                MapSerializer(
                                    String.serializer(),
                                    MapSerializer(String.serializer(), JsonElement.serializer())
                                ),
                                statusMap
                            ).jsonObject
                        )
                    },
                    connections = connections,
                    whitelisted = whiteList
                )
            }

            connections += connection
        }
    }

    private fun collectIceServerStatus(
        statusMap: HashMap<String, HashMap<String, JsonElement>>,
        iceServerUri: String,
        iceServerEntry: Pair<String, String>,
        iceServers: Map<String, String>,
        onStatusCollected: () -> Unit,
        connections: MutableList<DataChannelConnection>,
        whitelisted: Boolean
    ) {
        // Only the name is taken from the pair; the stored ip comes from iceServerUri.
        val (name) = iceServerEntry
        val encoded = MeetingApiUtils.json.encodeToJsonElement(String.serializer(), iceServerUri)
        statusMap[name] = hashMapOf(
            "ip" to encoded,
            "isWhiteListed" to MeetingApiUtils.json.encodeToJsonElement(Boolean.serializer(), whitelisted)
        )

        // The map is keyed by name, so a repeated report for one server overwrites its entry
        // instead of adding one. For example, with three servers the third distinct name triggers
        // the callback and disposal.
        if (iceServers.size == statusMap.size) {
            onStatusCollected()
            connections.forEach { it.disposeConnection(ConnectionState.UNDEFINED) }
        }
    }
}
