package rtc

import org.webrtc.RtpParameters

/**
 * One send encoding (simulcast layer) of a sender's parameters, as the native sender holds it.
 */
class EncodingWrapper(val encoding: RtpParameters.Encoding)
