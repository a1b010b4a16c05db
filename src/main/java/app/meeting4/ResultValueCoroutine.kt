package app.meeting4

/**
 * Null when there is no peer connection or no stats.
 */
private suspend fun ResultValueCoroutine.invoke(): Any? {
    return downStreamConnection.peerConnection?.getStats()?.stats
}
class ResultValueCoroutine (val downStreamConnection: DownStreamConnection)
