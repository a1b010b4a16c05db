/*
 * Builds and sends one exception upload for the given rows, then records the sync time on those
 * rows. Retry info for the rows is read first and goes into the request as the attempt count and
 * the first and last attempt times. The body comes from buildPayload on the exception array and
 * device info. A null result from execute becomes a failure response, so callers always get a
 * response.
 */
package app.exceptions

import com.zoho.zennonix.core.ZennonixUtils
import api.ApiClient2
import api.ApiResponse
import api.RequestFactory
import app.zennonix.user.ZennonixUserInfo
import app.device2.DeviceInfo
import com.zoho.zennonix.core.ZennonixModule
import org.json.JSONArray
import app.exceptions.ExceptionManagerImpl.ExceptionType

/**
 * Missing map, apid, framework and app version ids are sent as empty strings, while empty org or
 * user ids are sent as null.
 */
@Suppress("unused")
internal suspend fun ExceptionManagerImpl.sendExceptionsNetworkRequest(
    apiClient: ApiClient2,
    token: String,
    deviceInfo: DeviceInfo,
    userInfo: ZennonixUserInfo?,
    exceptionType: ExceptionType,
    rowIds:ArrayList<Int>,
    ex: JSONArray
): ApiResponse {
    // A null result sends the attempt count and both attempt times as null.
    val attemptInfo = getRetryInfo(exceptionType, rowIds)
    // Taken before the request runs, so the stored sync time marks when this attempt started.
    val syncTime = ZennonixUtils.currentTimeMillis()
    // With a user the data goes under the registered device id and the user's ids; without one,
    // under the device's anonymous id.
    val request = RequestFactory.instance.addException(
        isDebug = ZennonixModule.isDebugViewEnabled,
        exceptionType = exceptionType.value,
        authToken = "Bearer $token",
        mapid = deviceInfo.zennonixMapId ?: "",
        apid = deviceInfo.zennonixApid ?: "",
        identifier = context.packageName,
        deviceId = userInfo?.let { deviceInfo.deviceId },
        anonDeviceId = if (userInfo == null) deviceInfo.anonymousId else null,
        customerGroupId = userInfo?.zennonixOrgId?.takeIf { it.isNotEmpty() },
        userId = userInfo?.zennonixUserId?.takeIf { it.isNotEmpty() },
        requestBody = buildPayload(ex, deviceInfo),
        portalId = ZennonixUtils.getPortalId(context),
        projectID = ZennonixUtils.getProjectId(context),
        frameworkId = deviceInfo.zennonixFrameworkId ?: "",
        appVersionId = deviceInfo.zennonixAppVersionId ?: "",
        attempt = attemptInfo?.retryCount,
        firstattempttime = attemptInfo?.firstAttemptTimestamp,
        lst = attemptInfo?.lastAttemptTimestamp
    )
    // Sent with the normal timeouts, the only difference from sendExceptionsRequest.
    return (apiClient.execute(false, request) ?: ApiResponse.failure()).apply {
        // Runs for success and failure alike; apply still returns the response itself.
        updateExceptionStats(rowIds, syncTime, exceptionType)
    }
}
