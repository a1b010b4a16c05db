/*
 * Acts as a WebRTC LogSink that appends log lines to one text file in the app's logs directory.
 * Construction creates the directory and file, empties the file once it grows past 2 MiB, opens an
 * appending buffered writer and writes a header line with the meeting id. Each onLogMessage queues
 * its write on an IO coroutine scope whose failures go to Analytics. flush writes a footer,
 * flushes, cancels that scope and closes both writers, so nothing logged afterwards reaches the
 * file and flush must be the last call.
 */
package app.util3

import app.audio2.runCatchingLogging
import com.zoho.meeting.MyApplication
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.webrtc.Logging
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileLogger(val meetingId: String?) :
    LogSink {

    companion object {
        const val LOG_DIR_NAME = "logs"

        /**
         * Builds the same path the constructor writes to and returns File.delete's result, which
         * is false when there was no file to delete.
         */
        fun deleteLogFileInternal() : Boolean {
            val path = MyApplication.INSTANCE.filesDir.toString() + "/" + LOG_DIR_NAME + "/" + "zvp_logs.txt"
            return File(path).delete()
        }

        /**
         * Runs the delete through runCatchingLogging and drops its Boolean result.
         */
        fun deleteLogFile() {
            runCatchingLogging {
                deleteLogFileInternal()
            }
        }
    }

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())

    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        val exceptionData = JSONObject()
        exceptionData.put("file", "WebrtcFileLoggerImp:exceptionHandler")
        Analytics.logThrowableWithData(exception, exceptionData)
    }
    /**
     * SupervisorJob keeps one failed write from cancelling the scope's other writes, and the
     * handler receives their uncaught exceptions.
     */
    private var scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)
    private val logFile: File
    private val fileWriter: FileWriter
    private val writer: BufferedWriter

    init {
        val parentDirectory = File(MyApplication.INSTANCE.filesDir, LOG_DIR_NAME)
        if (!parentDirectory.exists()) {
            parentDirectory.mkdir()
        }
        logFile = File(parentDirectory, "zvp_logs.txt")
        // createNewFile leaves an existing file as it is, so earlier logs stay until the size
        // check below.
        logFile.createNewFile()

        // Past 2 MiB (1024 * 1024 * 2 = 2,097,152 bytes) the file is truncated by opening it
        // without append and writing nothing. If that fails, the failure is ignored and the old
        // contents are kept.
        if (logFile.length() > 1024 * 1024 * 2.toLong()) {
            try {
                val fileWriter = FileWriter(logFile, false)
                fileWriter.write("")
                fileWriter.close()
            } catch (ex: IOException) {
            }
        }

        fileWriter = FileWriter(logFile, true /* append log file contents */)
        writer = BufferedWriter(fileWriter)
        writer.write("------------------------------  MeetingId = $meetingId  ---------------------------------------------------------------------")
        writer.newLine()
    }

    override fun flush() {
        try {
            writer.write("----------------------------------------------------------------------------------------------------")
            writer.newLine()
            writer.flush()

            // Cancelling the scope stops queued writes that have not started yet from using the
            // writer closed just below. Later launches on the cancelled scope never run their
            // block.
            scope.cancel()

            writer.close()
            fileWriter.close()
        } catch (e: Exception) {
            val exceptionData = JSONObject()
            exceptionData.put("file", "WebrtcFileLoggerImp:closeWriters")
            Analytics.logThrowableWithData(e, exceptionData)
        }
    }

    override fun onLogMessage(msg: String?, sev: Logging.Severity?, tag: String?) {
        // Writes run on IO coroutines in no guaranteed order, so lines may interleave out of
        // sequence; the shared SimpleDateFormat is not thread-safe, so formatting holds its lock.
        scope.launch(Dispatchers.IO) {
            val formattedDate = synchronized(dateFormat) { dateFormat.format(Date()) }
            // Lines stay in the BufferedWriter's buffer until it fills or flush runs, so they are
            // not on disk before then.
            writer.write("$formattedDate  $sev  $tag  $msg\n")
        }
    }
}
