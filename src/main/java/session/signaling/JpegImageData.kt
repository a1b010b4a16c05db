/*
 * Holds one received image part with its frame id, part counters, timestamp, format and target
 * rectangle, and compares instances by value.
 */
package session.signaling

import android.graphics.Rect

data class JpegImageData(
    var bytes: ByteArray?,
    val currentPartNumber: Int,
    val pendingParts: Int,
    val frameId: String,
    val writeTimeStamp: String,
    val imageFormat: String,
    val rectPosition: Rect
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JpegImageData

        // Compares array contents rather than references, so two copies of the same bytes are
        // equal; hashCode matches this by using contentHashCode.
        if (!bytes.contentEquals(other.bytes)) return false
        if (currentPartNumber != other.currentPartNumber) return false
        if (pendingParts != other.pendingParts) return false
        if (frameId != other.frameId) return false
        if (writeTimeStamp != other.writeTimeStamp) return false
        if (imageFormat != other.imageFormat) return false
        if (rectPosition != other.rectPosition) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field in with multiplier 31; a null array contributes 0.
        var result = bytes.contentHashCode()
        result = 31 * result + currentPartNumber
        result = 31 * result + pendingParts
        result = 31 * result + frameId.hashCode()
        result = 31 * result + writeTimeStamp.hashCode()
        result = 31 * result + imageFormat.hashCode()
        result = 31 * result + rectPosition.hashCode()
        return result
    }

    // Logs only the byte count instead of the raw image data
    override fun toString(): String {
        // Prints bytes as its length, or as null when bytes is null.
        return "JpegImageData(bytes=${bytes?.size}, currentPartNumber=$currentPartNumber, pendingParts=$pendingParts, frameId='$frameId', writeTimeStamp='$writeTimeStamp', imageFormat='$imageFormat', rectPosition=$rectPosition)"
    }
}
