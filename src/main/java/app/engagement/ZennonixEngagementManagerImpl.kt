package app.engagement

import com.zoho.zennonix.core.ZennonixUtils
import android.content.Context
import api.ApiResponse
import api.RequestFactory
import api.makeNetworkRequestWithAuth
import zennonix.logging.ZennonixLogger
import app.zennonix.user.UserInfoManager
import app.device2.ZennonixDeviceManager
import app.storage.ZennonixDbProvider
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.buildRequestBody
import com.zoho.zennonix.core.getDeviceLanguage
import com.zoho.zennonix.core.getDeviceTimeZone
import com.zoho.zennonix.core.ZennonixUtils.runDbOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Calendar
import java.util.concurrent.atomic.AtomicLong

class ZennonixEngagementManagerImpl(
    private val applicationContext: Context,
    private val databaseHandler: ZennonixDbProvider,
    private val deviceManager: ZennonixDeviceManager,
    private val userManager: UserInfoManager,
    private val engagementRowLimit: Int
) {

    /**
     * Time of the most recent send attempt, shared by all calls on this instance; starts at 0.
     */
    private val lastEngagementSync: AtomicLong = AtomicLong(0L)

    suspend fun isEngagementDataAvailable(): Boolean {
        val rowCount = databaseHandler.runDbOperation {
            it.getEngagementStatsDao().getRowCount()
        }
        // A failed database call (null) counts as no data.
        return (rowCount ?: 0) > 0
    }

    suspend fun insertInDb(userRowId: Int?, engagementType: Int, jsonObject: JSONObject) {
        withContext(Dispatchers.IO) {
            var currentDeviceRowId = deviceManager.cachedDeviceRowId()
            if (currentDeviceRowId == -1) {
                // With no cached device row and no device info, nothing is stored: the insert is
                // skipped silently.
                val deviceInfo = deviceManager.getDeviceInfo() ?: return@withContext
                currentDeviceRowId = deviceInfo.rowId
            }

            var currentUserRowId = userManager.currentUserRowId.get()
            // An explicit userRowId wins even when the manager already holds a current user; the
            // manager is queried only when neither gives an id.
            if (userRowId != null) {
                currentUserRowId = userRowId
            } else if (currentUserRowId == -1) {
                currentUserRowId = userManager.getCurrentUser()?.rowId ?: -1
            }

            // Engagement types 4 and 5 are stored without a user.
            val statsUserRowId = if (engagementType != 4 && engagementType != 5) currentUserRowId else -1
            val engagementStats = ZennonixEngagementStats(currentDeviceRowId, statsUserRowId)
            engagementStats.statsJson = jsonObject.toString()
            engagementStats.sessionStartTime = ZennonixModule.sessionStartTime
            ZennonixLogger.logMessage("Engagement Stats:" + engagementStats.statsJson)

            databaseHandler.runDbOperation {
                it.getEngagementStatsDao().insert(engagementStats)
            }
            ZennonixLogger.logMessage("Engagement Stats insert into Database")
        }
    }

    suspend fun resetAttempt(rowId: Int) {
        databaseHandler.runDbOperation {
            // Passes the time of the last send attempt; it is 0 until updateAttemptStats has run
            // once on this instance.
            it.getEngagementStatsDao().resetAttempt(rowId, lastEngagementSync.get())
        }
    }

    suspend fun sendEngagements(payload: JSONObject, rowId: Int): ApiResponse? {
        val zennonixResponse = makeNetworkRequestWithAuth { token, deviceInfo, userInfo ->
            payload.put("meta", deviceInfo.toMetaJson()!!)
            val body = buildRequestBody(applicationContext, payload.toString())
            val engagementStats = getEngagementStats(rowId)
            val currentTime = ZennonixUtils.currentTimeMillis()

            // Both branches pass identical arguments; only the RequestFactory builder differs,
            // chosen by whether the payload has anything beyond "meta".
            val request = if (hasEngagementData(payload)) {
                RequestFactory.engagementDataRequest(
                    ZennonixModule.isDebugViewEnabled,
                    "Bearer " + token,
                    deviceInfo.appVersionId,
                    deviceInfo.appReleaseId,
                    deviceId = if (userInfo != null) deviceInfo.deviceId else null,
                    anonymousDeviceId = if (userInfo == null) deviceInfo.anonymousDeviceId else null,
                    orgId = if (userInfo != null && !userInfo.orgId.isBlank()) userInfo.orgId else null,
                    userId = userInfo?.userId,
                    body = body,
                    timeZone = getDeviceTimeZone(),
                    language = getDeviceLanguage(),
                    appVersionCode = deviceInfo.appVersionCode,
                    appVersionName = deviceInfo.appVersionName,
                    attempt = engagementStats?.attempt,
                    firstAttemptTime = engagementStats?.firstAttemptTime,
                    lastAttemptTime = engagementStats?.lastAttemptTime
                )
            } else {
                RequestFactory.engagementRequest(
                    ZennonixModule.isDebugViewEnabled,
                    "Bearer " + token,
                    deviceInfo.appVersionId,
                    deviceInfo.appReleaseId,
                    deviceId = if (userInfo != null) deviceInfo.deviceId else null,
                    anonymousDeviceId = if (userInfo == null) deviceInfo.anonymousDeviceId else null,
                    orgId = if (userInfo != null && !userInfo.orgId.isBlank()) userInfo.orgId else null,
                    userId = userInfo?.userId,
                    body = body,
                    timeZone = getDeviceTimeZone(),
                    language = getDeviceLanguage(),
                    appVersionCode = deviceInfo.appVersionCode,
                    appVersionName = deviceInfo.appVersionName,
                    attempt = engagementStats?.attempt,
                    firstAttemptTime = engagementStats?.firstAttemptTime,
                    lastAttemptTime = engagementStats?.lastAttemptTime
                )
            }

            val response = makeRequest(request = request)
            // Runs only after makeRequest returns, and records the time captured before the
            // request was built, so the stored attempt time marks when this send started rather
            // than when it finished.
            updateAttemptStats(rowId, currentTime)
            response
        }
        return zennonixResponse
    }

    suspend fun syncEngagements(rowId: Int, retentionLimit: Calendar): ZennonixEngagementStats? =
        withContext(Dispatchers.IO) {
            databaseHandler.runDbOperation {
                // Cleanup order matters: rows past the retention time go first, then the table is
                // trimmed to engagementRowLimit, then invalid rows are removed, so the trim only
                // counts rows that survived the age check.
                it.getEngagementStatsDao().deleteOlderThan(retentionLimit.timeInMillis)
                it.getEngagementStatsDao().trimToLimit(engagementRowLimit)
                it.getEngagementStatsDao().deleteInvalidRows()
            }

            // Read after the cleanup above, so a row removed by age, limit or validity checks
            // comes back null and nothing is sent.
            var engagementStats: ZennonixEngagementStats? = getEngagementStats(rowId)
            val pending = engagementStats
            if (pending != null) {
                sendEngagements(JSONObject(pending.statsJson), pending.rowId)
            }

            // Reload the row to pick up what was written while sending.
            engagementStats = databaseHandler.runDbOperation {
                // When no row was found before sending, this returns null without querying, so the
                // method returns null.
                val current = engagementStats ?: return@runDbOperation null
                it.getEngagementStatsDao().getById(current.rowId)
            }
            engagementStats
        }

    private suspend fun getEngagementStats(rowId: Int): ZennonixEngagementStats? {
        return databaseHandler.runDbOperation {
            it.getEngagementStatsDao().getById(rowId)
        }
    }

    private suspend fun updateAttemptStats(rowId: Int, attemptTime: Long) {
        lastEngagementSync.set(attemptTime)
        resetAttempt(rowId)
    }

    // True when the payload carries more than the "meta" entry.
    private fun hasEngagementData(payload: JSONObject): Boolean {
        // Counts every top-level key, so a payload holding only "meta" (added just before this is
        // called) yields 1 and picks the plain engagement request; any second key, e.g.
        // {"meta":..,"sessions":..} giving 2, picks the data request.
        return payload.length() > 1
    }
}
