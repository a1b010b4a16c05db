/*
 * Builds and sends a request that renews a stored JWT, then saves the token that comes back.
 * refreshToken is the entry point. It builds a body with getRefreshTokenRequestBody, clears and
 * saves the stored auth token, and sends the body through callFetchTokenApi. It then passes the
 * reply to processResponse, which writes any non-empty token back into the same ZennonixJwtInfo
 * and upserts it. On some error statuses refreshToken rebuilds the body and retries once. Because
 * authToken is blank by then, the rebuilt body always takes the device-uuid path instead of the
 * session-token path.
 */
package app.jwt

import com.zoho.zennonix.core.ZennonixUtils
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import api.ApiClient2
import api.ApiResponse
import api.ApiResponse.ResponseStatus
import api.RequestFactory
import app.analytics2.ServiceLocator
import features.FeatureGateApi
import app.storage.ZennonixDbProvider
import app.storage.ZennonixRemoteApi
import com.zoho.zennonix.core.ZennonixUtils.runDbOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class TokenRefresher(
    private val context: Context,
    private val zennonixDB: ZennonixDbProvider,
    private val featureFlags: FeatureGateApi,
    private val zennonixNetwork: ApiClient2,
    private val preferences: SharedPreferences,
    private val zennonixResetManager: ZennonixRemoteApi
) {

    /**
     * Encrypts both the stored secret's name and the JSON body, then wraps them with the app's
     * identifiers into a bearer-token request.
     */
    private suspend fun callFetchTokenApi(body: JSONObject): ApiResponse {
        // Without a stored secret the request can't be authorised, so this fails before any
        // network work.
        val secretKeyName = ZennonixUtils.getStoredKey(preferences) ?: return ApiResponse.failure()

        // Any exception while encrypting, building or sending is reported as a failure, matching
        // the missing-secret case.
        return runCatching {
            // The encrypted secret is sent in the uuid field of the request.
            val encryptedKey = ZennonixUtils.encryptBody(context, secretKeyName)
            val dataString = body.toString()
            val encryptedData = ZennonixUtils.encryptBody(context, dataString)
            val requestBody =
                RequestFactory.instance.createBearerToken(
                    mapid = ZennonixUtils.getMapId(context),
                    apid = ZennonixUtils.getAppId(context),
                    uuid = encryptedKey,
                    requestBody = encryptedData,
                    portalId = ZennonixUtils.getPortalId(context),
                    projectID = ZennonixUtils.getProjectId(context),
                    frameworkId = ZennonixUtils.getFrameworkId(context),
                    appVersionId = ZennonixUtils.getAppVersionId(context)
                )
            zennonixNetwork.execute(false, requestBody)
        }.getOrNull() ?: ApiResponse.failure()
    }

    /**
     * Returns null when there is no device row, when there is no valid device uuid, or when any
     * step throws. A malformed authToken is one such case, and it is caught by runCatching.
     */
    suspend fun getRefreshTokenRequestBody(info: ZennonixJwtInfo): JSONObject? {
        return withContext(Dispatchers.IO) {
            runCatching {
                val body = JSONObject()
                body.put("appversionid", ZennonixUtils.getAppVersionId(context))
                body.put("aaid", ZennonixUtils.getAaid(context))

                // The session token is carried in the payload segment of the stored JWT.
                val sessionKey =
                    if (info.authToken != "") {
                        // A JWT looks like header.payload.signature, so index 1 is the payload. A
                        // token with no dot throws here, and the whole body becomes null.
                        val extractedToken =
                            info.authToken.split(".")[1].let { String(Base64.decode(it, Base64.URL_SAFE)) }.let {
                                JSONObject(it).getString("sessionToken")
                            }
                        // An empty sessionToken is treated like a missing one, so the body falls
                        // back to the uuid path.
                        extractedToken.takeIf { it.isNotEmpty() }
                    } else {
                        null
                    }
                val deviceId: String
                if (sessionKey != null) {
                    body.put("sessionToken", ZennonixUtils.encryptBody(context, sessionKey))
                    deviceId = if (info.isAnonymous) info.label else info.mappedDeviceId
                } else {
                    // Only whether the device row exists matters here. If it doesn't exist, the
                    // build stops with null.
                    val device =
                        zennonixDB.runDbOperation {
                            it.logDao.getDeviceInfoByDeviceId(if (info.isAnonymous) info.label else info.mappedDeviceId)
                        } ?: return@withContext null
                    val deviceUid = zennonixDB.runDbOperation { it.logDao.getValidDeviceUuid() } ?: return@withContext null
                    body.put("uuid", ZennonixUtils.encryptBody(context, deviceUid))
                    deviceId = if (info.isAnonymous) info.label else info.mappedDeviceId
                }

                body.put("deviceid", deviceId)
                // Anonymous bodies carry the mapped device id and the last sync time instead of
                // user ids.
                if (info.isAnonymous) {
                    body.put("anondeviceid", info.mappedDeviceId)
                    body.put("time", info.lastSyncTime)
                } else {
                    if (info.tags.isNotEmpty()) {
                        val userIds = JSONArray()
                        if (sessionKey != null) {
                            info.tags.forEach { userIds.put(it) }
                        } else {
                            // Without a session token, only users that exist and are not yet
                            // synced are listed. For example, tags ["1","2"] where user 1 is
                            // synced give userids ["2"].
                            info.tags.forEach { userId ->
                                val user = ServiceLocator.timeSource.findByZennonixId(userId)
                                if (user != null && !user.synced) {
                                    userIds.put(userId)
                                }
                            }
                        }
                        // An empty userids array is left out of the body.
                        if (userIds.length() > 0) {
                            body.put("userids", userIds)
                        }
                    }
                }
                body
            }.getOrNull()
        }
    }

    /**
     * Returns the new token. The result is null on failure, or an empty string when the reply
     * holds no token.
     */
    suspend fun processResponse(response: ApiResponse, info: ZennonixJwtInfo): String? {
        return withContext(Dispatchers.IO) {
            if (!response.success) {
                with(response.status) {
                    // Only these two failure statuses reset remote state. Any other failure just
                    // returns null.
                    if (this == ResponseStatus.INVALID_DATA || this == ResponseStatus.INVALID_ATTEMPT) {
                        zennonixResetManager.reset()
                    }
                }
                return@withContext null
            }

            // optString yields "" for a missing key, so a reply without the expected key leaves
            // info unchanged.
            val token = if (info.isAnonymous) response.data.optString("anon_token") else response.data.optString("token")

            if (token.isNotEmpty()) {
                info.fetchedTimeInMillis = ZennonixUtils.currentTimeMillis()
                info.authToken = token
                zennonixDB.runDbOperation { it.settingDao.upsert(info) }
            }

            token
        }
    }

    suspend fun refreshToken(info: ZennonixJwtInfo): String? {
        return withContext(Dispatchers.IO) {
            val body = getRefreshTokenRequestBody(info) ?: return@withContext null
            // The old token is cleared and saved before the call. If the refresh fails, no stale
            // token remains stored.
            info.authToken = ""
            zennonixDB.runDbOperation { it.settingDao.upsert(info) }
            val response = callFetchTokenApi(body)
            if (response.status == ApiResponse.ResponseStatus.INVALID_DATA) {
                var anyDeleted = false
                info.tags.forEach {
                    try {
                        // toLong only filters out non-numeric ids, whose users aren't cleared.
                        it.toLong()
                        ServiceLocator.timeSource.clearUser(it)
                        anyDeleted = true
                    } catch (e: Exception) {
                        // Ids that aren't numeric or can't be cleared are skipped.
                    }
                }
                // The retry happens only once. If no user was cleared, control falls through to
                // the code below, and the INVALID_DATA reply goes to processResponse, which
                // resets.
                if (anyDeleted) {
                    val body = getRefreshTokenRequestBody(info) ?: return@withContext null
                    return@withContext processResponse(callFetchTokenApi(body), info)
                }
            }
            // An expired refresh token is retried once with a rebuilt body. Any other status is
            // processed as it came back.
            if (response.status == ResponseStatus.REFRESH_TOKEN_EXPIRED) {
                val body = getRefreshTokenRequestBody(info) ?: return@withContext null
                processResponse(callFetchTokenApi(body), info)
            } else {
                processResponse(response, info)
            }
        }
    }
}
