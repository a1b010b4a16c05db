package app.meeting4

class FetchResponseCoroutine(val owner: DownStreamConnection) {
  suspend fun run(): Any? {
    // A missing peer connection yields null instead of stats.
    val conn = owner.peerConnection ?: return null
    val stats = conn.getStats()
    return stats
  }
}
