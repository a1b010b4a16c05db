package app.exceptions

import com.zoho.zennonix.core.ZennonixUtils
import api.ApiClient2
import api.ApiResponse
import api.RequestFactory
import app.zennonix.user.ZennonixUserInfo
import app.device2.DeviceInfo
import com.zoho.zennonix.core.ZennonixModule
import org.json.JSONArray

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
    // Retry info is read before sending, so the request reports the attempts made before this one.
    val attemptInfo = fetchRetryInfo(exceptionType, rowIds)
    val syncTime = ZennonixUtils.currentTimeMillis()
    val request = RequestFactory.instance.addException(
        debugView = ZennonixModule.isDebugViewEnabled,
        token    = "Bearer $token",
        type     = exceptionType.value,
        deviceId = deviceInfo.deviceId,
        sdkVer   = deviceInfo.sdkVersion,
        appPkg   = context.packageName,
        epName   = userInfo?.let { deviceInfo.appBundleId },
        appId    = if (userInfo == null) deviceInfo.appName else null,
        sessKey  = userInfo?.sessionKey?.takeIf { it.isNotEmpty() },
        trcPkg   = userInfo?.label,
        exList   = buildPayload(ex, deviceInfo),
        devModel = ZennonixUtils.getDeviceModel(),
        osVer    = ZennonixUtils.getOsVersion(),
        source   = deviceInfo.platform,
        manufacturer = deviceInfo.manufacturer,
        retryCount = attemptInfo?.retryCount,
        firstAttempt = attemptInfo?.firstAttemptTimestamp,
        lastAttempt = attemptInfo?.lastAttemptTimestamp
    )
    // Leaves isCrashRequest at its default, the only difference from sendExceptionsRequest.
    return apiClient.makeRequest(
        zennonixRequest = request
    ).apply {
        // Rows get the sync status whatever the response.
        updateRowsSyncStatus(rowIds, syncTime, exceptionType)
    }
}
