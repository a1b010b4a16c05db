package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson

/**
 * The sign-in SDK: keeps the signed-in accounts, the current one and their tokens in the app's
 * private preferences, and asks the accounts server (AccountsServer) for sign-in and fresh tokens.
 * A token is handed out from the store while it has not expired; past its expiry it is refreshed.
 */
class IAMOAuth2SDKImpl private constructor(context: Context) : IAMOAuth2SDK() {

    val iamsdkContext: Context = context.applicationContext

    private val prefs: SharedPreferences =
        iamsdkContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val gson = Gson()

    override fun init(
        clientId: String,
        authUrl: String?,
        accountsUrl: String,
        redirectUrl: String,
        scopes: String,
        showSignUp: Boolean,
    ) {
        prefs.edit()
            .putString(KEY_CLIENT_ID, clientId)
            .putString(KEY_AUTH_URL, authUrl)
            .putString(KEY_ACCOUNTS_URL, accountsUrl)
            .putString(KEY_REDIRECT_URL, redirectUrl)
            .putString(KEY_SCOPES, scopes)
            .putBoolean(KEY_SHOW_SIGN_UP, showSignUp)
            .apply()
    }

    fun getAccountsUrl(): String? = prefs.getString(KEY_ACCOUNTS_URL, null)

    override fun isUserSignedIn(): Boolean = getCurrentUser()?.isSignedIn() == true

    override fun getCurrentUser(): UserData? = getUser(prefs.getString(KEY_CURRENT_ZUID, null))

    override fun setCurrentUser(userData: UserData?) {
        prefs.edit().putString(KEY_CURRENT_ZUID, userData?.zuid).apply()
    }

    override fun getUser(zuid: String?): UserData? {
        if (zuid == null) return null
        val json = prefs.getString(KEY_USER + zuid, null) ?: return null
        return gson.fromJson(json, UserData::class.java)
    }

    /** Stores the account with its refresh token and first access token, and makes it current. */
    fun saveUserAndToken(userData: UserData, refreshToken: String?, accessToken: IAMToken) {
        userData.signedIn = true
        prefs.edit()
            .putString(KEY_USER + userData.zuid, gson.toJson(userData))
            .putString(KEY_REFRESH_TOKEN + userData.zuid, refreshToken)
            .putString(KEY_CURRENT_ZUID, userData.zuid)
            .apply()
        saveAccessToken(userData.zuid, accessToken)
    }

    private fun saveAccessToken(zuid: String, token: IAMToken) {
        prefs.edit()
            .putString(KEY_ACCESS_TOKEN + zuid, token.token)
            .putLong(KEY_EXPIRY + zuid, token.expiry)
            .apply()
    }

    override fun getToken(userData: UserData?): IAMToken {
        if (userData == null) return IAMToken(IAMErrorCodes.no_user)
        if (!userData.isSignedIn()) return IAMToken(IAMErrorCodes.user_not_signed_in)
        val zuid = userData.zuid
        val accessToken = prefs.getString(KEY_ACCESS_TOKEN + zuid, null)
        val expiry = prefs.getLong(KEY_EXPIRY + zuid, -1L)
        if (accessToken != null && expiry > System.currentTimeMillis()) {
            return IAMToken(accessToken, expiry)
        }
        val refreshToken = prefs.getString(KEY_REFRESH_TOKEN + zuid, null)
            ?: return IAMToken(IAMErrorCodes.inactive_refreshtoken)
        val refreshed = AccountsServer.refreshAccessToken(userData.baseUrl ?: getAccountsUrl(), refreshToken)
        if (refreshed.status == IAMErrorCodes.OK) {
            saveAccessToken(zuid, refreshed)
        }
        return refreshed
    }

    override fun getToken(userData: UserData?, callback: IAMTokenCallback) {
        if (userData == null) {
            callback.onTokenFetchFailed(IAMErrorCodes.no_user)
            return
        }
        callback.onTokenFetchInitiated()
        // The refresh may go to the server, so it runs off the caller's thread; the result is
        // delivered on the main thread.
        Thread {
            val token = getToken(userData)
            mainHandler.post { deliver(token, callback) }
        }.start()
    }

    private fun deliver(token: IAMToken, callback: IAMTokenCallback) {
        if (token.status == IAMErrorCodes.OK) {
            callback.onTokenFetchComplete(token)
        } else {
            callback.onTokenFetchFailed(token.status)
        }
    }

    override fun presentLoginScreen(activity: Activity, callback: IAMTokenCallback) {
        signIn(callback, false)
    }

    override fun presentSignUpScreen(activity: Activity, callback: IAMTokenCallback) {
        signIn(callback, true)
    }

    private fun signIn(callback: IAMTokenCallback, signUp: Boolean) {
        tokenCallback = callback
        callback.onTokenFetchInitiated()
        val result = AccountsServer.signIn(
            getAccountsUrl(),
            prefs.getString(KEY_CLIENT_ID, null),
            prefs.getString(KEY_SCOPES, null),
            signUp,
        )
        tokenCallback = null
        deliver(result, callback)
    }

    /**
     * Revokes the account's refresh token, then forgets the account and its tokens; the current
     * account is cleared when it is the one signed out.
     */
    override fun logoutAndRemove(userData: UserData?, listener: IAMOAuth2SDK.OnLogoutListener) {
        if (userData == null) {
            listener.onLogoutFailed()
            return
        }
        val zuid = userData.zuid
        if (!AccountsServer.revoke(userData.baseUrl ?: getAccountsUrl(), prefs.getString(KEY_REFRESH_TOKEN + zuid, null))) {
            listener.onLogoutFailed()
            return
        }
        val editor = prefs.edit()
            .remove(KEY_USER + zuid)
            .remove(KEY_REFRESH_TOKEN + zuid)
            .remove(KEY_ACCESS_TOKEN + zuid)
            .remove(KEY_EXPIRY + zuid)
        if (prefs.getString(KEY_CURRENT_ZUID, null) == zuid) {
            editor.remove(KEY_CURRENT_ZUID)
        }
        editor.apply()
        userData.signedIn = false
        listener.onLogoutSuccess()
    }

    companion object {
        const val LOG_TAG = "IAMOAuth2SDK"
        private const val PREFS_NAME = "iamoauthlib"
        private const val KEY_CLIENT_ID = "client_id"
        private const val KEY_AUTH_URL = "auth_url"
        private const val KEY_ACCOUNTS_URL = "accounts_url"
        private const val KEY_REDIRECT_URL = "redirect_url"
        private const val KEY_SCOPES = "scopes"
        private const val KEY_SHOW_SIGN_UP = "show_sign_up"
        private const val KEY_CURRENT_ZUID = "current_zuid"
        private const val KEY_USER = "user_"
        private const val KEY_REFRESH_TOKEN = "refresh_token_"
        private const val KEY_ACCESS_TOKEN = "access_token_"
        private const val KEY_EXPIRY = "expiry_"

        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @Volatile
        private var instance: IAMOAuth2SDKImpl? = null

        /** The callback of the sign-in flow under way, if any. */
        @JvmStatic
        var tokenCallback: IAMTokenCallback? = null

        /** The uri with each of params added as a query parameter. */
        @JvmStatic
        fun appendQueryParameters(uri: Uri, params: Map<String, String>): Uri {
            val builder = uri.buildUpon()
            for ((key, value) in params) {
                builder.appendQueryParameter(key, value)
            }
            return builder.build()
        }

        @JvmStatic
        fun getInstance(context: Context): IAMOAuth2SDKImpl =
            instance ?: synchronized(this) {
                instance ?: IAMOAuth2SDKImpl(context).also { instance = it }
            }

        /** The current account, once the SDK has been set up with getInstance. */
        @JvmStatic
        val currentUserData: UserData?
            get() = instance?.getCurrentUser()
    }
}
