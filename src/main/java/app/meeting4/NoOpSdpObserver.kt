package app.meeting4

import app.media.webrtc.ReportStates

/**
 * Observer that ignores every SDP create and set result.
 */
class NoOpSdpObserver : ReportStates.SdpObserver2 {
    override fun onCreateSuccess(description: ReportStates.SessionDescription2) = Unit
    override fun onCreateFailure(error: String?) = Unit
    override fun onSetFailure(error: String?) = Unit
    override fun onSetSuccess() = Unit
}
