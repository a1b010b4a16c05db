/*
 * Buffers JSON log entries in per-device text files under the app cache and uploads them a file at
 * a time. addLog writes to a "current" file named from the device row id and sync counter, opening
 * a JSON array with "[" and adding each later entry after a comma. When that file passes the size
 * limit, it is renamed with a timestamp and a new one is started. syncLogs takes the oldest file,
 * renames it if it is still current, closes the array with "]" and sends it. mutex guards the
 * files, syncMutex keeps syncs one at a time, and preferences hold the sync time, the throttle
 * flag and the enable flag.
 */
package app.feature

import com.zoho.zennonix.core.ZennonixUtils
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import api.ApiClient
import api.ApiResponse
import api.RequestFactory
import app.zennonix.user.UserSyncRepository
import app.device2.ZennonixDeviceManager
import app.device2.DeviceTrackingState
import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.core.ZennonixModule
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

internal class RemoteLogsManagerImpl(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val deviceManager: ZennonixDeviceManager,
    private val userManager: UserSyncRepository,
    private val deviceTrackingState: DeviceTrackingState,
    private val network: ApiClient
) : FeatureGate {

    /**
     * Guards appends, renames, trims and file selection so an append never meets a rename in
     * getFileToSync.
     */
    private val mutex = Mutex()
    /**
     * Makes sync passes run one at a time; it is taken before mutex, and mutex is released during
     * uploads so addLog can keep writing.
     */
    private val syncMutex = Mutex()

    private val logDirectory = File(context.cacheDir, "zennonix-logs")

    init {
        // create directory for zennonix logs
        if (!logDirectory.exists()) {
            logDirectory.mkdirs()
        }
    }

    // Appends a log entry to the current log file of this device
    override suspend fun addLog(logJson: String) {
        // Without a current user the entry is dropped and nothing is written.
        if (!userManager.hasCurrentUser()) {
            ZennonixLogger.logMessage("Remote Logger for the current customer ID is turned off in the Zennonix Console.")
            return
        }

        // -1 means the row id is unknown; a fetched device info is tried next, and if it still
        // gives -1 the entry is dropped.
        var rowId = deviceManager.cachedDeviceRowId()
        if (rowId == -1) {
            rowId = deviceManager.getDeviceInfo()?.rowId ?: -1
        }

        if (rowId == -1) {
            ZennonixLogger.logMessage("ZennonixRemoteLogger - DeviceManager initialization pending.")
            return
        }

        val sCounter = userManager.getSyncCounter().get()

        // Example: row id 12 and counter 3 give "12-3-current.txt", while a negative counter gives
        // "12-current.txt"; parseLogFileName later counts the dashes in this name.
        val fileName = if (sCounter < 0) "$rowId-current.txt" else "$rowId-$sCounter-current.txt"
        val logFile = File(logDirectory, fileName)

        mutex.withLock {
            if (logFile.exists()) {
                // Below 200000 bytes the entry is added after a comma, so the file reads "[a,b,c"
                // with no closing bracket; sendLogs adds it.
                if (logFile.length() < LOG_FILE_SIZE_LIMIT) {
                    appendToFile(logFile, ",$logJson")
                } else {
                    // Shrinks the directory below the total limit, then moves the full file to a
                    // name such as "12-3-<millis>", which has no extension.
                    trimLogDirectory()
                    ZennonixLogger.logMessage("ZennonixRemoteLogger - Log file threshold limits exceeds. Deleted old logs.")
                    logFile.renameTo(
                        File(
                            logDirectory, logFile.nameWithoutExtension
                                .replace("current", System.currentTimeMillis().toString())
                        )
                    )
                    // logFile still points at the current path, so this starts a new array in a
                    // new file there.
                    appendToFile(logFile, "[$logJson")
                }
            } else {
                if (!logDirectory.exists()) {
                    logDirectory.mkdirs()
                }
                // Create the file and append
                appendToFile(logFile, "[$logJson")
            }
            ZennonixLogger.logMessage("ZennonixRemoteLogger - Added log.")
        }
    }

    // Sends stored log files to the server
    override suspend fun syncLogs() {
        val lastSyncedTime = preferences.getLong("lastLogsSyncedTime", 0)
        val currentTime = ZennonixUtils.currentTimeMillis()
        // abs means a clock set backwards is also held by the window below.
        val timeDiff = abs(lastSyncedTime - currentTime)

        // Example: a last sync 10000 ms ago returns here. A difference of exactly 0 is outside
        // 1..15000 and is allowed.
        if (timeDiff in 1L..15000L) {
            ZennonixLogger.logMessage("ZennonixRemoteLogger - Logs cannot be flushed within 15seconds interval.")
            return
        }

        val islogSyncBlocked = preferences.getBoolean("isLogsSyncBlocked", false)

        // After a throttling response, syncs wait 60 s from the last recorded sync instead of 15
        // s.
        if (islogSyncBlocked && (timeDiff < 60000L)) {
            ZennonixLogger.logMessage("ZennonixRemoteLogger - Logs cannot be synced at this moment, Throttling Error")
            return
        }

        syncMutex.withLock {
            mutex.withLock {
                trimLogDirectory()
            }
            // Get corresponding remote log file from local
            var i = 0

            // At most 3 files are sent per pass, one per iteration.
            while (i < MAX_SYNC_RETRIES) {
                val logs = getFileToSync() ?: break
                try {

                    val jsonStringBuilder = logs.readText()
                    // A name like "12-3-<millis>" gives row id 12 and counter 3 to the request.
                    val logResponse = sendLogs(jsonStringBuilder, logs.nameWithoutExtension)
                    val reason = logResponse.status

                    // An unknown host leaves the last sync time unchanged, so the next call is not
                    // held by the 15 s window.
                    if (reason != ApiResponse.ResponseStatus.UNKNOWN_HOST) {
                        preferences.edit { putLong("lastLogsSyncedTime", ZennonixUtils.currentTimeMillis()) }
                    }

                    // The throttled file is kept, and the pass stops until the blocked window has
                    // passed.
                    if (reason == ApiResponse.ResponseStatus.URL_THROTTLING_ERROR) {
                        preferences.edit { putBoolean("isLogsSyncBlocked", true) }
                        break
                    }

                    preferences.edit { putBoolean("isLogsSyncBlocked", false) }

                    // remove the file unless the host was unknown or the request was throttled
                    if (reason != ApiResponse.ResponseStatus.UNKNOWN_HOST && reason != ApiResponse.ResponseStatus.URL_THROTTLING_ERROR) {
                        // Any other status deletes the file. With an unknown host the file stays,
                        // and the next iteration usually picks the same oldest file again.
                        logs.delete()
                    }

                } catch (e: FileNotFoundException) {
                    // A file that vanished after it was selected is logged and still counts as one
                    // try.
                    ZennonixLogger.logError("ZennonixRemoteLogger", e)
                }
                i++
            }

        }
    }

    /**
     * Callers hold mutex. Subdirectories are removed first, so the size loop only deletes files.
     */
    private fun trimLogDirectory() {
        val files = logDirectory.listFiles()
        files ?: return

        if (files.isEmpty()) return

        files.filter { it.isDirectory }.forEach { it.deleteRecursively() }

        while (!isLogSizeWithinLimit()) {
            deleteOldestFile()
        }
    }

    /**
     * Picks the file with the smallest lastModified; a single file needs no sort.
     */
    private fun deleteOldestFile() {
        val files = logDirectory.listFiles()

        if (files != null && files.size > 1) {
            files.sortWith(Comparator { file1, file2 -> file1.lastModified().compareTo(file2.lastModified()) })
        }

        if (!files.isNullOrEmpty()) {
            ZennonixLogger.logMessage("ZennonixRemoteLogger - Deleted old files. ${files[0].name}")
            files[0]?.delete()
        }
    }

    /**
     * Only regular files count, and a listing that fails gives 0, which is always within the
     * limit.
     */
    private fun isLogSizeWithinLimit(): Boolean {
        val files = logDirectory.listFiles()
        var totalSize = 0L

        files?.forEach { file ->
            if (file.isFile) {
                totalSize += file.length()
            }
        }
        return totalSize < MAX_TOTAL_LOG_SIZE
    }

    /**
     * Both device tracking and the stored flag must be on; the flag defaults to false.
     */
    override fun isEnabled(): Boolean {
        return if (deviceTrackingState.isTrackingEnabled()) {
            preferences.getBoolean("isLogsTrackingEnabled", false)
        } else {
            false
        }
    }

    // Returns the oldest file to sync from the zennonix-logs directory (if present),
    // renaming a "current" file so that new logs go to a fresh file
    private suspend fun getFileToSync(): File? {
        // The lock keeps addLog from appending to a file while it is being renamed here.
        mutex.withLock {
            // Sorted by lastModified with the oldest first; directories are skipped.
            val file = logDirectory.listFiles()?.sortedWith(ModifiedTimeComparator())
                ?.firstOrNull { it.isFile }
            file?.let {
                if (it.nameWithoutExtension.contains("current")) {
                    val newFile =
                        File(logDirectory, it.nameWithoutExtension.replace("current", ZennonixUtils.currentTimeMillis().toString()))
                    // Example: "12-current.txt" becomes "12-<millis>", so the next addLog creates
                    // a new current file.
                    it.renameTo(newFile)
                    return newFile
                }
                return it
            }
        }
        // Reached only when no file was found, because both branches above return.
        ZennonixLogger.logMessage("ZennonixRemoteLogger - Zennonix Log files not found.")
        return null
    }

    // Parse filename to get row_id and sCount
    // Returns Pair of rowId and sCount or null if failed to parse
    private fun parseLogFileName(name: String): Pair<Int, Int>? = try {
        // "12-<millis>" gives (12, -1) and "12-3-<millis>" gives (12, 3); other dash counts give
        // null, and non-numeric parts throw and are caught.
        val splitName = name.split("-")
        when (splitName.size) {
            2 -> splitName[0].toInt() to -1
            3 -> splitName[0].toInt() to splitName[1].toInt()
            else -> null
        }
    } catch (t: Throwable) {
        ZennonixLogger.logError("ZennonixRemoteLogger", t)
        null
    }

    private suspend fun sendLogs(logs: String, fileName: String) = withContext(Dispatchers.IO) {
        val rows = parseLogFileName(fileName) ?: return@withContext ApiResponse.failure()
        val rowId = rows.first
        val sCounter = rows.second

        val payload = try {
            JSONObject()
                .apply { put("logs", JSONArray("$logs]")) }
        } catch (t: Throwable) {
            ZennonixLogger.logError("ZennonixRemoteLogger:\n${t.stackTraceToString()}")
            return@withContext ApiResponse.failure()
        }

        // The client supplies the API, the token, the device info and an optional user. With a
        // user the device id is sent; without one the anonymous id is sent.
        val logRequest = network.makeNetworkRequestWithAuth(rowId, sCounter) { api, token, deviceInfo, user ->
            payload.put("meta", deviceInfo.toJson()!!)

            val reqBody = ZennonixUtils.preparePayload(
                context, payload.toString()
            )

            val request = RequestFactory.instance.addLog(
                isDebug = ZennonixModule.isDebugViewEnabled,
                authToken = "Bearer $token",
                mapid = deviceInfo.zennonixMapId ?: "",
                apid = deviceInfo.zennonixApid ?: "",
                deviceId = if (user != null) deviceInfo.deviceId else null,
                anonDeviceId = if (user != null) null else deviceInfo.anonymousId,
                customerGroupId = user?.zennonixOrgId.takeUnless { it.isNullOrBlank() },
                userId = user?.zennonixUserId.takeUnless { it.isNullOrBlank() },
                requestBody = reqBody,
                portalId = ZennonixUtils.getPortalId(context),
                projectID = ZennonixUtils.getProjectId(context),
                frameworkId = deviceInfo.zennonixFrameworkId ?: "",
                appVersionId = deviceInfo.zennonixAppVersionId ?: ""
            )
            // A null result from execute becomes a failure response.
            api.execute(false, request) ?: ApiResponse.failure()
        }

        logRequest
    }

    private fun appendToFile(file: File, line: String) {
        try {
            // Recreates the directory if the cache was cleared. On an IO error the entry is only
            // logged and is lost.
            if (!logDirectory.exists()) {
                logDirectory.mkdirs()
            }
            file.appendText(line)
        } catch (e: FileNotFoundException) {
            ZennonixLogger.logError("ZennonixRemoteLogger", e)
        } catch (e: IOException) {
            ZennonixLogger.logError("ZennonixRemoteLogger", e)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Stores only the flag; isEnabled also needs device tracking.
        preferences.edit { putBoolean("isLogsTrackingEnabled", enabled) }
    }

    private class ModifiedTimeComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int {
            return o1.lastModified().compareTo(o2.lastModified())
        }
    }

    companion object {
        /**
         * Byte limits: 200000 per file before rollover, and 1000000 for the whole directory before
         * the oldest files are deleted.
         */
        const val LOG_FILE_SIZE_LIMIT = 200000L
        const val MAX_SYNC_RETRIES = 3
        const val MAX_TOTAL_LOG_SIZE = 1000000L
    }
}
