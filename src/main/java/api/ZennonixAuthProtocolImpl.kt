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
     * A row id of -1 means unset; all four ids must be set and the user auth key non-empty.
     */
    private fun isValidDeviceInfo(deviceInfo: DeviceInfo): Boolean {
        return deviceInfo.deviceRowId != -1L &&
                deviceInfo.userRowId != -1L &&
                deviceInfo.userAuthKey.isNotEmpty() &&
                deviceInfo.appId != -1L &&
                deviceInfo.appVersionId != -1L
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
                // Only a present but empty label fails; a null label or a missing user passes.
                if (userInfo?.label != null && userInfo.label.isEmpty()) {
                    return@withContext ApiResponse.failure()
                }

                // A user bound to a device id must already hold a session key.
                if (userInfo?.deviceId != null && userInfo.deviceId.isNotBlank() &&
                    userInfo.sessionKey.isBlank()
                ) {
                    return@withContext ApiResponse.failure()
                }
            }

            // Get Auth Token
            val key = if (userRowId != -1) deviceInfo.userAuthKey else deviceInfo.deviceAuthKey
            val authToken = zennonixJwtManager.fetchToken(key, tokenRequired = true)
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
                response = zennonixUserManager.syncUserWithRetry(userRowId)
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

            // The stored token must exist, though the token sent comes from fetchToken.
            if (validDeviceInfo.authToken == null) {
                return@withContext ApiResponse.failure()
            }

            val key =
                if (userRowId != -1) validDeviceInfo.userAuthKey else validDeviceInfo.deviceAuthKey
            var authToken =
                zennonixJwtManager.fetchToken(key)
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
                    authToken = zennonixJwtManager.fetchToken(
                        key, tokenReset = true
                    ) ?: return@withContext ApiResponse.failure()

                    response = request(zennonixNetwork, authToken, validDeviceInfo, user)
                    return@withContext response
                }
            }

            return@withContext response
        }
    }
}
