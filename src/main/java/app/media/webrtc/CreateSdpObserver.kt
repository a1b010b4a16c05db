/*
 * Bridges WebRTC's callback-based SDP creation to a coroutine Continuation, resuming it with the
 * converted description or with an exception.
 */
package app.media.webrtc

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

class CreateSdpObserver(
    private val continuation: Continuation<SessionDescription2>
) : SdpObserver {
    /**
     * Converts the native description with toData before resuming, so the suspended caller
     * receives a SessionDescription2.
     */
    override fun onCreateSuccess(description: SessionDescription) =
        continuation.resume(description.toData())

    /**
     * On failure the continuation is resumed with an exception carrying the native error.
     */
    override fun onCreateFailure(error: String?) {
        println("onCreateFailure error: $error")
        continuation.resumeWithException(IllegalStateException("SDP creation failed: $error"))
    }

    /**
     * Set callbacks do nothing, so only creation results reach the continuation.
     */
    override fun onSetSuccess() {}
    override fun onSetFailure(error: String?) {}
}
