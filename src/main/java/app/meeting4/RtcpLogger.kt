package app.meeting4

import rtcplog.RtcpLogging

class RtcpLogger: RtcpLogging.Logger {
    override fun log(message: String) {
        // Every RTCP message goes out under one fixed tag.
        MeetingsLogger.logWithTag("RTCP_Mex_Client", message)
    }
}
