package domain.filter

import com.zoho.zennonix.core.ZennonixUtils
import android.os.Build
import com.zoho.zennonix.analytics.AnalyticsModuleImpl
import com.zoho.zennonix.core.ZennonixModule
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import zennonix.logging.ZennonixLogger
import session.SessionTracker

/**
 * API Tracker - tracks API calls and their response times
 * Keeps ongoing API calls in thread-safe maps until they are stopped
 */
class ApiTracker(
    private val sessionTracker: SessionTracker,
    config: TrackingConfig = TrackingConfig.Builder().build()
) {
    /**
     * Shadows the constructor parameter so updateConfig can replace it.
     */
    private var config: TrackingConfig = config
    private var urlFilter: EndpointNormalizer = EndpointNormalizer(config)

    /**
     * Ongoing API call with tracking metadata
     */
    private data class OngoingApi(
        val api: ApiRecord,
        val networkStatus: Int,
        val edge: String,
    )

    /**
     * Normal and legacy calls both draw ids from trackIdCounter, so an id is live in at most one
     * of this map and legacyApis.
     */
    private val ongoingApis = ConcurrentHashMap<Int, OngoingApi>()
    private val trackIdCounter = AtomicInteger(0)

    /**
     * Get current configuration
     */
    fun getConfig(): TrackingConfig = config

    /**
     * Start tracking an API call
     * @param url The full URL to track
     * @param method HTTP method (GET, POST, etc.)
     * @return Track ID to use when stopping, or -1 if ignored by the filter
     */
    fun startApiTracking(url: String, method: String): Int {
        // Taken before filtering, so the recorded duration includes the filter's work.
        val startTime = ZennonixUtils.currentTimeMillis()

        val filterResult = urlFilter.normalize(url)

        if (filterResult.isIgnored) {
            ZennonixLogger.logError("API Tracking - Ignored: $url (${filterResult.ignoreReason})")
            // stopApiTracking returns immediately for any negative id, so passing this back is
            // harmless.
            return -1
        }

        // Ignored URLs consume no id, so ids here begin at 1.
        val trackId = trackIdCounter.incrementAndGet()

        ZennonixLogger.logError("API Tracking - Started: $url -> ${filterResult.normalizedPath} [trackId=$trackId]")

        val apiRecord = ApiRecord(
            scheme = filterResult.scheme ?: "https",
            hostname = filterResult.hostname ?: "",
            path = filterResult.normalizedPath,
            method = method,
        ).apply {
            this.startTime = startTime
        }

        // Network status and edge are captured at start and copied into the record at stop.
        ongoingApis[trackId] = OngoingApi(
            api = apiRecord,
            networkStatus = ZennonixModule.deviceNetworkConnectionType,
            edge = Build.MANUFACTURER,
        )

        return trackId
    }

    /**
     * Stop tracking an API call, started either by startApiTracking or by startLegacyApiTracking
     * @param trackId The track ID returned when tracking was started
     * @param statusCode HTTP status code
     * @param errorMessage Error message
     */
    fun stopApiTracking(
        trackId: Int,
        statusCode: Int,
        errorMessage: String = ""
    ) {
        if (trackId < 0) return
        // remove makes a second stop with the same id find nothing and fall through to the
        // warning.
        val ongoingApi = ongoingApis.remove(trackId)

        if (ongoingApi != null) {
            val api = ongoingApi.api

            api.endTime = ZennonixUtils.currentTimeMillis()
            api.responseCode = statusCode
            api.responseMessage = errorMessage
            api.networkStatus = ongoingApi.networkStatus
            api.edge = ongoingApi.edge
            // Read at stop time, and 0 when there is no session.
            api.sessionStartTime = sessionTracker.sessionInfo?.timestamp ?: 0

            // For example, a start of 1000 and an end of 1250 logs a duration of 250.
            ZennonixLogger.logError("API Tracking - Completed: ${api.path} [code=$statusCode, duration=${api.endTime - api.startTime}ms]")

            AnalyticsModuleImpl.trackEngagement(api)
            return
        }

        val legacyOngoingApi = legacyApis.remove(trackId)

        if (legacyOngoingApi != null) {
            val endTime = ZennonixUtils.currentTimeMillis()

            val api = LegacyApi(
                apiId = legacyOngoingApi.apiId,
                method = legacyOngoingApi.method,
            ).apply {
                this.startTime = legacyOngoingApi.startTime
                this.endTime = endTime
                this.responseCode = statusCode
                this.responseMessage = errorMessage
                this.networkStatus = legacyOngoingApi.networkStatus
                this.edge = legacyOngoingApi.edge
                this.sessionStartTime = sessionTracker.sessionInfo?.timestamp ?: 0
            }

            ZennonixLogger.logError("API Tracking (Legacy) - Completed: apiId=${legacyOngoingApi.apiId} [code=$statusCode, duration=${endTime - legacyOngoingApi.startTime}ms]")

            AnalyticsModuleImpl.trackEngagement(api)
            return
        }

        ZennonixLogger.logError("API Tracking - Warning: Attempted to stop non-existent API [trackId=$trackId]")
    }

    // ========== Legacy API Tracking (apiId-based) ==========

    /**
     * Ongoing Legacy API call with tracking metadata
     */
    private data class LegacyOngoingApi(
        val apiId: Long,
        val method: String,
        val startTime: Long,
        val networkStatus: Int,
        val edge: String,
    )

    private val legacyApis = ConcurrentHashMap<Int, LegacyOngoingApi>()

    /**
     * Start tracking a legacy API call (with apiId)
     * @param apiId The API ID
     * @param requestMethod HTTP method (GET, POST, etc.)
     * @return Track ID to use when stopping
     */
    fun startLegacyApiTracking(apiId: Long, requestMethod: String): Int {
        /**
         * Legacy calls skip URL filtering and always get a positive id.
         */
        val trackId = trackIdCounter.incrementAndGet()
        val startTime = ZennonixUtils.currentTimeMillis()

        legacyApis[trackId] = LegacyOngoingApi(
            apiId = apiId,
            method = requestMethod,
            startTime = startTime,
            networkStatus = ZennonixModule.deviceNetworkConnectionType,
            edge = Build.MANUFACTURER,
        )

        ZennonixLogger.logError("API Tracking (Legacy) - Started: apiId=$apiId [trackId=$trackId]")

        return trackId
    }

    /**
     * Update configuration.
     * urlFilter is recreated so the new configuration takes effect immediately.
     */
    @Synchronized
    fun updateConfig(newConfig: TrackingConfig) {
        config = newConfig
        urlFilter = EndpointNormalizer(newConfig)
    }
}
