package app.media.webrtc

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

class SdpContinuationObserver(
    private val callback: SdpObserver2?,
    private val continuation: Continuation<Unit>
) : SdpObserver {
    /**
     * Create failures are dropped and nothing resumes the continuation on any failure; only
     * onSetSuccess resumes it.
     */
    override fun onCreateFailure(error: String?) {}
    override fun onCreateSuccess(description: SessionDescription) = callback?.onCreateSuccess(description.toData())
        ?: Unit

    override fun onSetFailure(error: String?) = callback?.onSetFailure(error) ?: Unit
    override fun onSetSuccess() = continuation.resume(Unit)
}
