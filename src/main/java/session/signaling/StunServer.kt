/*
 * Builds WebRTC ICE server entries from STUN URLs at construction.
 */
package session.signaling

import org.webrtc.PeerConnection

data class StunServer (
    var urls : List<String>
) {
    var iceServers = ArrayList<PeerConnection.IceServer>();

    /**
     * One entry per URL, in order; reassigning urls later leaves the list unchanged.
     */
    init {
        for (url in urls) {
            iceServers.add(PeerConnection.IceServer(url))
        }
    }

    override fun toString(): String {
        return "StunServer(urls=$urls)"
    }
}
