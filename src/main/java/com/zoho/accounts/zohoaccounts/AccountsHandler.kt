package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import org.json.JSONObject

/**
 * Gets an account's access token for the SDK: the stored one while it has not expired, else a
 * fresh one from the accounts server (AccountsServer) against the account's refresh token. It
 * stores nothing; the callers keep a token that came back good.
 */
class AccountsHandler private constructor(context: Context) {

    private val appContext: Context = context.applicationContext

    /**
     * The account's access token. forceRefresh skips the stored token and asks the server;
     * forWms marks a token for the messaging socket, which is the account's access token too.
     * Blocking: the server request runs on the caller's thread.
     */
    fun fetchToken(userData: UserData?, forceRefresh: Boolean, forWms: Boolean): IAMToken {
        if (userData == null) return IAMToken(IAMErrorCodes.no_user)
        if (!userData.isSignedIn()) return IAMToken(IAMErrorCodes.user_not_signed_in)
        val zuid = userData.zuid
        if (!forceRefresh) {
            val stored = DBHelper.getInternalToken(zuid, TYPE_ACCESS)
            val accessToken = stored.token
            if (accessToken != null && stored.expiry > System.currentTimeMillis()) {
                return IAMToken(accessToken, stored.expiry)
            }
        }
        val refreshToken = DBHelper.getInternalToken(zuid, TYPE_REFRESH).token
            ?: return IAMToken(IAMErrorCodes.inactive_refreshtoken)
        val accountsUrl = userData.baseUrl ?: IAMOAuth2SDKImpl.getInstance(appContext).getAccountsUrl()
        return AccountsServer.refreshAccessToken(accountsUrl, refreshToken)
    }

    /** Signs in with a Google account's server auth code; the result goes to callback. */
    fun handleGoogleServerAuthCode(activity: Activity, callback: IAMTokenCallback?, authCode: String) {
        IAMOAuth2SDKImpl.getInstance(activity).signInWithGoogleAuthCode(authCode, callback)
    }

    /**
     * Sends this device's details (URLUtils.getDeviceInfo) for the account to the accounts
     * server, authorised by token; blocking. Null when there is no token or account to send for.
     */
    fun fetchDeviceUpdateResponse(appContext: Context, token: IAMToken?, userData: UserData?): IAMNetworkResponse? {
        if (token?.token == null || userData == null) return null
        val url = URLUtils.getDeviceModifyUrl(appContext, userData, hashMapOf())
        return NetworkingUtil.getInstance(appContext)?.post(url, mapOf("device_info" to URLUtils.getDeviceInfo(appContext)), token.getHeaders())
    }

    /** Sends params (the account's new time zone) to the account's profile, authorised by iamToken; blocking. */
    fun fetchTimeZoneResponse(appContext: Context, userData: UserData, iamToken: IAMToken, params: JSONObject): IAMNetworkResponse? =
        NetworkingUtil.getInstance(appContext)?.post(URLUtils.getUserProfileUrl(appContext, userData), params.toString(), iamToken.getHeaders())

    companion object {
        /** Token types in the token table. */
        private const val TYPE_ACCESS = "AT"
        private const val TYPE_REFRESH = "RT"

        @Volatile
        private var instance: AccountsHandler? = null

        @JvmStatic
        fun getInstance(context: Context): AccountsHandler =
            instance ?: synchronized(this) {
                instance ?: AccountsHandler(context).also { instance = it }
            }
    }
}
