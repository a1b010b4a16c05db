package app.meeting4

class RtcpLogger: va0.f_2 {
    override fun log(message: String) {
        // Every RTCP message goes out under one fixed tag at level 4.
        MeetingsLogger.logWithTag("RTCP_Mex_Client", message, 4)
    }
}
