/*
 * Receives the callbacks of an SDP operation on the data channel connection and only logs them:
 * every callback goes to MeetingsLogger, and the two failure callbacks also go to MeetingClient's
 * logger as errors.
 */
package app.meeting4

import app.context.MeetingClient
import app.media.webrtc.SdpObserver2
import app.media.webrtc.SessionDescription2

/**
 * Logs the results of setting the answer SDP on the data channel connection.
 */
class AnswerSdpObserver : SdpObserver2 {

    override fun onCreateSuccess(description: SessionDescription2) {
        MeetingsLogger.logWithTag(null, "DataChannelConnection setAnswerSDP onCreateSuccess $description", 5)
    }

    override fun onCreateFailure(s: String) {
        MeetingsLogger.logWithTag(null, "DataChannelConnection setAnswerSDP onCreateFailure $s", 5)
        // Nothing is sent here while MeetingClient.logger is null; the MeetingsLogger line above
        // is written either way.
        MeetingClient.logger?.error("DataChannelConnection", "setAnswerSDP onCreateFailure=$s")
    }

    override fun onSetFailure(s: String) {
        MeetingsLogger.logWithTag(null, "DataChannelConnection setAnswerSDP onSetFailure $s", 5)
        MeetingClient.logger?.error("DataChannelConnection", "setAnswerSDP onSetFailure=$s")
    }

    override fun onSetSuccess() {
        MeetingsLogger.logWithTag(null, "DataChannelConnection setAnswerSDP onSetSuccess ", 5)
    }
}
