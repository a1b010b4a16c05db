package api

import app.zennonix.user.ZennonixUserInfo
import app.zennonix.user.UserSyncRepository
import app.device2.ZennonixDeviceManager
import app.device2.DeviceInfo
import app.jwt.ZennonixJwtManager
import app.storage.ZennonixRemoteApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
class ZennonixAuthProtocolImpl(
    private val zennonixNetwork: ApiClient2,
    private val zennonixJwtManager: ZennonixJwtManager,
    private val zennonixDeviceManager: ZennonixDeviceManager,
    private val zennonixUserManager: UserSyncRepository,
    private val appticResetManager: ZennonixRemoteApi,
) : ApiClient {

    /**
     * A stored row (row id set) registered at the server: its device id, app id and app version id
     * must all be non-empty.
     */
    private fun isValidDeviceInfo(deviceInfo: DeviceInfo): Boolean {
        return deviceInfo.rowId != 0 &&
                !deviceInfo.deviceId.isNullOrEmpty() &&
                !deviceInfo.zennonixApid.isNullOrEmpty() &&
                !deviceInfo.zennonixAppVersionId.isNullOrEmpty()
    }

    /**
     * Unlike makeNetworkRequestWithAuth, this neither validates nor syncs, and never falls back to
     * the current device.
     */
    override suspend fun makeRequestWithAuthUsingPreFetchedValues(
        deviceRowId: Int,
        userRowId: Int,
        request: suspend (
            apiClient: ApiClient2,
            authToken: String,
            deviceInfo: DeviceInfo,
            userInfo: ZennonixUserInfo?,
        ) -> ApiResponse,
    ): ApiResponse {
        return withContext(Dispatchers.IO) {
            // Get Device Info
            val deviceInfo = zennonixDeviceManager.findByRowId(deviceRowId)
                ?: return@withContext ApiResponse.failure()

            // Check valid values to fetch token
            if (!isValidDeviceInfo(deviceInfo)) {
                return@withContext ApiResponse.failure()
            }

            // Get User InFo
            var userInfo: ZennonixUserInfo? = null
            // A userRowId of -1 means no user: userInfo stays null and the device auth key signs
            // the token.
            if (userRowId != -1) {
                userInfo = zennonixUserManager.findByRowId(userRowId)
                // Only a present user without its server id fails; a missing user passes.
                if (userInfo != null && userInfo.zennonixUserId.isEmpty()) {
                    return@withContext ApiResponse.failure()
                }

                // A user bound to a device id must already hold a session key.
                if (userInfo?.deviceId != null && userInfo.deviceId.isNotBlank() &&
                    userInfo.sessionKey.isBlank()
                ) {
                    return@withContext ApiResponse.failure()
                }
            }

            // Get Auth Token: the device's registered id with a user, its anonymous id without one
            val key = (if (userRowId != -1) deviceInfo.deviceId else deviceInfo.anonymousId) ?: ""
            val authToken = zennonixJwtManager.getBearerToken(key, useForceCache = false, useOnlyCache = false)
                ?: return@withContext ApiResponse.failure()

            return@withContext request(zennonixNetwork, authToken, deviceInfo, userInfo)
        }
    }

    override suspend fun makeNetworkRequestWithAuth(
        deviceRowId: Int,
        userRowId: Int,
        request: suspend (
            apiClient: ApiClient2,
            authToken: String,
            deviceInfo: DeviceInfo,
            userInfo: ZennonixUserInfo?,
        ) -> ApiResponse,
    ): ApiResponse {
        return withContext(Dispatchers.IO) {
            // Get Device Info
            val deviceInfo = zennonixDeviceManager.findByRowId(deviceRowId)
                ?: return@withContext ApiResponse.failure()
            // Failures from validation and user sync are returned unchanged, keeping their status.
            var response = zennonixDeviceManager.validateDeviceInfo()
            if (!response.success) {
                return@withContext response
            }

            // Get User Info
            var user: ZennonixUserInfo? = null
            if (userRowId != -1) {
                response = zennonixUserManager.syncUserWithRetry(userRowId, false) ?: ApiResponse.failure()
                if (!response.success) {
                    return@withContext response
                }

                user = zennonixUserManager.findByRowId(userRowId)
            }

            // Generate Auth Token and Make Api Call
            // Get Current Device
            val currentDevice = zennonixDeviceManager.getDeviceInfo()
                ?: return@withContext ApiResponse.failure()

            // Fall back to the current device when the requested one is incomplete
            val validDeviceInfo = if (isValidDeviceInfo(deviceInfo)) deviceInfo else currentDevice

            // The device must be registered (hold its server id) before a token is asked for it.
            if (validDeviceInfo.deviceId == null) {
                return@withContext ApiResponse.failure()
            }

            val key =
                (if (userRowId != -1) validDeviceInfo.deviceId else validDeviceInfo.anonymousId) ?: ""
            var authToken =
                zennonixJwtManager.getBearerToken(key, useForceCache = false, useOnlyCache = false)
                    ?: return@withContext ApiResponse.failure()

            response = request(zennonixNetwork, authToken, validDeviceInfo, user)

            // Trigger a reset when the server rejects the data or the attempt
            if (!response.success) {
                // The reset only runs as a side effect; the failed response is still returned.
                when (response.status) {
                    ApiResponse.ResponseStatus.INVALID_DATA,
                    ApiResponse.ResponseStatus.INVALID_ATTEMPT -> appticResetManager.reset()
                    else -> {}
                }
            }

            if (!response.success) {
                // Token Expiry Case
                if (response.status == ApiResponse.ResponseStatus.SESSION_TOKEN_EXPIRED) {
                    authToken = zennonixJwtManager.getBearerToken(
                        key, useForceCache = true, useOnlyCache = false
                    ) ?: return@withContext ApiResponse.failure()

                    response = request(zennonixNetwork, authToken, validDeviceInfo, user)
                    return@withContext response
                }
            }

            return@withContext response
        }
    }
}
