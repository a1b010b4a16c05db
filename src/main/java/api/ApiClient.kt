package api

import app.device2.DeviceInfo
import app.zennonix.user.ZennonixUserInfo

/**
 * Runs a request to the analytics server with a bearer token for the given device and user rows.
 * The request block gets the network client, the token, the device row and the user row (null
 * without a user). A userRowId of -1, the default, means no user.
 */
interface ApiClient {

    suspend fun makeRequestWithAuthUsingPreFetchedValues(
        deviceRowId: Int,
        userRowId: Int = -1,
        request: suspend (ApiClient2, String, DeviceInfo, ZennonixUserInfo?) -> ApiResponse,
    ): ApiResponse

    suspend fun makeNetworkRequestWithAuth(
        deviceRowId: Int,
        userRowId: Int = -1,
        request: suspend (ApiClient2, String, DeviceInfo, ZennonixUserInfo?) -> ApiResponse,
    ): ApiResponse
}
