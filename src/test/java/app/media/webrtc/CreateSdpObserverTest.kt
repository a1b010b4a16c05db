package app.media.webrtc

import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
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
}
