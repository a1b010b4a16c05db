/*
 * Applies a remote answer and its ICE candidates to the holder's data connection, installs a
 * listener, and returns the pending stats with the connection's reconnection flag and
 * sub-category.
 */
package app.meeting4

import app.media.webrtc.IceCandidate2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyIceCandidatesTask(private val holder: MediaController, private val description: String, private val iceCandidates: List<IceCandidate2>, private val onIceCandidates: (Any?, Any?, Any?) -> Unit) {
    suspend fun run(): SetAnswerData {
        val dc = holder.dataConnection
        // The answer is applied before the candidates below are added.
        if (dc != null) withContext(Dispatchers.Default) { SendAnswerJob(dc, description).run() }
        // The connection is read again rather than reusing dc. If there is no connection or no
        // peer connection, each candidate is skipped without error.
        holder.dataConnection?.let { dc -> iceCandidates.forEach { dc.peerConnection?.addIceCandidate(it) } }
        holder.dataConnection?.trackListener = onIceCandidates
        val stats = holder.dataConnection?.takePendingStats() ?: emptyList()
        val dataConnection = holder.dataConnection
        // With no connection the result falls back to an empty stats list, false and
        // SubCategory.UNDEFINED.
        val needsReconfig = dataConnection?.reconnection ?: false
        val subCat = dataConnection?.currentSubCategory ?: SubCategory.UNDEFINED
        return SetAnswerData(stats, needsReconfig, subCat)
    }
}
