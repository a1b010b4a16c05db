/*
 * Manages a pdf folder inside the app's internal files directory, and formats byte counts and
 * elapsed times as short strings.
 */
package app.meeting.components

import android.content.Context
import app.audio2.SdkLogger
import app.talk.RoundingUtils.roundFloat
import java.io.File

fun getPdfDirectory(context: Context): File {
    val dir = File(context.filesDir, "pdf")
    if (!dir.exists()) {
        dir.mkdirs()
    }

    return dir
}


fun deletePdfFiles(context: Context) {
    context.let {
        val dir: File = File(context.filesDir, "pdf")
        // listFiles returns null when the folder is missing, and then nothing happens. Only the
        // folder's direct entries are visited.
        val files: Array<File>? = dir.listFiles()
        if (files != null) {
            for (file in files) {
                try {
                    file.delete()
                } catch (e: Exception) {
                    SdkLogger.debug("PDF", "File does not exist")
                }
            }
        }
    }
}

fun formatFileSize(bytes: Long, precision: Int = 3): String {
    // Uses decimal units, so 1_500_000 bytes falls in the MB branch as 1.5 before rounding. The KB
    // branch ignores precision and uses roundFloat's own default.
    return when {
        bytes < 1_000_000 -> {
            val kb = bytes / 1_000f
            "${roundFloat(kb)} KB"
        }
        bytes < 1_000_000_000 -> {
            val mb = bytes / 1_000_000f
            "${roundFloat(mb, precision)} MB"
        }
        else -> {
            val gb = bytes / 1_000_000_000f
            "${roundFloat(gb, precision)} GB"
        }
    }
}

fun formatElapsedTime(startTime: Long): String {
    // startTime must be in epoch milliseconds to match System.currentTimeMillis.
    val elapsedMillis = System.currentTimeMillis() - startTime
    val seconds = elapsedMillis / 1000f
    return "${roundFloat(seconds,1)} secs"
}
