package rtcp.websocket.message

/** One message on the RTCP socket: binary data, text, or both (sent as two frames, bytes first). */
class RTCPMessage(val bytes: ByteArray? = null, val text: String? = null)
