/*
 * Tracks text and binary byte counts and turns the growth of their sum into a per-second rate.
 */
package app.talk

data class WSStats(
    var textBytesTransmitted: Long = 0,
    var binaryBytesTransmitted: Long = 0,
    var ssAckDelay: Int = 0
) {
    var lastUpdateTime: Long = System.currentTimeMillis()
    var previousTotal = 0L
    var rate = 0f
    private var smoothedRate = 0f

    val totalBytes: Long
        get() = textBytesTransmitted + binaryBytesTransmitted

    // Recomputes the transfer rate at most once per second
    @Synchronized
    fun computeBytesPerSecond(): Float {
        val currentTime = System.currentTimeMillis()
        val timeDiffSec = (currentTime - lastUpdateTime) / 1000f
        // Between refreshes the last rate is returned. For example, 50,000 new bytes over 2 s
        // gives 25,000 bytes per second, and rate stays 0 until more than 1000 ms have passed.
        if (currentTime - lastUpdateTime > 1000) {
           rate = (totalBytes - previousTotal) / timeDiffSec
            previousTotal = totalBytes
            lastUpdateTime = currentTime
        }

        return rate
    }

    var snapshotValue: Long = 0L
}
