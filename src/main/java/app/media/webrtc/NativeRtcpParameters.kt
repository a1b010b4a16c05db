/*
 * Declares a type with two empty constructors, one taking an RtpParameters.Rtcp.
 */
package app.media.webrtc

import org.webrtc.RtpParameters

class NativeRtcpParameters {

    constructor(rtcp: RtpParameters.Rtcp)

    constructor()
}
