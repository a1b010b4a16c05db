/*
 * Uploads a batch of exception records of the given type through the auth protocol. The flag
 * chooses the path: with pre-fetched values, sendExceptionsRequest runs inside
 * makeRequestWithAuthUsingPreFetchedValues; otherwise sendExceptionsNetworkRequest runs inside
 * makeNetworkRequestWithAuth. Either way, the auth wrapper supplies client, token, device and
 * user, and the caller's row ids and JSON payload pass through untouched. The possibly null
 * ApiResponse is returned as is.
 */
package app.exceptions

import zennonix.logging.ZennonixLogger
import org.json.JSONArray
import api.ApiResponse

internal suspend fun ExceptionManagerImpl.sendExceptionsCoroutine(usePreFetchedValues: Boolean, roleId: Int, portalId: Int, exceptionType: ExceptionManagerImpl.ExceptionType, rowIds: ArrayList<Int>, dataArray: JSONArray): ApiResponse? {
    val request = when (usePreFetchedValues) {
        true -> {
            ZennonixLogger.logMessage("ZennonixCrashTracker - Called \"makeRequestWithAuthUsingPreFetchedValues\" method.")
            authProtocol.makeRequestWithAuthUsingPreFetchedValues(roleId, portalId) { client, token, device, user ->
                sendExceptionsRequest(client, token, device, user, exceptionType, rowIds, dataArray)
            }
        }
        else -> {
            ZennonixLogger.logMessage("ZennonixCrashTracker - Called \"makeNetworkRequestWithAuth\" method.")
            authProtocol.makeNetworkRequestWithAuth(roleId, portalId) { client, token, device, user ->
                sendExceptionsNetworkRequest(client, token, device, user, exceptionType, rowIds, dataArray)
            }
        }
    }
    return request
}
