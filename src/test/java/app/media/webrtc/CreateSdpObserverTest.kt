package app.media.webrtc

import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.webrtc.SessionDescription

class CreateSdpObserverTest {
    /** A created answer reaches the waiting call as the app's own description: its type mapped, its SDP text kept. */
    @Test
    fun createdAnswerResumesWithMappedTypeAndSameSdp() {
        val result = runBlocking {
            suspendCoroutine { CreateSdpObserver(it).onCreateSuccess(SessionDescription(SessionDescription.Type.ANSWER, "v=0\r\n")) }
        }
        assertEquals(SessionDescription2(SdpType.Answer, "v=0\r\n"), result)
    }

    /** A failed create ends the waiting call with the engine's error, instead of leaving it waiting. */
    @Test
    fun failedCreateEndsTheWaitingCallWithTheError() {
        val failure = runCatching {
            runBlocking { withTimeout(5_000) { suspendCancellableCoroutine<SessionDescription2> { CreateSdpObserver(it).onCreateFailure("no codec") } } }
        }.exceptionOrNull()
        assertEquals("SDP creation failed: no codec", failure?.message)
    }
}
