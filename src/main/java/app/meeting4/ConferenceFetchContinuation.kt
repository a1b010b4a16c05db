package app.meeting4

class ConferenceFetchContinuation(private val manager: DownStreamConnection) {
    suspend operator fun invoke(): Any? {
        // Returns null when no peer connection exists yet or it has been released.
        val pc = manager.peerConnection ?: return null
        return pc.getStats()?.stats
    }
}
