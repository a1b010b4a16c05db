/*
 * Turns one I420 frame into packed ARGB ints, one per pixel, stored row after row.
 */
package app.media.webrtc

import org.webrtc.VideoFrame

/**
 * I420 to ARGB pixels (BT.601, limited range), the reverse of VideoCaptureController.bitmapToFrame.
 */
internal object I420Converter {

    fun toArgb(buffer: VideoFrame.I420Buffer, width: Int, height: Int): IntArray {
        val pixels = IntArray(width * height)
        val dataY = buffer.dataY
        val dataU = buffer.dataU
        val dataV = buffer.dataV
        for (row in 0 until height) {
            for (col in 0 until width) {
                // Bytes are signed, so the mask keeps 0..255. After the offset, Y 235 becomes 219,
                // and (298*219+128) shr 8 = 255 gives white, while Y 16 becomes 0 and gives black.
                val y = (dataY.get(row * buffer.strideY + col).toInt() and 0xff) - 16
                // Each U and V sample covers a 2x2 pixel block, so the row and the column are
                // halved.
                val chroma = (row shr 1)
                val u = (dataU.get(chroma * buffer.strideU + (col shr 1)).toInt() and 0xff) - 128
                val v = (dataV.get(chroma * buffer.strideV + (col shr 1)).toInt() and 0xff) - 128
                val r = ((298 * y + 409 * v + 128) shr 8).coerceIn(0, 255)
                val g = ((298 * y - 100 * u - 208 * v + 128) shr 8).coerceIn(0, 255)
                val b = ((298 * y + 516 * u + 128) shr 8).coerceIn(0, 255)
                pixels[row * width + col] = (0xff shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        return pixels
    }
}
