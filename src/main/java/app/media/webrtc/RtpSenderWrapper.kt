/*
 * Wraps a WebRTC RtpSender together with the track last set through it. Each method that changes
 * encodings follows one order: read native.parameters, edit that copy, then assign it back,
 * because edits to the read object only take effect once it is set again.
 */
package app.media.webrtc

import org.webrtc.RtpSender

class RtpSenderWrapper(
    val native: RtpSender,
    var track: MediaTrackWrapper?
) {

    // Getters
    fun getId(): String = native.id()

    /**
     * Returns a new wrapper built with no arguments, and only when the native sender has a DTMF
     * sender.
     */
    fun getDtmfSender(): DtmfSenderWrapper? {
        val dtmf = this.native.dtmf()
        return if (dtmf != null) DtmfSenderWrapper() else null
    }

    fun setTrack(track: MediaTrackWrapper?, stream: MediaStreamHolder?) {

        // The second argument true hands ownership of the native track to the sender.
        native.setTrack(track?.track, true)
        // Always sets exactly one stream id, which is null when no holder is given.
        native.setStreams(listOf(stream?.streamId))
        this.track = track
    }

    fun setEncodingBitrates(
        minBitrateBps: Int,
        maxBitrateBps: Int,
        bitratePriority: Int
    ) {
        val parameters = native.parameters
        // When encodings is null nothing is edited, but the parameters are still written back.
        if (parameters.encodings != null) {
            for (encoding in parameters.encodings) {
                encoding.minBitrateBps = minBitrateBps
                encoding.maxBitrateBps = maxBitrateBps
                // The Int priority is widened to Double, e.g. 2 becomes 2.0.
                encoding.bitratePriority = bitratePriority.toDouble()
            }
        }
        native.parameters = parameters
    }

    fun getParameters(): RtpParametersWrapper {
        return RtpParametersWrapper(native.parameters)
    }

    fun setParameters(value: RtpParametersWrapper) {
        native.parameters = value.getNativeParameters()
    }

    fun setScalabilityMode(scalabilityMode: String) {
        val parameters = native.parameters
        parameters.encodings.forEach { encoding ->
            encoding.scalabilityMode = scalabilityMode
        }
        native.parameters = parameters
    }

    fun setNumTemporalLayers(numTemporalLayers: Int) {
        val parameters = native.parameters
        // Only the first encoding gets the layer count, so the list must have at least one entry.
        parameters.encodings[0].numTemporalLayers = numTemporalLayers
        native.parameters = parameters

    }

}
