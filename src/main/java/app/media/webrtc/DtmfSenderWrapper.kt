/*
 * Wrapper type built from a native DtmfSender or from no arguments.
 */
package app.media.webrtc

import org.webrtc.DtmfSender

public class DtmfSenderWrapper
{
    public constructor(native: DtmfSender)

    public constructor()
}
