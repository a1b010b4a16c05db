/*
 * Forwards SDK info and error logs to webRtcLoggable with the matching WebRTC severity, and drops
 * them when it is null.
 */
package app.util3

import logging.SdkLogger
import org.webrtc.Logging

class WebRtcLogger : SdkLogger {
    override fun onInfo(tag: String?, message: Any) {
        webRtcLoggable?.onLogMessage(message.toString(), Logging.Severity.LS_INFO, tag)
    }

    override fun onError(tag: String?, message: Any) {
        webRtcLoggable?.onLogMessage(message.toString(), Logging.Severity.LS_ERROR, tag)
    }

}
