package crashsupport

import android.app.ApplicationExitInfo
import android.os.Build
import androidx.annotation.RequiresApi
import app.exceptions.CrashType
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import com.zoho.zennonix.core.connectionType
import com.zoho.zennonix.crash.ZennonixCrashTracker
import org.json.JSONObject

/**
 * Builds the JSON a crash, non-fatal or ANR is stored and sent as. The message sits under "crash"
 * or "nonfatal" and the time under "happendat": ExceptionManagerImpl.normalizeCrashJson renames
 * them for the server.
 */
internal object CrashEventFactory {

    private fun baseJson(messageKey: String, issueName: String, stackTrace: String): JSONObject =
        JSONObject().apply {
            put(messageKey, stackTrace)
            put("issuename", issueName)
            put("screenname", ZennonixCrashTracker.currentActivityName)
            put("happendat", ZennonixUtils.currentTimeMillis())
            put("sessionstarttime", ZennonixModule.sessionStartTime)
            put("networkstatus", connectionType(ZennonixCrashTracker.context))
            put("networkbandwidth", 0)
            put("batteryin", ZennonixModule.batteryLevelIn)
            put("orientation", ZennonixUtils.getDeviceOrientation(ZennonixCrashTracker.context).name)
            ZennonixCrashTracker.customProperties?.let { put("customprops", it) }
        }

    /** An uncaught exception of the app's own (Java/Kotlin) code. */
    fun buildCrashJson(throwable: Throwable): JSONObject =
        baseJson("crash", throwable.javaClass.name, throwable.stackTraceToString())

    /** A crash reported by a Flutter or JavaScript layer, with its own name and stack trace. */
    fun buildCrashJson(issueName: String, stackTrace: String, type: CrashType): JSONObject =
        baseJson("crash", issueName, stackTrace).apply { put("framework", type.frameworkName) }

    fun buildNonFatalJson(throwable: Throwable, data: JSONObject?): JSONObject =
        baseJson("nonfatal", throwable.javaClass.name, throwable.stackTraceToString()).apply {
            data?.let { put("customdata", it) }
        }

    /**
     * The ANR the system recorded for the last exit; null when the record carries no thread dump.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun buildAnrJson(exitInfo: ApplicationExitInfo, timestamp: Long, description: String?): JSONObject? {
        val trace = exitInfo.traceInputStream?.use { it.bufferedReader().readText() } ?: return null
        return baseJson("crash", description ?: "ANR", trace).apply { put("happendat", timestamp) }
    }
}
