package app.jwt

/**
 * Keeps the analytics server's bearer token (JWT) of each device in the SDK database and hands it
 * out, refreshing it when needed (see ZennonixJwtManagerImpl).
 */
interface ZennonixJwtManager {

    suspend fun addOrUpdateToken(
        deviceId: String,
        authToken: String,
        fetchedTimeInMillis: Long,
        label: String,
        lastSyncTime: Long
    )

    suspend fun updateUserPrivilege(
        deviceId: String,
        privilege: String,
        authToken: String,
    )

    suspend fun getBearerToken(
        deviceId: String,
        useForceCache: Boolean,
        useOnlyCache: Boolean,
    ): String?

    suspend fun getJWTforDeviceId(deviceId: String): ZennonixJwtInfo?
}
