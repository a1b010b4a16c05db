/*
 * Handles SDP callbacks for a DownStreamConnection and logs each outcome with the connection's
 * mediaConnectionMode. A successful set passes control to OfferSdpCoroutine2, which runs in the
 * supplied scope. A create success is only logged. Both failure callbacks write to MeetingsLogger
 * and also log an error when MeetingClient.logger is non-null.
 */
package app.meeting4

import app.media.webrtc.SdpObserver2
import app.media.webrtc.SessionDescription2
import app.context.MeetingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DownStreamSdpObserver(
    private val connection: DownStreamConnection,
    private val scope: CoroutineScope
) : SdpObserver2 {
    override fun onCreateSuccess(description: SessionDescription2) {
        MeetingsLogger.logWithTag(message = "DownStreamConnection createAnswer mediaConnectionMode = ${connection.mediaConnectionMode} response createAnswer $description")
    }

    override fun onSetSuccess() {
        MeetingsLogger.logWithTag(message = "DownStreamConnection setOfferSDP mediaConnectionMode = ${connection.mediaConnectionMode} onSetSuccess ")
        // Passing the scope's own context keeps the follow-up under that scope's dispatcher and
        // Job, so cancelling the scope also cancels the offer step.
        scope.launch(scope.coroutineContext) {

            OfferSdpCoroutine2(
                connection
            ).run(this)
        }

    }
    override fun onCreateFailure(description: String?) {
        MeetingsLogger.logWithTag(message = "DownStreamConnection setOfferSDP mediaConnectionMode = ${connection.mediaConnectionMode} onCreateFailure $description")
        // The error entry is skipped when MeetingClient.logger is null, but the MeetingsLogger
        // line above is written either way.
        MeetingClient.logger?.error(
            "DownStreamConnection",
            "setOfferSDP mediaConnectionMode=${connection.mediaConnectionMode} onCreateFailure=$description"
        )
    }
    override fun onSetFailure(description: String?) {
        MeetingsLogger.logWithTag(message = "DownStreamConnection setOfferSDP mediaConnectionMode = ${connection.mediaConnectionMode} onSetFailure $description")
        MeetingClient.logger?.error(
            "DownStreamConnection",
            "setOfferSDP mediaConnectionMode=${connection.mediaConnectionMode} onSetFailure=$description"
        )
    }

}
