/*
 * Holds one captured image's encoded bytes with its size and capture data, and frames it as a
 * packet for sending. Construction scales width and height down by a shared sample size and takes
 * an id from a counter shared by all instances. serialize writes a text header, then the bytes,
 * then a fixed trailer, marking the image as sent and updating shared last-size fields.
 */
package session.signaling

import com.zoho.imageprojection.factory.CaptureState

/**
 * The generated copy() runs the init block again, so a copy is scaled a second time and gets a new
 * id.
 */
data class ImageData(
    private val imageBytes: ByteArray?,
    private var imageWidth: Int,
    private var imageHeight: Int,
    private val rowPadding: Int,
    private val pixelStride: Int,
    private val addedTime: Long
) {
    private val imageFormat: String = "JPG"
    /**
     * Pre-increment, so the first instance gets 1 and the next 2; updateImageId can overwrite it.
     */
    private var imageId: Int = ++idCounter

    init {
        // Padding in bytes divided by pixelStride gives extra pixels, then integer division by
        // sampleSize; e.g. width 1080, padding 32, stride 4 and sample size 2 give (1080 + 8) / 2
        // = 544. A zero stride or sample size throws.
        imageWidth = (imageWidth + rowPadding / pixelStride)/ CaptureState.INSTANCE.sampleSize
        imageHeight /= CaptureState.INSTANCE.sampleSize
    }

    private var imageBytesSent = false

    /**
     * Compares byte contents and the constructor values, leaving out format, id and sent flag;
     * widths and heights are the scaled ones.
     */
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
        var result = imageBytes.contentHashCode()
        result = 31 * result + imageWidth
        result = 31 * result + imageHeight
        result = 31 * result + rowPadding
        result = 31 * result + pixelStride
        result = 31 * result + addedTime.hashCode()
        return result
    }
    fun getImageBytesLength():Int{
        return imageBytes?.size?: 0
    }
    fun readAddedTime():Long{
        return addedTime
    }
    fun readImageBytes():ByteArray?{
        return imageBytes
    }
    fun readHeight(): Int {
        return imageHeight!!
    }
    fun readPixelStride(): Int {
        return pixelStride!!
    }
    fun readRowPadding(): Int {
        return rowPadding!!
    }
    fun readWidth(): Int {
        return imageWidth!!
    }
    fun readImageFormat(): String {
        return imageFormat
    }
    fun readImageId(): Int {
        return imageId
    }
    fun updateImageBytesSent(sent: Boolean) {
        imageBytesSent = sent
    }
    fun updateHeight(height: Int) {
        imageHeight = height
    }
    fun updateImageId(id: Int) {
        imageId = id
    }
    fun updateWidth(width: Int) {
        imageWidth = width
    }

    override fun toString(): String {
        return "ImageData(imageBytes=${imageBytes?.size}, imageWidth=$imageWidth, imageHeight=$imageHeight, " +
                "rowPadding=$rowPadding, pixelStride=$pixelStride, addedTime=$addedTime, " +
                "imageFormat='$imageFormat', imageId=$imageId, imageBytesSent=$imageBytesSent)"
    }


    // Packet layout: "ZPS" header line with the IMGDATA info, the image bytes, then the "ZPE" trailer
    fun serialize(): ByteArray{

        val currentTime = System.currentTimeMillis()
        val timestamp = addedTime
        val imageBytesLength = imageBytes?.size ?: 0
        // Set before the copies below, so it stays true even if a copy throws.
        imageBytesSent = true
        if (ImageData.first) {
            lastWidth = imageWidth
            lastHeight = imageHeight
            ImageData.first = false
        }
        // After this, lastWidth and lastHeight always hold this image's scaled size, shared by all
        // instances.
        if (imageWidth != lastWidth || imageHeight != lastHeight) {
            lastWidth = imageWidth
            lastHeight = imageHeight
        }
        // For id 5 and 1000 bytes this reads "IMGDATA 5 1000 0 <addedTime> JPG 0".
        val imageDataInfo: String = "IMGDATA $imageId ${imageBytes?.size ?: 0} 0 $timestamp $imageFormat 0"

        // The third number is the info line's character count, equal to its byte count while it
        // holds only ASCII.
        val header: String = "ZPS $imageId IMG ${imageDataInfo.length} ${imageBytes?.size ?: 0} 0\n$imageDataInfo"
        val byteArr = ByteArray(
            imageBytesLength + header.toByteArray(Charsets.UTF_8).size + "ZPE".toByteArray().size
        )

        System.arraycopy(header.toByteArray(Charsets.UTF_8), 0, byteArr, 0, header.toByteArray().size)
        // Throws NullPointerException when imageBytes is null.
        System.arraycopy(imageBytes!!, 0, byteArr, header.toByteArray().size, imageBytesLength)
        System.arraycopy("ZPE".toByteArray(Charsets.UTF_8), 0, byteArr, header.toByteArray().size + imageBytesLength, "ZPE".toByteArray().size)

        return byteArr
    }

    companion object{
        var lastWidth = 0
        var lastHeight = 0
        var idCounter = 0
        var first = true

    }
}
