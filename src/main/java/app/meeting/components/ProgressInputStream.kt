/*
 * Wraps a stream, passing every read through and counting the bytes it returns, then calls
 * onProgress with the rounded percentage of totalSize whenever the count reaches the next
 * threshold.
 */
package app.meeting.components

import java.io.IOException
import java.io.InputStream

/**
 * Create an InputStream that can report a percentage done after
 * reading every 4%.
 */
class ProgressInputStream
internal constructor(
    private val inputStream: InputStream,
    private val totalSize: Long,
    val onProgress: (Int) -> Unit,
) : InputStream() {
    private var bytesRead: Long = 0
    private var nextProgressThreshold: Long = 0
    // One twenty-fifth of totalSize, so reports come about every 4%; for a totalSize of 1000 the
    // step is 40 bytes.
    private var progressStep: Long = totalSize / 25

    @Throws(IOException::class)
    override fun read(): Int {
        val byteRead = inputStream.read()
        // A result of -1 marks end of stream, so only a real byte adds to the count.
        if (byteRead >= 0) countBytes(1)
        return byteRead
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val bytesReadThisCall = inputStream.read(buffer, offset, length)
        if (bytesReadThisCall > 0) countBytes(bytesReadThisCall)
        return bytesReadThisCall
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray?): Int {
        val bytesReadThisCall = inputStream.read(buffer)
        if (bytesReadThisCall > 0) countBytes(bytesReadThisCall)
        return bytesReadThisCall
    }

    private fun countBytes(count: Int) {
        bytesRead += count
        // The threshold starts at 0, so the first read always reports. It advances one
        // step per report.
        if (bytesRead >= nextProgressThreshold) {
            nextProgressThreshold += progressStep
            // With totalSize 1000 and 130 bytes read, 130 / 1000f * 100 = 13.0, which rounds to
            // 13.
            val progressPercent =
                Math
                    .round((bytesRead / totalSize.toFloat()) * 100)
            onProgress(progressPercent)
        }
    }

    override fun close() {
        inputStream.close()
    }
}
