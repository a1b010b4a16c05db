/*
 * SdpObserver2 that ignores every create and set callback, for calls that need an observer but no
 * reaction.
 */
package app.meeting4

import app.media.webrtc.SdpObserver2
import app.media.webrtc.SessionDescription2

class NoOpSdpObserver : SdpObserver2 {
    override fun onCreateSuccess(description: SessionDescription2) = Unit
    override fun onCreateFailure(error: String?) = Unit
    override fun onSetFailure(error: String?) = Unit
    override fun onSetSuccess() = Unit
}
