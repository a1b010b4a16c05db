/*
 * Mutable room settings: the four lateinit strings throw UninitializedPropertyAccessException if
 * read before they are assigned, and the three ICE server lists start empty.
 */
package app.talk

import org.webrtc.PeerConnection

class RoomConfig {

    lateinit var gatewayUrl: String

    lateinit var roomName: String

    lateinit var userName: String

    lateinit var userId: String

    var primaryIceServers: List<PeerConnection.IceServer> = mutableListOf()

    var secondaryIceServers: List<PeerConnection.IceServer> = mutableListOf()

    var backupIceServers: List<PeerConnection.IceServer> = mutableListOf()


}
