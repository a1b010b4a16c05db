/*
 * Feeds three local ICE candidates to an audio upstream connection, each through its own handler
 * coroutine launched in the connection's event context. Two deferreds capture what the connection
 * emits. The join callback receives the pending id together with the first candidate. The track
 * listener receives the later candidate lines as one batch. The retry flags are preset so that the
 * final check can see how they end up.
 */
package app.meeting4

import app.media.webrtc.IceCandidate2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import meeting.MediaKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** An upstream's local candidates: the first carries the offer to its listener, later ones go out in one batch. */
class UpStreamCandidatesTest {
    @Test
    fun offerWithFirstCandidateThenBatch() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Default)
        val connection = UpStreamConnection(scope, MediaKind.AUDIO, null, { true }, { true })
        val offer = CompletableDeferred<Pair<String, IceCandidate2>>()
        val batch = CompletableDeferred<Any?>()
        // The join callback is expected to pass this pendingId back as its first value.
        connection.pendingId = "offer-sdp"
        // Starting with a retry in progress lets the last assertion show that the srflx candidate
        // ended the retry as a success.
        connection.retryInProgress = true
        connection.trackListener = { candidates, _, _ -> batch.complete(candidates) }
        connection.connectionListener = object : ConnectionListener {
            override fun onStart() {}
            override fun onMuteChanged(isMuted: Boolean) {}
            override fun onJoined(participantId: String, ourIceCandidate: IceCandidate2, audioMuted: Boolean, videoMuted: Boolean) {
                offer.complete(participantId to ourIceCandidate)
            }
        }
        // Indices 0 to 2 make the candidate lines distinct: two host candidates, then one srflx.
        val candidates = listOf("host", "host", "srflx").mapIndexed { i, type -> IceCandidate2("0", 0, "candidate:$i udp typ $type") }
        candidates.forEach {
            scope.launch(connection.eventFlow, block = IceCandidateHandler3(connection, it, null) as suspend CoroutineScope.() -> Unit)
        }
        withTimeout(3000) {
            assertEquals("offer-sdp" to candidates[0], offer.await())
            // The batch holds only the sdp strings of the second and third candidates, in launch
            // order.
            assertEquals(listOf(candidates[1].sdp, candidates[2].sdp), batch.await())
        }
        // A server-reflexive candidate shows the retry on this TURN group got through.
        assertTrue(connection.retrySuccess && !connection.retryInProgress)
    }
}
