package app.media.webrtc

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/**
 * Only onSetSuccess resumes the continuation; both failure paths just forward, leaving an awaiting
 * coroutine suspended.
 */
class SdpCallbackObserver(private val callback: SdpObserver2, private val continuation: Continuation<Unit>) : SdpObserver {
    override fun onCreateFailure(error: String?) = callback.onCreateFailure(error)
    override fun onCreateSuccess(description: SessionDescription) =
        callback.onCreateSuccess(description.toData())
    override fun onSetFailure(error: String?) = callback.onSetFailure(error)
    override fun onSetSuccess() = callback.onSetSuccess().also {
        continuation.resume(Unit)
    }
}
