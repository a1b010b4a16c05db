/*
 * Wrapper type built from a native RTP header extension or from no arguments.
 */
package app.media.webrtc

import org.webrtc.RtpParameters

public class RtpHeaderExtensionWrapper
{
    public constructor(native: RtpParameters.HeaderExtension)

    public constructor()
}
