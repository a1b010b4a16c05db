/*
 * Applies a remote description and ICE candidates to the held peer connection and installs the
 * candidate callback. It then reports the connection's remote tracks, connected flag and
 * sub-category.
 */
package app.meeting4

import app.media.webrtc.IceCandidate2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RtcpIceCandidatesApply(
    private val peerHolder: PeerConnectionHolder,
    private val description: String,
    private val iceCandidates: List<IceCandidate2>,
    private val onIceCandidates: OnIceCandidates,
) {
    suspend fun invoke(): ApplyResult {
        // Setting the description is awaited, so the candidates below are added after it
        // finishes.
        peerHolder.connection?.let { peer ->
            peer.scope.launch(Dispatchers.IO) {
                peer.setDescription(description)
            }.join()
        }
        // peerHolder.connection is read afresh for each step, so a step is skipped if no
        // connection is held at that moment. Candidates are also skipped when the inner
        // peerConnection is null.
        peerHolder.connection?.let { peer ->
            for (candidate in iceCandidates) {
                peer.peerConnection?.addIceCandidate(candidate)
            }
        }
        peerHolder.connection?.let { peer ->
            peer.onIceCandidates = onIceCandidates
        }
        // With no connection, the result holds no tracks, false and SubCategory.UNDEFINED.
        val tracks = peerHolder.connection?.remoteTracks ?: emptyList()
        val connection = peerHolder.connection
        val connected = connection?.isConnected ?: false
        val subCategory = connection?.subCategory ?: SubCategory.UNDEFINED
        return ApplyResult(
            tracks = tracks,
            connected = connected,
            subCategory = subCategory
        )
    }
}
