/*
 * Builds WebRTC ICE server entries from TURN URLs, each sharing one username and credential.
 */
package session.signaling

import org.webrtc.PeerConnection

data class TurnServer (
    var urls : List<String>,
    var credential : String,
    var username : String
) {

    var iceServers = ArrayList<PeerConnection.IceServer>();

    /**
     * Filled once at construction; later field changes leave the entries untouched.
     */
    init {
        for (url in urls) {
            iceServers.add(
                PeerConnection.IceServer(url, username, credential)
            )
        }
    }

    override fun toString(): String {
        return "TurnServer(urls=$urls, credential=$credential, username=$username)"
    }
}
