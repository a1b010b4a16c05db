/*
 * Feeds three local ICE candidates to a downstream connection through its peer connection observer
 * and captures where each one goes. The first goes to the network-state callback, paired with the
 * connection's answer SDP. The rest reach the event handler as one list of their SDP strings.
 */
package app.meeting4

import app.media.webrtc.IceCandidate2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import meeting.MediaKind
import org.junit.Assert.assertEquals
import org.junit.Test

/** A downstream's local candidates: the first goes out with the answer, later ones in one batch a second on. */
class DownStreamCandidatesTest {
    @Test
    fun firstCandidateWithAnswerThenBatch() = runBlocking {
        val connection = DownStreamConnection(CoroutineScope(Dispatchers.Default), MediaKind.VIDEO, null, { true }, { true })
        val first = CompletableDeferred<Pair<String, IceCandidate2>>()
        val batch = CompletableDeferred<Any?>()
        // The answer SDP is set before any candidate arrives, because the first candidate is
        // expected to be paired with it.
        connection.sdpDescription = "answer-sdp"
        // Only the candidate list is read here. The first call completes the deferred and any
        // later call is ignored.
        connection.eventHandler = { candidates, _, _ -> batch.complete(candidates) }
        connection.networkState = object : MeetingCallbacks {
            override fun onError(error: String) {}
            override fun onEvent(key: String, candidate: IceCandidate2, primary: Boolean, secondary: Boolean) {
                first.complete(key to candidate)
            }
            override fun onReady() {}
            override fun onStart() {}
            override fun setActive(active: Boolean) {}
        }
        val observer = PeerConnectionObserver(connection) { true }
        // The three candidates differ only in their number, 1 to 3, so the assertions can tell
        // which ones were batched.
        val candidates = (1..3).map { IceCandidate2("0", 0, "candidate:$it udp host") }
        candidates.forEach { observer.onIceCandidate(it) }
        // Both waits share one three-second limit, which has to cover the batch's delay.
        withTimeout(3000) {
            assertEquals("answer-sdp" to candidates[0], first.await())
            assertEquals(listOf(candidates[1].sdp, candidates[2].sdp), batch.await())
        }
    }
}
