/*
 * Wraps a WebRTC RtpParameters object and hands out its parts as wrapper objects. Each getter maps
 * the native list again on every call, so callers get new lists each time. getNativeParameters
 * returns the instance the wrapper was built with.
 */
package app.media.webrtc

import org.webrtc.RtpParameters
import rtc.EncodingWrapper

class RtpParametersWrapper(private val nativeParameters: RtpParameters) {

    fun getTransactionId(): String = nativeParameters.transactionId

    fun getCodecs(): List<BackKeyListener> {

        return nativeParameters.codecs.map { BackKeyListener(it) }
    }

    fun getRtcp2(): NativeRtcpParameters {
        return NativeRtcpParameters(nativeParameters.rtcp)
    }

    fun getEncodings(): List<EncodingWrapper> {
        return nativeParameters.encodings.map { EncodingWrapper(it) }
    }

    fun getHeaderExtensions2(): List<RtpHeaderExtensionWrapper> {
        return nativeParameters.headerExtensions.map { RtpHeaderExtensionWrapper() }
    }

    fun getNativeParameters(): RtpParameters {
        return nativeParameters
    }
}
