package rtcp.websocket.message

/** The RTCP socket's events as RTCPWebSocketRepository forwards them. */
interface RTCPMessageListener {
    fun onStart()

    fun onError(message: String)

    fun onMessage(message: RTCPMessage)

    fun onStop()
}
