package rtcp.websocket.api

/** Thrown when the RTCP socket is used before it is set up. */
class RTCPWebSocketException(message: String) : Exception(message)
