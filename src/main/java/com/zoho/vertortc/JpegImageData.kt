/*
 * Holds one part of a JPEG frame that has been split into parts, with its bytes, part number,
 * remaining part count, frame id, timestamp, format and position rectangle. Equality and hashing
 * are overridden so that two parts with the same byte contents compare equal, since a ByteArray on
 * its own compares by identity.
 */
package com.zoho.vertortc

import android.graphics.Rect

internal data class JpegImageData(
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

        // contentEquals treats two null arrays as equal.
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
        // A null byte array hashes as 0, which keeps the hash consistent with equals.
        var result = bytes?.contentHashCode() ?: 0
        result = 31 * result + currentPartNumber
        result = 31 * result + pendingParts
        result = 31 * result + frameId.hashCode()
        result = 31 * result + writeTimeStamp.hashCode()
        result = 31 * result + imageFormat.hashCode()
        // Uses Rect's own hashCode, which works from its edge values.
        result = 31 * result + rectPosition.hashCode()
        return result
    }

    /**
     * Prints the byte count instead of the contents.
     */
    override fun toString(): String {
        return "JpegImageData(bytes=${bytes?.size}, currentPartNumber=$currentPartNumber, " +
                "pendingParts=$pendingParts, frameId='$frameId', writeTimeStamp='$writeTimeStamp', " +
                "imageFormat='$imageFormat', rectPosition=$rectPosition)"
    }
}
