/*
 * Receives the outcome of setting an answer SDP on an UpStreamConnection and logs it, tagged with
 * the connection's media mode. On a successful set in VIDEO mode it also logs a summary of the
 * answer SDP held in sdp, along with the sender parameters. Both failure callbacks also pass the
 * error to MeetingClient.logger when a logger is set.
 */
package app.meeting4

import meeting.MediaKind

import app.context.MeetingClient
import app.media.webrtc.SdpObserver2
import app.media.webrtc.SessionDescription2

internal class UpStreamAnswerObserver(
    private val connection: UpStreamConnection,
    private val sdp: String,
) : SdpObserver2 {
    /**
     * Only logs the description; nothing is applied here.
     */
    override fun onCreateSuccess(description: SessionDescription2) {
        MeetingsLogger.d(message = "UpStreamConnection setAnswerSDP mediaConnectionMode = ${connection.mediaConnectionMode} onCreateSuccess $description ")
    }

    override fun onSetSuccess() {
        MeetingsLogger.d(message = "UpStreamConnection setAnswerSDP onSetSuccess mediaConnectionMode = ${connection.mediaConnectionMode}")
        // Only VIDEO connections get this extra logging, under the RTCP_VideoLayering tag.
        if (connection.mediaConnectionMode == MediaKind.VIDEO) {
            MeetingsLogger.d(tag = "RTCP_VideoLayering", message = "answer video sdp: ${connection.summarizeSdp(sdp)}")
            connection.logSenderParameters("after answer")
        }
    }

    override fun onCreateFailure(error: String) {
        MeetingsLogger.d(message = "UpStreamConnection setAnswerSDP mediaConnectionMode = ${connection.mediaConnectionMode} onCreateFailure $error")
        MeetingClient.logger?.log(
            "UpStreamConnection",
            "setAnswerSDP mediaConnectionMode=${connection.mediaConnectionMode} onCreateFailure=$error"
        )
    }

    override fun onSetFailure(error: String) {
        MeetingsLogger.d(message = "UpStreamConnection setAnswerSDP onSetFailure $error ")
        MeetingClient.logger?.log(
            "UpStreamConnection",
            "setAnswerSDP mediaConnectionMode=${connection.mediaConnectionMode} onSetFailure=$error"
        )
    }
}
