package com.zoho.vertortc

/**
 * Builds the acknowledgement message for a received image frame
 * and stores it as the ack message of [signaling]
 */
internal class ZWConSignalingFrameAck(private val signaling: ZWConSignaling) : (String) -> Unit {

    /**
     * @param frameNumber the number of the acknowledged frame
     */
    override fun invoke(frameNumber:String) {
        val currentTime = System.currentTimeMillis()
        // An unknown or already acknowledged frame number falls back to the current time as its
        // start.
        val frameStartTime = signaling.frameMap.remove(frameNumber) ?: currentTime
        val image = "IMGACK $frameNumber ${System.currentTimeMillis()} $frameStartTime"
        // The length field counts characters of the IMGACK body only, for example 30 for a
        // 30-character body.
        signaling.ackMessage = "ZPS 1 IMG ${image.length} 0\n${image}ZPE"
    }
}
