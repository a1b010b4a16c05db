/*
 * Adapts WebRTC's SDP callbacks to a suspended coroutine, optionally forwarding each event to an
 * SdpObserver2 and converting the created description with toData.
 */
package app.media.webrtc

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

class SdpContinuationObserver(
    private val callback: SdpObserver2?,
    private val continuation: Continuation<Unit>
) : SdpObserver {
    /**
     * Any failure resumes the continuation with an exception; onSetSuccess resumes it normally.
     */
    override fun onCreateFailure(error: String?) {
        // The callback hears the error before the continuation is resumed.
        callback?.onCreateFailure(error)
        continuation.resumeWithException(IllegalStateException(error))
    }
    /**
     * Create success only forwards and leaves the continuation suspended.
     */
    override fun onCreateSuccess(description: SessionDescription) = callback?.onCreateSuccess(description.toData())
        ?: Unit

    override fun onSetFailure(error: String?) {
        callback?.onSetFailure(error)
        continuation.resumeWithException(IllegalStateException(error))
    }
    /**
     * Set success is not forwarded to the callback.
     */
    override fun onSetSuccess() = continuation.resume(Unit)
}
