package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.webrtc.IceCandidate2

/**
 * Sends the SDP answer on the video connection, adds the ICE candidates,
 * sets the track listener and returns a [SetAnswerData] object
 * with the connection's current state.
 */
class SetAnswerLambda(
    private val mediaController: MediaController,
    private val description: String,
    private val iceCandidates: List<IceCandidate2>,
    private val onIceCandidates: (Any?, Any?, Any?) -> Unit
) {

    /**
     * The answer is applied before the candidates, the listener and the stats below, so the
     * candidates meet a remote description.
     */
    suspend fun run(): SetAnswerData {
        val videoConn = mediaController.videoConnection

        // 1. Send Answer
        if (videoConn != null) withContext(Dispatchers.Default) {
            // This captures the connection read at entry. The later steps re-read
            // mediaController.videoConnection, which may by then be another connection or null.
            SendAnswerJob(videoConn, description).run()
        }

        // 2. Add ICE Candidates
        mediaController.videoConnection?.let { conn ->
            for (candidate in iceCandidates) {
                // Candidates are skipped silently when there is no connection or no peer
                // connection.
                conn.peerConnection?.addIceCandidate(candidate)
            }
        }

        // 3. Set Track Listener
        mediaController.videoConnection?.trackListener = onIceCandidates

        // 4. Collect Stats/Gather Data
        val statsList = mediaController.videoConnection?.takePendingStats() ?: emptyList()

        // Reconnection status and sub-category are both read from the same connection
        val conn2 = mediaController.videoConnection
        // With no connection, the result reports no reconnection and SubCategory.UNDEFINED.
        val isReconnection = conn2?.reconnection ?: false
        val subCategory = conn2?.currentSubCategory ?: SubCategory.UNDEFINED

        // 5. Return the collected data as the result of the operation
        return SetAnswerData(
            iceCandidates = statsList,
            reconnection = isReconnection,
            subCategory = subCategory
        )
    }
}
