/*
 * Converts an I420 frame into packed ARGB ints row by row, reading one luma sample per pixel and
 * sharing each chroma sample across a 2x2 block.
 */
package app.media.webrtc

import org.webrtc.VideoFrame

object YuvConverter {

    private val pixelBuffer = ThreadLocal<IntArray>()

    fun i420ToArgb(i420: VideoFrame.I420Buffer, width: Int, height: Int): IntArray {
        // The per-thread array is reused when large enough, so the result may be longer than
        // width*height and the next call on the same thread overwrites it.
        val pixels = pixelBuffer.get()?.takeIf { it.size >= width * height } ?: IntArray(width * height).also { pixelBuffer.set(it) }
        val dataY = i420.dataY
        val dataU = i420.dataU
        val dataV = i420.dataV
        val strideY = i420.strideY
        val strideU = i420.strideU
        val strideV = i420.strideV
        var offset = 0
        for (row in 0 until height) {
            val yLineStart = row * strideY
            // Chroma planes are halved both ways, so each two rows share one U and V row.
            val uLineStart = (row shr 1) * strideU
            val vLineStart = (row shr 1) * strideV
            for (column in 0 until width) {
                val uvIndex = column shr 1
                val y = dataY[yLineStart + column].toInt() and 0xFF
                val u = (dataU[uLineStart + uvIndex].toInt() and 0xFF) - 128
                val v = (dataV[vLineStart + uvIndex].toInt() and 0xFF) - 128
                val r = (y + 1.370705f * v).toInt().coerceIn(0, 255)
                val g = (y - 0.337633f * u - 0.698001f * v).toInt().coerceIn(0, 255)
                val b = (y + 1.732446f * u).toInt().coerceIn(0, 255)
                // Alpha is always opaque; y=100 with u and v at 128 gives grey 0xFF646464.
                pixels[offset++] = (0xFF shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        return pixels
    }
}
