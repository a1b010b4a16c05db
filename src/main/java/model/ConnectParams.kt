package model

/**
 * What WebSocketManager.sendMessage opens the RTCP socket with: the message and session types the
 * socket URL and the key derivation carry (RTCPWebSocketRepository's two Ints), and the interval
 * its encryption ratchets the key at.
 */
class ConnectParams(val endpoint: Int, val config: Int, val timeoutMillis: Long)
