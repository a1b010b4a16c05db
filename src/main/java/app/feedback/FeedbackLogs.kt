/*
 * Holds process-wide feedback data in a singleton: a bounded list of level-prefixed log lines, an
 * optional log file that replaces those lines on read, and bounded diagnostic sections grouped by
 * heading. Writers call log and addDiagnostic. Readers call getLogs and getDiagnostics, which
 * flatten the data into LogEntry lists with heading entries flagged, and clearAll resets both
 * stores. Log lines and diagnostics have separate locks, so the two stores are updated
 * independently.
 */
package app.feedback

import android.util.Log
import com.zoho.zennonix.core.ZennonixModule
import zennonix.logging.ZennonixLogger
import app.attachment.LogEntry
import java.io.File

object FeedbackLogs {
    /**
     * Once 500 lines are held, each new line drops the oldest, keeping a rolling window of the
     * latest lines.
     */
    private const val MAX_LOG_LINES = 500
    private const val MAX_DIAGNOSTIC_HEADINGS = 20
    private const val MAX_DIAGNOSTIC_LINES = 100
    private val logLock = Any()
    private val diagnosticLock = Any()

    /**
     * Set only by setLogFile. While it is non-null, getLogs reads this file instead of logLines.
     */
    private var logFile: File? = null
    private val logLines = ArrayList<String>()
    /**
     * LinkedHashMap keeps headings in insertion order, which sets both the eviction order in
     * addDiagnostic and the output order in getDiagnostics.
     */
    private val diagnosticInfo = LinkedHashMap<String, ArrayList<String>>()

    fun addDiagnostic(heading: String, key: String, value: String) {
        synchronized(diagnosticLock) {
            if (diagnosticInfo[heading] == null) {
                // Keeps at most 20 headings; when full, the oldest heading in insertion order is
                // evicted before the new one is added.
                if (diagnosticInfo.size >= MAX_DIAGNOSTIC_HEADINGS) {
                    diagnosticInfo.remove(diagnosticInfo.keys.elementAt(0))
                }
                diagnosticInfo[heading] = ArrayList<String>().apply {
                    // Key and value are joined by a newline into one stored line, e.g. key "os"
                    // and value "14" become "os\n14".
                    add("$key\n$value")
                }
            } else {
                diagnosticInfo[heading]!!.let {
                    // Each heading holds at most 100 lines. At 100, the oldest line is dropped
                    // before the new one is added, so the size stays at 100.
                    if (it.size == MAX_DIAGNOSTIC_LINES) {
                        it.removeAt(0)
                    }
                    it.add("$key\n$value")
                }
            }
            ZennonixLogger.logMessage("ZennonixFeedback - Diagnostics info has been added.")
        }
    }

    fun setLogFile(logFile: File) {
        // Only an existing file under 1,000,000 bytes is accepted. Otherwise any previously set
        // file is kept unchanged.
        if (logFile.exists() && logFile.length() < 1000000) {
            this.logFile = logFile
            ZennonixLogger.logMessage("ZennonixFeedback - Log file has been added.")
        } else {
            ZennonixLogger.logMessage("ZennonixFeedback - Log limit has been exceeded.")
        }
    }

    fun getDiagnostics(): ArrayList<LogEntry> {
        synchronized(diagnosticLock) {
            val result = ArrayList<LogEntry>()
            // Each heading becomes a header entry followed by its lines; heading order follows
            // insertion.
            diagnosticInfo.entries.forEach { (section, lines) ->
                result.add(LogEntry(section, true))
                lines.forEach {
                    result.add(LogEntry(it, false))
                }
            }
            return result
        }
    }

    fun getLogs(): ArrayList<LogEntry> {
        synchronized(logLock) {
            val result = ArrayList<LogEntry>()
            // An attached log file takes the place of the in-memory log lines.
            logFile?.let {
                // forEachLine reads the file as UTF-8 at call time, so the result reflects the
                // file's content now, not when setLogFile ran.
                it.forEachLine { line ->
                    result.add(LogEntry(line, false))
                }
            } ?: kotlin.run {
                logLines.forEach {
                    result.add(LogEntry(it, false))
                }
            }
            return result
        }
    }

    fun hasDiagnostics(): Boolean {
        return diagnosticInfo.isNotEmpty()
    }

    fun hasLogs(): Boolean {
        return logLines.isNotEmpty() || logFile != null
    }

    fun clearAll() {
        logFile = null
        synchronized(logLock) {
            logLines.clear()
            ZennonixLogger.logMessage("ZennonixFeedback - clears all accumulated logs in this session.")
        }
        synchronized(diagnosticLock) {
            ZennonixLogger.logMessage("ZennonixFeedback - clears all accumulated diagnostics in this session.")
            diagnosticInfo.clear()
        }
    }

    fun log(log: String, logType: Int) {
        try {
            // Each android.util.Log priority adds a one-letter prefix, e.g. Log.WARN with "disk
            // full" stores "W/disk full". Any other value throws and is caught below, so that
            // message is dropped and only an error is logged.
            when (logType) {
                Log.VERBOSE -> {
                    // ensureInitialized runs before the line is stored, so any exception it raises
                    // skips the add.
                    ZennonixModule.ensureInitialized()
                    addLog("V/$log")
                }
                Log.DEBUG -> {
                    ZennonixModule.ensureInitialized()
                    addLog("D/$log")
                }
                Log.INFO -> {
                    ZennonixModule.ensureInitialized()
                    addLog("I/$log")
                }
                Log.WARN -> {
                    ZennonixModule.ensureInitialized()
                    addLog("W/$log")
                }
                Log.ERROR -> {
                    ZennonixModule.ensureInitialized()
                    addLog("E/$log")
                }
                else -> throw RuntimeException("logType $logType is invalid")
            }
        } catch (e: Exception) {
            ZennonixLogger.logError("ZennonixFeedback:\n ${e.stackTraceToString()}")
        }
    }

    private fun addLog(log: String) {
        synchronized(logLock) {
            if (logLines.size == MAX_LOG_LINES) {
                ZennonixLogger.logMessage("ZennonixFeedback - Log list size was 500. Removed 0 th index from the log list.")
                logLines.removeAt(0)
            }
            logLines.add(log)
            ZennonixLogger.logMessage("ZennonixFeedback - Log has been added.")
        }
    }
}
