/*
 * Stores one JWT record per device through the settings DAO and hands out bearer tokens. A cached
 * token is reused while it is fresh; otherwise a new one is fetched or refreshed. addOrUpdateToken
 * and updateUserPrivilege write the records that getBearerToken reads. Every method except
 * getJWTforDeviceId switches to Dispatchers.IO. Only getBearerToken takes the mutex, so the write
 * methods can run alongside it.
 */
package app.jwt

import com.zoho.zennonix.core.ZennonixUtils.runDbOperation
import app.storage.ZennonixDbProvider
import com.zoho.zennonix.core.ZennonixUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ZennonixJwtManagerImpl(
    private val zennonixDB: ZennonixDbProvider,
    private val freshTokenGenerator: FreshTokenGenerator,
    private val tokenRefresher: TokenRefresher,
) : ZennonixJwtManager {
    override suspend fun addOrUpdateToken(
        deviceId: String,
        authToken: String,
        fetchedTimeInMillis: Long,
        label: String,
        lastSyncTime: Long
    ) {
        withContext(Dispatchers.IO) {
            val jwtInfo = zennonixDB.runDbOperation {
                it.getSettingDao().findJwtInfo(deviceId)
            }
            // For a new record, the fourth constructor argument is true only when label is
            // non-empty.
            if (jwtInfo == null) {
                zennonixDB.runDbOperation {
                    it.getSettingDao().insertJwtInfo(
                        ZennonixJwtInfo(
                            deviceId,
                            authToken,
                            fetchedTimeInMillis,
                            label.isNotEmpty()
                        ).apply {
                            this.label = label
                            this.lastSyncTime = lastSyncTime
                        }
                    )
                }
            } else {
                jwtInfo.authToken = authToken
                jwtInfo.fetchedTimeInMillis = fetchedTimeInMillis
                // A lastSyncTime of 0 or an empty label keeps the stored value, so a caller can
                // replace just the token.
                if(lastSyncTime != 0L) jwtInfo.lastSyncTime = lastSyncTime
                if(label.isNotEmpty()) jwtInfo.label = label
                zennonixDB.runDbOperation {
                    it.getSettingDao().updateJwtInfo(jwtInfo)
                }
            }
        }
    }

    override suspend fun updateUserPrivilege(
        deviceId: String,
        privilege: String,
        authToken: String,
    ) {
        withContext(Dispatchers.IO) {
            val jwtInfo = zennonixDB.runDbOperation { storage ->
                storage.getSettingDao().findJwtInfo(deviceId)
            } ?: return@withContext

            // If there is no record, or the record is anonymous, the privilege is dropped and
            // nothing is written.
            if(jwtInfo.isAnonymous) return@withContext
            jwtInfo.tags.add(privilege)
            jwtInfo.authToken = authToken
            zennonixDB.runDbOperation { storage ->
                storage.getSettingDao().updateJwtInfo(jwtInfo)
            }
        }
    }

    // Serialises cached token lookups and token refreshes.
    private val mutex = Mutex()
    override suspend fun getBearerToken(
        deviceId: String,
        useForceCache: Boolean,
        useOnlyCache: Boolean,
    ): String? = withContext(Dispatchers.IO) {
        // Holding the lock across lookup, fetch and refresh means concurrent callers run one at a
        // time, so a stale token is not refreshed twice in parallel.
        mutex.withLock {
            val jwtInfo = zennonixDB.runDbOperation {
                it.getSettingDao().findJwtInfo(deviceId)
            }

            // If token is not available, try again to get a fresh token.
            if (jwtInfo == null) {
                if (useOnlyCache) return@withLock null
                // The fetched token is not stored here, and a null or empty result becomes null.
                return@withLock freshTokenGenerator.fetchToken().takeIf { !it.isNullOrEmpty() }
            } else {
                // Example: a token fetched 1,800,000 ms ago is under the 3,600,000 ms limit, so it
                // is returned unless useForceCache is set.
                val diff = ZennonixUtils.currentTimeMillis() - jwtInfo.fetchedTimeInMillis
                return@withLock when {
                    // Cached token is reused for up to one hour.
                    diff < 3600000L && !useForceCache -> {
                        jwtInfo.authToken
                    }

                    // A stale or forced token is refreshed unless useOnlyCache is set, in which
                    // case the result is null.
                    !useOnlyCache -> {
                        tokenRefresher.refreshToken(jwtInfo).takeIf { !it.isNullOrEmpty() }
                    }

                    else -> null
                }
            }
        }
    }

    /**
     * Runs in the caller's coroutine context, without switching to Dispatchers.IO or taking the
     * mutex.
     */
    override suspend fun getJWTforDeviceId(deviceId: String): ZennonixJwtInfo? {
        return zennonixDB.runDbOperation {
            it.getSettingDao().findJwtInfo(deviceId)
        }
    }
}
