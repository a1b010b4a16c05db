/*
 * Supplies OAuth access tokens for a user, serving them from an in-memory map keyed by ZUID or
 * from the database while still valid, and otherwise calling the accounts token endpoint. getToken
 * is the entry point. internalNewGetToken checks validity, then checks again under a shared lock
 * and picks either the account-manager path (SSO accounts) or the stored refresh-token path (other
 * accounts). A successful refresh writes the new token to both the map and the database before
 * returning it, while a failed one maps the server's error name to an IAMErrorCodes value. When
 * the server rejects the client secret, the stored client secrets are retried one by one.
 */
package com.zoho.accounts.zohoaccounts

import android.accounts.AccountManager
import android.content.Context
import android.database.sqlite.SQLiteException
import com.scottyab.rootbeer.b_2
import com.zoho.accounts.zohoaccounts.database.TokenTable
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class TokenHandler(private val context : Context) {
    /**
     * Monitor for the check-then-refresh sections, so that two threads finding the same token
     * stale do not both hit the network. It is shared across callers because getInstance hands out
     * one instance.
     */
    private val lock = Any()

    companion object {
        // Reassigned on every getInstance call, so it always reflects the helper for the most
        // recent context passed in.
        var dbHelper: DBHelper? = null
        private var instance: TokenHandler? = null

        // Access tokens cached in memory, keyed by ZUID. It stays null until the first getInstance
        // call creates it.
        private var tokenList: HashMap<String, InternalIAMToken>? = null

        @JvmStatic
        fun getInstance(context: Context): TokenHandler {
            if (instance == null) {
                instance = TokenHandler(context)
            }
            dbHelper = DBHelper.getInstance(context)
            if (this.tokenList == null) {
                this.tokenList = HashMap()
            }

            return instance!!
        }
    }


    /**
     * Used for SSO accounts: the refresh token, client id and client secret are read from the
     * Android AccountManager entry instead of the database.
     */
    private fun refreshViaAccountManager(zohoUser: ZohoUser,
                       allowRefresh: Boolean): IAMToken {

        val userTable = zohoUser.userTable
        // The signature check runs before any credentials are read, and a failed check returns
        // without touching the network.
        if (!Util.isValidAppSignature(context)) {
            IAMErrorCodes.app_signature_failed.setTrace(Throwable(IAMErrorCodes.app_signature_failed.getDescription()))
            return IAMToken(IAMErrorCodes.app_signature_failed)
        }
        IAMOAuth2SDKImpl.getInstance(context)
        val ssoAccount = getSSOAccount(context, userTable)
        val accountManager = AccountManager.get(context)
        val refreshToken = accountManager.peekAuthToken(ssoAccount, "refresh_token")
        var client_id = accountManager.peekAuthToken(ssoAccount, "client_id")
        // When the account manager holds no client id, a fixed fallback value is sent instead.
        if (client_id.isNullOrEmpty())
            client_id = "YOUR_DEFAULT_CLIENT_ID"
        val params = b_2.a("client_id", client_id, "grant_type", "refresh_token")
        params.put("client_secret", accountManager.peekAuthToken(ssoAccount, "client_secret"))
        params.put("refresh_token", refreshToken)
        params.put("scope", userTable.scopes)


        val zuID = userTable.ZUID

        // mzuid is sent only when the user row has a non-empty ZUID.
        if (zuID.length > 0)
            params.put("mzuid", zuID)
        val headers: HashMap<String, String> = Util.getHeaders(context, true)
        try {
            val iamResponse = NetworkingUtil.getInstance(context)?.post(
                URLUtils.getTokenURL(
                    zohoUser.getUserData().accountsBaseURL), params, headers)
            if (iamResponse!!.isSuccess()) {
                val json = iamResponse.getJsonResponse()
                if (json.has("access_token")) {
                    val accessToken = json.optString("access_token")
                    // expires_in is added to the wall clock in milliseconds. For example, 3600000
                    // gives an expiry one hour from now.
                    val expiryTime = System.currentTimeMillis() + json.optLong("expires_in")
                    val apiDomains = json.optString("api_domain")
                    // The cache and the database keep the full server expiry. Only the copy
                    // returned to the caller may be shortened below.
                    cacheToken(zuID, InternalIAMToken(accessToken, expiryTime, userTable.scopes, "AT", zuID, apiDomains))
                    dbHelper?.updateToken(zuID, "AT", accessToken, expiryTime, apiDomains)
                    if (json.has("deviceId")) {
                        // A device id from the server is stored only if none is saved yet, so an
                        // existing id is never overwritten.
                        if (DeviceIDHelper.getDeviceID(context) == null) {
                            DeviceIDHelper.setDeviceID(context, json.optString("deviceId"))
                        }
                    }

                    // With allowRefresh, the returned token reports expiry 420000 ms early. For
                    // example, now + 3600000 becomes now + 3180000, so callers renew before the
                    // server deadline.
                    val calculatedExpiryTime: Long = if (allowRefresh) {
                        expiryTime - 420000L // 7 minutes
                    } else {
                        expiryTime
                    }

                    val res = InternalIAMToken(accessToken, calculatedExpiryTime, userTable.scopes, "AT", zuID, apiDomains)

                    return IAMToken(res)
                } else {
                    // A body with neither access_token nor error is treated as a network error.
                    val error = if (json.has("error")) json.optString("error") else IAMErrorCodes.NETWORK_ERROR.getName()

                    if (error == IAMErrorCodes.invalid_mobile_code.getName())
                        // invalid_mobile_code drops the SSO account and then still falls through
                        // to the generic error mapping below.
                        removeSSOAccount(context, zohoUser)

                    if (error == IAMErrorCodes.unconfirmed_user.getName())
                        // These two errors return the server-issued unc_token or inc_token
                        // together with the code, so the caller can continue the confirmation or
                        // reactivation flow.
                        return IAMToken(json.optString("unc_token"), IAMErrorCodes.unconfirmed_user)

                    if (error == IAMErrorCodes.inactive_refreshtoken.getName())
                        return IAMToken(json.optString("inc_token"), IAMErrorCodes.inactive_refreshtoken)

                    val code = Util.getErrorCode(error)
                    code.setTrace(Throwable(error))
                    return IAMToken(code)
                }
            } else {
                // For a non-success response, the code and exception come from the response object
                // itself.
                val code: IAMErrorCodes? = iamResponse.getIamErrorCode()
                code?.setTrace(iamResponse.getException())
                return IAMToken(code)

            }

        } catch (exp: Exception) {
            LogUtil.sendLogs(exp, context)
            return IAMToken(Util.getExceptionErrorCode(exp))
        }

    }

    /**
     * Delivers the result through the callback. From the main thread, the work runs on
     * Dispatchers.IO and the callback runs back on Dispatchers.Main. From any other thread,
     * everything runs synchronously on that thread.
     */
    fun getToken(callback: IAMTokenCallback,
                 zohoUser: ZohoUser,
                 forceRefresh: Boolean,
                 allowRefresh: Boolean) {

        try {
            if(Util.isMainThread()) {
                GlobalScope.launch {
                    val deferredToken =
                        async(Dispatchers.IO) {
                            internalNewGetToken(zohoUser, forceRefresh, allowRefresh)
                        }

                    val iamToken = deferredToken.await()
                    withContext(Dispatchers.Main) {
                        handleTokenResult(zohoUser, iamToken, callback)
                    }
                }
            } else {
                val iamToken = internalNewGetToken(zohoUser, forceRefresh, allowRefresh)
                handleTokenResult(zohoUser, iamToken, callback)
            }
        } catch (exp: Exception) {
            LogUtil.sendLogs(exp, context)
            callback.onTokenFetchFailed(Util.getExceptionErrorCode(exp))
        }
    }

    private fun handleTokenResult(zohoUser: ZohoUser, iamToken: IAMToken, callback: IAMTokenCallback) {
        // Only OK goes straight to the callback. Every other status is passed to the SDK's error
        // handler together with the user data.
        if(iamToken.status == IAMErrorCodes.OK) {
            callback.onTokenFetchComplete(iamToken)
        } else {
            IAMOAuth2SDK.getInstance(context).handleTokenError(zohoUser.getUserData(), iamToken, callback)
        }
    }

    fun removeToken(zuid: String) {
        // Drops only the in-memory entry, so the next lookup reloads the token from the database.
        tokenList?.remove(zuid)
    }

    private fun cacheToken(zuid: String, token: InternalIAMToken) {
        // Locks on the companion object, which is a different monitor from the instance lock
        // field.
        synchronized(TokenHandler) {
            tokenList?.put(zuid, token)
        }
    }



     /**
      * The third argument arrives from getToken's allowRefresh. It is passed on both as the expiry
      * flag for isExpired and as the early-expiry switch for the refresh paths.
      */
     private fun internalNewGetToken(zohoUser: ZohoUser,
                forceRefresh: Boolean,
                isZuidNull: Boolean): IAMToken {
       if (zohoUser.isUnauthorised(context)) {
           return IAMToken(IAMErrorCodes.UNAUTHORISED_USER)
       } else {
           val zUID = zohoUser.userTable.ZUID
           val userTable = zohoUser.userTable
           return if (userTable.isSSOAccount()) {
               val ssoAcc = getSSOAccount(context, userTable)
               // An SSO user without a matching AccountManager entry is removed locally and gets a
               // general error instead of a token.
               if (ssoAcc == null) {
                   removeSSOAccount(context, zohoUser)
                   IAMToken(Util.getGeneralError("No ssoAccount available in account manager - internalNewGetToken"))
               } else {
                   val  isTokenValid = isTokenValid(zUID, forceRefresh, isZuidNull)
                   if (isTokenValid) {
                       wrapCachedToken(zUID, isZuidNull)
                   } else {
                       // Double-checked: another thread may have refreshed while this one waited
                       // for the lock, so validity is tested again before any network call.
                       synchronized(lock) {
                           val  isTokenValid = isTokenValid(zUID, forceRefresh, isZuidNull)
                          if (isTokenValid) {
                              wrapCachedToken(zUID, isZuidNull)
                          } else {
                              refreshViaAccountManager(zohoUser, isZuidNull)
                          }
                       }
                   }
               }
           } else {
                val isTokenValid = isTokenValid(zUID, forceRefresh, isZuidNull)
                if (isTokenValid) {
                   wrapCachedToken(zUID, isZuidNull)
               } else {
                   synchronized(lock) {
                       val  isTokenValid = isTokenValid(zUID, forceRefresh, isZuidNull)
                       if (isTokenValid) {
                           wrapCachedToken(zUID, isZuidNull)
                       } else {
                           // Reached while already holding lock. refreshAccessToken takes the same
                           // monitor again, which works because JVM monitors are reentrant.
                           refreshAccessToken(zohoUser, isZuidNull, forceRefresh)
                       }
                   }
               }
           }
       }
    }

    private fun needsRefresh(forceRefresh: Boolean,isZuidNull: Boolean, getAccessToken: InternalIAMToken): Boolean {
        // forceRefresh wins over the expiry check, so a forced call always reports that a refresh
        // is needed.
        return forceRefresh || getAccessToken.isExpired(isZuidNull)
    }

    /**
     * Returns the cached token if it is present and unexpired. Otherwise it reloads the "AT" row
     * from the database into the map and returns the map entry.
     */
    private fun getAccessToken(zuid: String,isZuidNull: Boolean): InternalIAMToken {
        if (tokenList != null && tokenList!!.containsKey(zuid)) {
            if (!tokenList!![zuid]!!.isExpired(isZuidNull)) {
                return tokenList!![zuid]!!
            }
        }
        return try {
            cacheToken(zuid, dbHelper?.getToken(zuid, "AT")!!)
            tokenList!![zuid]!!
        } catch (npe: NullPointerException) {
            LogUtil.printStackTrace(npe)
            dbHelper?.getToken(zuid, "AT")!!
        }
    }

    private fun isTokenValid(zuid: String, forceRefresh: Boolean, isZuidNull: Boolean): Boolean {
        return !needsRefresh(forceRefresh, isZuidNull, getAccessToken(zuid, isZuidNull))
    }

    private fun wrapCachedToken(zUID: String, forceRefresh: Boolean): IAMToken {
        // The flag is passed on to IAMToken along with the token and ZUID.
        return IAMToken(getAccessToken(zUID, forceRefresh), forceRefresh, zUID)
    }

    private fun refreshAccessToken(zohoUser: ZohoUser,
                           allowRefresh: Boolean,
                           forceRefresh: Boolean
    ): IAMToken {

        // A null refresh token means the user can no longer be refreshed, so the account is
        // removed and a general error is returned.
        val refreshTokenorRemoveSSOAccount = zohoUser.getRefreshToken(context)
        return if (refreshTokenorRemoveSSOAccount != null) {
            synchronized(lock) {
                val zuid = zohoUser.userTable.ZUID
                // The validity check is repeated under the lock before spending the refresh token.
                return if (isTokenValid(zuid, forceRefresh, allowRefresh)) {
                    wrapCachedToken(zohoUser.userTable.ZUID, allowRefresh)
                }else refreshWithRefreshToken(zohoUser,allowRefresh,refreshTokenorRemoveSSOAccount)
            }
        } else {
            removeSSOAccount(context, zohoUser)
            IAMToken(Util.getGeneralError("No refresh token available in DB - refreshAccessToken"))
        }
    }

    private fun refreshWithRefreshToken(zohoUser: ZohoUser,
                                forceRefresh: Boolean,
                                refreshToken: String
    ): IAMToken {
        val iamOAuth2SDK = IAMOAuth2SDKImpl.getInstance(context)
        // Unlike the SSO path, the client id comes from IAMConfig and the secret is looked up per
        // ZUID through the SDK.
        val params = HashMap<String,String>()
        params["client_id"] = IAMConfig.getInstance().getClientID()
        params["client_secret"] = iamOAuth2SDK.getClientSecret(zohoUser.userTable.ZUID)
        params["refresh_token"] = refreshToken
        params["grant_type"] = "refresh_token"
        params["mzuid"] = zohoUser.userTable.ZUID
        // The same params and headers maps are handed to refreshWithClientSecrets if the secret is
        // rejected, so these entries are reused on the retry.
        params["x_mobileapp_migrated"] = "YES"
        val headers = Util.getHeaders(context, false)
        return try {

            val iamResponse = NetworkingUtil.getInstance(context)?.post(URLUtils.getTokenURL(zohoUser.getUserData().accountsBaseURL), params, headers)
            if (iamResponse?.isSuccess() == true) {
                val json = iamResponse.getJsonResponse()
                if (json.has("access_token")) {
                    val accessToken = json.optString("access_token")
                    val expiryTime = System.currentTimeMillis() + json.optLong("expires_in")
                    val apiDomain = json.optString("api_domain")
                    val zuID = zohoUser.userTable.ZUID
                    val userTable = zohoUser.userTable
                    cacheToken(zohoUser.userTable.ZUID, InternalIAMToken(accessToken, expiryTime, userTable.scopes, "AT", zuID, apiDomain))
                    dbHelper?.updateToken(zohoUser.userTable.ZUID, "AT", accessToken, expiryTime, apiDomain)
                    if (json.has("deviceId")) {
                        if (DeviceIDHelper.getDeviceID(context) == null) {
                            DeviceIDHelper.setDeviceID(context, json.optString("deviceId"))
                        }
                    }

                    val calculatedExpiryTime: Long = if (forceRefresh) {
                        expiryTime - 420000L // 7 minutes
                    } else {
                        expiryTime
                    }

                    val res = InternalIAMToken(accessToken, calculatedExpiryTime, zohoUser.userTable.scopes, "AT", zohoUser.userTable.ZUID, apiDomain)

                    return IAMToken(res)
                } else {
                    val error = if (json.has("error")) json.optString("error") else IAMErrorCodes.NETWORK_ERROR.getName()

                    if(error == IAMErrorCodes.invalid_mobile_code.getName())
                        removeSSOAccount(context, zohoUser)
                    if (error == IAMErrorCodes.unconfirmed_user.getName())
                        return IAMToken(json.optString("unc_token"), Util.getErrorCode(error))

                    // A rejected secret is not final: the stored client secrets are tried next.
                    if (error == IAMErrorCodes.invalid_client_secret.getName()) {
                        return refreshWithClientSecrets(zohoUser, params, headers, forceRefresh)
                    }
                    val code = Util.getErrorCode(error)
                    code.setTrace(Throwable(error))
                    return IAMToken(code)
                }
            } else {
                val code = iamResponse?.getIamErrorCode()
                code?.setTrace(iamResponse?.getException())
                return IAMToken(code!!)
            }

        } catch (sqLiteException: SQLiteException) {
            LogUtil.sendLogs(sqLiteException, context)
           return refreshWithClientSecrets(zohoUser, params, headers, forceRefresh)
        } catch (exp: Exception) {
            LogUtil.sendLogs(exp, context)
            // Every other exception is reported as NETWORK_ERROR, with the exception attached as
            // its trace.
            IAMErrorCodes.NETWORK_ERROR.setTrace(exp)
            return IAMToken(IAMErrorCodes.NETWORK_ERROR)
        }
    }

     /**
      * Never returns null. When no row of the type exists, the result has a null token, an expiry
      * of -1 and null scopes, with the requested type.
      */
     fun getStoredToken(zohoUser: ZohoUser, type: String): InternalIAMToken {
        var iamToken: InternalIAMToken
        val tokenTable: TokenTable? = findTokenTable(zohoUser, type)
        iamToken =
            tokenTable?.run {
                InternalIAMToken(token, expiry, scopes, this.type, zuid, apiDomain)
            } ?: InternalIAMToken(null, -1, null, type)
        return iamToken
    }

    private fun findTokenTable(zohoUser: ZohoUser, tokenType: String): TokenTable? {
        // Returns the first row of the type in list order. Later duplicates are ignored.
        for (token in zohoUser.tokenTables) {
            if (token.type == tokenType)  return token
        }
        return null
    }

    /**
     * Keeps every row of the type in its original order, so duplicates are preserved.
     */
    private fun filterTokenTables(zohoUser: ZohoUser, tokenType: String): ArrayList<TokenTable> {
        val listOfTokenTables = ArrayList<TokenTable>()
        for (i in 0 until zohoUser.tokenTables.size) {
            if (zohoUser.tokenTables[i].type == tokenType)
                listOfTokenTables.add(zohoUser.tokenTables[i])
        }
        return listOfTokenTables
    }

    private fun getTokensByType(zohoUser: ZohoUser, tokenType: String): List<InternalIAMToken> {
        val iamToken: ArrayList<InternalIAMToken>
        val tokenTables = filterTokenTables(zohoUser, tokenType)
        iamToken = ArrayList<InternalIAMToken>()
        for (tokenTable: TokenTable in tokenTables) {
            tokenTable?.run {
                iamToken.add(InternalIAMToken(token, expiry, scopes, type, zuid, apiDomain))
            }
        }
        return iamToken
    }
    /**
     * Tries each stored "CS" secret in order, writing it into the shared params map. The retry
     * only happens when more than one secret is stored.
     */
    private fun refreshWithClientSecrets(
        zohoUser: ZohoUser,
        params: HashMap<String, String>,
        headers: HashMap<String, String>,
        forceRefresh: Boolean
    ): IAMToken {
        val iamOAuth2SDK = IAMOAuth2SDKImpl.getInstance(context)
        val tokenTables = getStoredToken(zohoUser, "RT")
        val clientIdAndSecrets: List<InternalIAMToken> = getTokensByType(zohoUser, "CS")
        if (clientIdAndSecrets.size > 1) {

            for (clientSecretToken in clientIdAndSecrets) {
                params["client_secret"] = clientSecretToken.getTokenString()
                // The token URL here is built from the SDK's accounts URL for the user, not from
                // the user data's accountsBaseURL.
                val iamResponse: IAMNetworkResponse? =   NetworkingUtil.getInstance(context)?.post(URLUtils.getTokenURL(iamOAuth2SDK.getAccountsURL(iamOAuth2SDK.getUser(zohoUser.userTable.ZUID))),params, headers)

                if (iamResponse!!.isSuccess()) {
                    val json = iamResponse.getJsonResponse()
                    // A response without access_token moves on to the next secret, and no error is
                    // recorded.
                    if(json.has("access_token")) {
                        val apiDomain = json.optString("api_domain")
                        // All stored tokens for the ZUID are deleted first. The new access token,
                        // the previous refresh token and the winning secret are then written back,
                        // so only the working secret remains.
                        dbHelper?.deleteTokens(zohoUser.userTable.ZUID)
                        iamOAuth2SDK.storeAccessToken(zohoUser.userTable.ZUID, zohoUser.getUserData().getScopes(), json.optString("access_token"), System.currentTimeMillis() + json.optLong("expires_in"), apiDomain!!)
                        iamOAuth2SDK.storeRefreshToken(zohoUser.userTable.ZUID, tokenTables.token, zohoUser.getUserData().getScopes())
                        iamOAuth2SDK.storeClientSecret(zohoUser.userTable.ZUID, clientSecretToken.getTokenString())
                        val expiryTime = System.currentTimeMillis() + json.optLong("expires_in")

                        // The early expiry applies only to the returned token. The stored access
                        // token keeps the full server expiry.
                        val calculatedExpiryTime: Long = if (forceRefresh) {
                            expiryTime - 420000L // 7 minutes
                        } else {
                            expiryTime
                        }
                        val res = InternalIAMToken(json.optString("access_token"), calculatedExpiryTime, iamOAuth2SDK.getUser(zohoUser.userTable.ZUID)?.currScopes, "AT", zohoUser.userTable.ZUID, apiDomain)
                        return IAMToken(res)
                    }
                }
            }
        }
        // Reached when no secret succeeds, or when at most one secret is stored. The user data is
        // cleared before the general error is returned.
        iamOAuth2SDK.clearUserData(false, null)

        return IAMToken(Util.getGeneralError("No refresh token available in DB - invalid_client_secret"))
    }

}
