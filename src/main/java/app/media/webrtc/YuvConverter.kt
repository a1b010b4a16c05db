package app.media.webrtc

import org.webrtc.VideoFrame

object YuvConverter {

    private val pixelBuffer = ThreadLocal<IntArray>()

    /**
     * The returned array is reused per thread and may be longer than width * height; the next call
     * on the same thread overwrites it, so copy before converting again.
     */
    fun i420ToArgb(i420: VideoFrame.I420Buffer, width: Int, height: Int): IntArray {
        val pixels = pixelBuffer.get()?.takeIf { it.size >= width * height } ?: IntArray(width * height).also { pixelBuffer.set(it) }
        val dataY = i420.dataY
        val dataU = i420.dataU
        val dataV = i420.dataV
        val strideY = i420.strideY
        val strideU = i420.strideU
        val strideV = i420.strideV
        var offset = 0
        for (j in 0 until height) {
            val yLineStart = j * strideY
            // Chroma planes are halved both ways, so rows j and j+1 share one U and V row.
            val uvLineStart = (j shr 1) * strideU
            val vvLineStart = (j shr 1) * strideV
            for (i in 0 until width) {
                val uvIndex = i shr 1
                val Y = dataY[yLineStart + i].toInt() and 0xFF
                val U = (dataU[uvLineStart + uvIndex].toInt() and 0xFF) - 128
                val V = (dataV[vvLineStart + uvIndex].toInt() and 0xFF) - 128
                // Results are clamped: Y=255, V=255 gives r about 429, stored as 255. Y=128 with
                // U=V=128 gives opaque gray 0xFF808080.
                val r = (Y + 1.370705f * V).toInt().coerceIn(0, 255)
                val g = (Y - 0.337633f * U - 0.698001f * V).toInt().coerceIn(0, 255)
                val b = (Y + 1.732446f * U).toInt().coerceIn(0, 255)
                pixels[offset++] = (0xFF shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        return pixels
    }
}
