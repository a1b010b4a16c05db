/*
 * Holds one captured image's bytes and size, and packs them into a single framed byte array for
 * sending. The constructor gives each instance an id from a counter shared by all instances and
 * scales the width and height. sendImageByte writes a ZPS header line, then an IMGDATA header, the
 * raw bytes and a ZPE trailer, and updates the shared last width and height. Equality and hashing
 * use the byte contents and constructor fields, not imageId or the sent flag.
 */
package com.zoho.vertortc

internal data class ImageData(
        val imageBytes: ByteArray?,
        var imageWidth: Int,
        var imageHeight: Int,
        val rowPadding: Int,
        val pixelStride: Int,
        val addedTime: Long
) {
    var imageId: Int
    val imageFormat = "JPG"
    private var imageBytesSent: Boolean

    init {
        // The counter is incremented before it is read, so the first id is 1.
        imagesProduced++
        imageId = imagesProduced
        // The padding is turned into extra pixels before halving: width 720, rowPadding 64,
        // pixelStride 4 gives 720 + 16 = 736, then 368. A pixelStride of 0 throws
        // ArithmeticException.
        imageWidth += rowPadding / pixelStride
        imageWidth /= 2
        imageHeight /= 2
        imageBytesSent = false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageData

        if (!imageBytes.contentEquals(other.imageBytes)) return false
        if (imageWidth != other.imageWidth) return false
        if (imageHeight != other.imageHeight) return false
        if (rowPadding != other.rowPadding) return false
        if (pixelStride != other.pixelStride) return false
        if (addedTime != other.addedTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageBytes?.contentHashCode() ?: 0
        result = 31 * result + imageWidth
        result = 31 * result + imageHeight
        result = 31 * result + rowPadding
        result = 31 * result + pixelStride
        result = 31 * result + addedTime.hashCode()
        return result
    }

    // Frame layout: ZPS header line, IMGDATA header, raw image bytes, then the ZPE trailer.
    internal fun sendImageByte(): ByteArray {
        imageBytesSent = true

        // The first call on any instance copies its size into the shared last size and clears the
        // flag for every later instance.
        if (shouldSendInitProtocols) {
            lastWidth = imageWidth
            lastHeight = imageHeight
            shouldSendInitProtocols = false
        }

        if (imageWidth != lastWidth || imageHeight != lastHeight ) {
            lastWidth = imageWidth
            lastHeight = imageHeight
        }
        var imageBytesSize = if(imageBytes != null) imageBytes.size else 0
        var writeImageHeaderProtocol = ("IMGDATA $imageId $imageBytesSize 0 $addedTime $imageFormat 0")
        // The ZPS line records the IMGDATA header's character count, which equals its byte count
        // because every part of it is ASCII.
        val zpsProtocol = ("ZPS $imageId IMG ${writeImageHeaderProtocol.length} ${imageBytes?.size ?: 0} 0\n$writeImageHeaderProtocol")
        // Total length is header bytes plus image bytes plus the 3 trailer bytes.
        val finalByte = ByteArray((zpsProtocol.toByteArray().size + imageBytesSize + ("ZPE").toByteArray().size))

        System.arraycopy(zpsProtocol.toByteArray(), 0, finalByte, 0, zpsProtocol.toByteArray().size)
        // Copies nothing when imageBytes is null, matching the size above, which falls back to 0.
        if (imageBytes != null) System.arraycopy(imageBytes, 0, finalByte, zpsProtocol.toByteArray().size, imageBytesSize)
        System.arraycopy("ZPE".toByteArray(), 0, finalByte, zpsProtocol.toByteArray().size + imageBytesSize, ("ZPE").toByteArray().size)
        return finalByte
    }

    fun getImageBytesSize(): Int = imageBytes?.size ?: 0

    override fun toString(): String {
        return "ImageData(imageBytes=${imageBytes?.size}, imageWidth=$imageWidth, imageHeight=$imageHeight, " +
                "rowPadding=$rowPadding, pixelStride=$pixelStride, addedTime=$addedTime, " +
                "imageFormat='$imageFormat', imageId=$imageId, imageBytesSent=$imageBytesSent)"
    }

    companion object {
        internal var shouldSendInitProtocols = true
        internal var lastWidth: Int = 0
        internal var lastHeight: Int = 0
        internal var imagesProduced: Int = 0
    }
}
