/*
 * Keeps per-user access tokens, cached tokens, refresh call keys and expiry times in shared maps,
 * and renews them through a pluggable SelectedItemsLoader. setUserTokens must run before any
 * refresh, because it seeds the maps for a user and sets the lateinit client fields and loader
 * that refreshAccessToken reads. Without it, those properties throw when accessed. forceUpdate
 * blocks its caller on the IO dispatcher while refreshAccessToken runs under a mutex, so refreshes
 * for all users happen one at a time.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.time.TimeSource
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult

/**
 * This Singleton object handles [WorkspaceToken]s for multiple userIds.
 */
@Suppress("OPT_IN_USAGE")
object ClientAccessTokenManager {
     /**
      * Decides what tokenCache holds after a refresh: the new access token when true, the refresh
      * token when false. Once setUserTokens has run it is true.
      */
     private var useRefreshedToken = false
     val accessTokens: HashMap<String, String> = HashMap()
     internal val tokenCache: HashMap<String, String> = HashMap()
     /**
      * Absolute expiry per user, or null until a refresh returns a timestamp.
      */
     private val expiryTimes: HashMap<String, Long?> = HashMap()

     /**
      * userId -> Refresh call key
      */
     val callKeys: HashMap<String, String> = HashMap()

     lateinit var clientId: String
     lateinit var clientSecret: String
     lateinit var redirectUri: String
     lateinit var grantType: String
     lateinit var refreshTokenAPI: SelectedItemsLoader

     /**
      * Shared by every user, so a slow refresh for one user delays refreshes for the others.
      */
     private val tokenMutex = Mutex()
     internal suspend fun refreshAccessToken(userId: String, accessToken: String, callKey: String) {
          tokenMutex.withLock {
               val parameters = arrayOf(userId, accessToken, callKey, clientId, clientSecret, redirectUri, grantType)
               val refreshAPICallResult = refreshTokenAPI.loadSelected(parameters)
               if (refreshAPICallResult.isSuccess) {
                    val workspaceToken = refreshAPICallResult.valueOrNull!!
                    accessTokens[userId] = workspaceToken.accessToken
                    // Overwrites the value that setUserTokens cached for this user.
                    if (useRefreshedToken) tokenCache[userId] = workspaceToken.accessToken
                    else tokenCache[userId] = workspaceToken.refreshToken
                    workspaceToken.timestamp?.let {
                         // The returned timestamp is treated as a lifetime added to the current
                         // time. For example, a timestamp of 3600 at now = 1000 stores 4600, in
                         // TimeSource units.
                         expiryTimes[userId] = it + TimeSource.now()
                    }
               }
               // A failed refresh leaves all maps unchanged and is rethrown as
               // MeetingsClientException.
               if (!refreshAPICallResult.isSuccess) {
                    val result = refreshAPICallResult.errorOrNull as MeetingsClientResult.Error
                    throw MeetingsClientException(message = result.message, cause = result.cause)
               }

          }
     }


     /**
      * Missing access tokens or call keys are sent as empty strings, and a failed refresh throws
      * MeetingsClientException back to the caller.
      */
     fun forceUpdate(userId: String) {
         MeetingsLogger.log("ClientAccessTokenImpl forceUpdate $userId ")
         runBlocking(Dispatchers.IO) {
             refreshAccessToken(userId, accessTokens[userId] ?: "", callKeys[userId] ?: "")
         }
     }


    /**
     * The client fields are shared, so calling this for any user resets clientId, clientSecret and
     * redirectUri to empty and grantType to refresh_token for all users. An empty callKey keeps
     * any earlier key, and the expiry is cleared.
     */
    fun setUserTokens(
        userId: String,
        accessToken: String,
        callKey: String,
        refreshTokenAPI: SelectedItemsLoader) {
        MeetingsLogger.log(" ClientAccessTokenImpl set userId $userId")
        useRefreshedToken = false
        if (callKey.isNotEmpty()) callKeys[userId] = callKey
        accessTokens[userId] = accessToken
        useRefreshedToken = true
        tokenCache[userId] = accessToken
        expiryTimes[userId] = null
        clientId = ""
        clientSecret = ""
        redirectUri = ""
        grantType = "refresh_token"
        this.refreshTokenAPI = refreshTokenAPI
    }

}
