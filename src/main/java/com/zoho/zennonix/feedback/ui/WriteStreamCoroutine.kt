/*
 * Copies the input stream into the file through the caller's buffer, then closes both streams even
 * if a read or write fails.
 */
package com.zoho.zennonix.feedback.ui

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

internal suspend fun writeStreamCoroutine(file: File, inputStream: InputStream, buffer: ByteArray) {
    val output = FileOutputStream(file)
    try {
        var len = inputStream.read(buffer)
        // A zero-length buffer makes read return 0, so nothing is copied.
        while (len > 0) {
            output.write(buffer, 0, len)
            len = inputStream.read(buffer)
        }
    } finally {
        try {
            inputStream.close()
        } finally {
            output.close()
        }
    }
}
