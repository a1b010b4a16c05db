package app.media.webrtc

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/**
 * onSetSuccess and onSetFailure resume the continuation; the create callbacks just forward and
 * do not resume it.
 */
class SdpCallbackObserver(private val callback: SdpObserver2, private val continuation: Continuation<Unit>) : SdpObserver {
    override fun onCreateFailure(error: String?) = callback.onCreateFailure(error)
    override fun onCreateSuccess(description: SessionDescription) =
        callback.onCreateSuccess(description.toData())
    override fun onSetFailure(error: String?) = callback.onSetFailure(error).also {
        continuation.resume(Unit)
    }
    override fun onSetSuccess() = callback.onSetSuccess().also {
        continuation.resume(Unit)
    }
}
