package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.zoho.accounts.zohoaccounts.constants.IDPProvider
import com.zoho.accounts.zohoaccounts.listener.UpdateDeviceDetailListener
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The sign-in SDK: keeps the signed-in accounts and their tokens in its database (DBHelper), the
 * current account and its settings in the app's private preferences, and asks the accounts server (AccountsServer) for sign-in and fresh tokens.
 * A token is handed out from the store while it has not expired; past its expiry it is refreshed.
 */
class IAMOAuth2SDKImpl private constructor(context: Context) : IAMOAuth2SDK() {

    val iamsdkContext: Context = context.applicationContext

    private val prefs: SharedPreferences =
        iamsdkContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    init {
        DBHelper.getInstance(iamsdkContext)
    }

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
        IAMConfig.Builder.getInstance().setClientId(clientId).setAccountsUrl(accountsUrl).setRedirectUri(redirectUrl).setServiceUrl(scopes)
    }

    override fun resolveUserUrl(userData: UserData?, url: String): String {
        val accountsUrl = getAccountsUrl()
        val userUrl = userData?.baseUrl
        if (accountsUrl.isNullOrEmpty() || userUrl.isNullOrEmpty() || !url.startsWith(accountsUrl)) return url
        return userUrl + url.substring(accountsUrl.length)
    }

    override fun resolveUrl(url: String): String = resolveUserUrl(getCurrentUser(), url)

    fun getAccountsUrl(): String? = prefs.getString(KEY_ACCOUNTS_URL, null)

    override fun isUserSignedIn(): Boolean = getCurrentUser()?.isSignedIn() == true

    override fun getCurrentUser(): UserData? = getUser(prefs.getString(KEY_CURRENT_ZUID, null))

    override fun setCurrentUser(userData: UserData?) {
        prefs.edit().putString(KEY_CURRENT_ZUID, userData?.zuid).apply()
    }

    override fun getUser(zuid: String?): UserData? {
        if (zuid == null) return null
        return DBHelper.getUserData(zuid)
    }

    /** Stores the account with its refresh token and first access token, and makes it current. */
    fun saveUserAndToken(userData: UserData, refreshToken: String?, accessToken: IAMToken) {
        userData.signedIn = true
        DBHelper.saveUser(userData)
        if (refreshToken != null) {
            DBHelper.saveOrUpdateToken(-1L, userData.zuid, prefs.getString(KEY_SCOPES, null), TYPE_REFRESH, refreshToken)
        }
        prefs.edit().putString(KEY_CURRENT_ZUID, userData.zuid).apply()
        saveAccessToken(userData.zuid, accessToken)
    }

    private fun saveAccessToken(zuid: String, token: IAMToken) {
        DBHelper.saveOrUpdateToken(token.expiry, zuid, prefs.getString(KEY_SCOPES, null), TYPE_ACCESS, token.token)
    }

    override fun getToken(userData: UserData?): IAMToken {
        val token = AccountsHandler.getInstance(iamsdkContext).fetchToken(userData, false, false)
        if (token.status == IAMErrorCodes.OK && userData != null) {
            saveAccessToken(userData.zuid, token)
        }
        return token
    }

    override fun getSignedUrl(url: String): String {
        val user = getCurrentUser() ?: return url
        val token = getToken(user).takeIf { it.status == IAMErrorCodes.OK }?.token ?: return url
        return appendQueryParameters(Uri.parse(url), mapOf("access_token" to token)).toString()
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

    /** The token fetch on the IO dispatcher, for callers inside coroutines. */
    suspend fun fetchToken(userData: UserData): IAMToken =
        withContext(Dispatchers.IO) { getToken(userData) }

    /**
     * The end of a sign-in: a good token makes its account the current one; the callback, if any,
     * then gets the token or the failure code.
     */
    fun finishAuthentication(userData: UserData?, iamToken: IAMToken, callback: IAMTokenCallback?) {
        if (iamToken.status == IAMErrorCodes.OK && userData != null) {
            setCurrentUser(userData)
        }
        if (callback != null) {
            deliver(iamToken, callback)
        }
    }

    /**
     * Asks the accounts server to enhance the current account's token (currentUserToken) with
     * the scopes the app now needs; blocking. The outcome goes to callback through
     * handleEnhancedToken.
     */
    fun refreshToken(currentUserToken: IAMToken, callback: EnhanceTokenCallback) {
        val user = getCurrentUser()
        val token = AccountsServer.enhanceToken(user?.baseUrl ?: getAccountsUrl(), currentUserToken.token)
        handleEnhancedToken(this, token, callback)
    }

    /**
     * The end of a sign-in (loginSource names how it began) that gave a token: the sign-in's
     * callback is done with, and callback gets the token.
     */
    fun notifyLoginSuccess(loginSource: String, iamToken: IAMToken, callback: IAMTokenCallback?) {
        tokenCallback = null
        callback?.onTokenFetchComplete(iamToken)
    }

    /** The end of a sign-in (loginSource names how it began) that failed: its callback gets the code. */
    fun notifyLoginFailure(loginSource: String, errorCode: IAMErrorCodes) {
        val callback = tokenCallback
        tokenCallback = null
        callback?.onTokenFetchFailed(errorCode)
    }

    private fun deliver(token: IAMToken, callback: IAMTokenCallback) {
        if (token.status == IAMErrorCodes.OK) {
            callback.onTokenFetchComplete(token)
        } else {
            callback.onTokenFetchFailed(token.status)
        }
    }

    override fun presentLoginScreen(activity: Activity, callback: IAMTokenCallback) {
        openSignInPage(activity, callback, getAuthUrl())
    }

    override fun presentSignUpScreen(activity: Activity, callback: IAMTokenCallback) {
        // The sign-up page of the accounts server comes back to the same auth url (serviceurl)
        // once the account is made, and from there to the redirect like a sign-in.
        val params = mapOf(
            "IAM_CID" to prefs.getString(KEY_CLIENT_ID, null).orEmpty(),
            "serviceurl" to getAuthUrl(),
            "servicename" to "aaaserver",
        )
        openSignInPage(activity, callback, appendQueryParameters(Uri.parse(getAccountsUrl() + "/register"), params).toString())
    }

    override fun loginWithIdp(activity: Activity, callback: IAMTokenCallback, provider: IDPProvider) {
        // The OAuth page signs in with the provider's account and comes back to the redirect url
        // like a sign-in.
        openSignInPage(activity, callback, appendQueryParameters(Uri.parse(getAuthUrl()), mapOf("provider" to provider.name)).toString())
    }

    override fun presentGoogleSignIn(activity: Activity, googleClientId: String, callback: IAMTokenCallback) {
        tokenCallback = callback
        callback.onTokenFetchInitiated()
        GoogleSignInActivity(activity, googleClientId).doSignInSignOut()
    }

    /**
     * Exchanges a Google account's server auth code with the accounts server for the account's
     * tokens, off the main thread; the result goes to callback on the main thread.
     */
    internal fun signInWithGoogleAuthCode(authCode: String, callback: IAMTokenCallback?) {
        Thread {
            completeSignIn(AccountsServer.signInWithGoogle(getAccountsUrl(), prefs.getString(KEY_CLIENT_ID, null), authCode), callback)
        }.start()
    }

    /**
     * The accounts server's answer to a grant exchange (access_token, refresh_token, expires_in in
     * millis): the account is asked for with the access token (processUserInfoResponse), stored with
     * both tokens and made current; blocking. callback gets the access token or the failure on the
     * main thread; a refresh token that is not kept (the account was signed in already) is revoked.
     */
    private fun completeSignIn(answer: IAMNetworkResponse, callback: IAMTokenCallback?) {
        val json = answer.responseJson
        if (!answer.isSuccess || json == null) {
            mainHandler.post { callback?.onTokenFetchFailed(answer.errorCode ?: IAMErrorCodes.iam_network_response_error) }
            return
        }
        val accessToken = IAMToken(json.optString("access_token"), System.currentTimeMillis() + json.optLong("expires_in"))
        val refreshToken = json.optString("refresh_token")
        processUserInfoResponse(AccountsServer.userInfo(getAccountsUrl(), accessToken.token), false, accessToken.token!!, object : UserData.UserFetchListener {
            override fun onUserFetched(userData: UserData) {
                saveUserAndToken(userData, refreshToken, accessToken)
                mainHandler.post { callback?.let { deliver(accessToken, it) } }
            }

            override fun onUserFetchFailed(errorCode: IAMErrorCodes) {
                AccountsServer.revoke(getAccountsUrl(), refreshToken)
                mainHandler.post { callback?.onTokenFetchFailed(errorCode) }
            }
        }, refreshToken, false)
    }

    /** The accounts server's OAuth page for this client: a grant code comes back to the redirect url. */
    private fun getAuthUrl(): String {
        val params = mapOf(
            "scope" to prefs.getString(KEY_SCOPES, null).orEmpty(),
            "client_id" to prefs.getString(KEY_CLIENT_ID, null).orEmpty(),
            "redirect_uri" to prefs.getString(KEY_REDIRECT_URL, null).orEmpty(),
            "response_type" to "code",
            "access_type" to "offline",
        )
        return appendQueryParameters(Uri.parse(getAccountsUrl() + "/oauth/v2/mobile/auth"), params).toString()
    }

    /** Shows the page in the browser tab (ChromeTabActivity); its redirect ends in handleRedirect. */
    private fun openSignInPage(activity: Activity, callback: IAMTokenCallback, url: String) {
        tokenCallback = callback
        callback.onTokenFetchInitiated()
        val intent = Intent(activity, ChromeTabActivity::class.java)
        intent.putExtra(ChromeTabActivity.EXTRA_URL, url)
        activity.startActivity(intent)
    }

    /**
     * The redirect of the sign-in page: its grant code is exchanged with the accounts server for
     * the account's tokens, off the main thread (completeSignIn stores the account); the result goes
     * to the sign-in's callback on the main thread. A redirect without a code (the page was left or denied) ends the sign-in as
     * cancelled.
     */
    fun handleRedirect(uri: Uri?) {
        val callback = tokenCallback ?: return
        tokenCallback = null
        val code = uri?.getQueryParameter("code")
        if (code == null) {
            callback.onTokenFetchFailed(IAMErrorCodes.user_cancelled)
            return
        }
        Thread {
            val result = AccountsServer.signIn(
                getAccountsUrl(),
                prefs.getString(KEY_CLIENT_ID, null),
                prefs.getString(KEY_REDIRECT_URL, null),
                code,
            )
            completeSignIn(result, callback)
        }.start()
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
        if (!AccountsServer.revoke(userData.baseUrl ?: getAccountsUrl(), DBHelper.getInternalToken(zuid, TYPE_REFRESH).token)) {
            listener.onLogoutFailed()
            return
        }
        signOutLocally(userData)
        listener.onLogoutSuccess()
    }

    /** Forgets the account's tokens on this device and stops it being current; the server is not asked. */
    internal fun signOutLocally(userData: UserData) {
        val zuid = userData.zuid
        DBHelper.deactivateUser(zuid)
        val editor = prefs.edit()
        if (prefs.getString(KEY_CURRENT_ZUID, null) == zuid) {
            editor.remove(KEY_CURRENT_ZUID)
        }
        editor.apply()
        userData.signedIn = false
    }

    /**
     * The end of checking the current account's token: a good token goes to callback; a refresh
     * token the server no longer takes or a closed account signs the account out with that
     * reason (logoutWithReason); an account already signed in and any other failure reach
     * callback as they are.
     */
    fun handleTokenForCheckAndLogout(iamToken: IAMToken, callback: CheckAndLogoutCallBack?) {
        if (callback == null) return
        val user = getCurrentUser()
        when (iamToken.status) {
            IAMErrorCodes.OK -> callback.onResult(iamToken)
            IAMErrorCodes.user_already_logged_in -> callback.onAlreadyLoggedIn(iamToken)
            IAMErrorCodes.invalid_mobile_code, IAMErrorCodes.inactive_refreshtoken, IAMErrorCodes.close_account ->
                if (user != null) logoutWithReason(this, user, iamToken, callback, iamToken.status.name) else callback.onError(iamToken)
            else -> callback.onError(iamToken)
        }
    }

    /**
     * The answer of sending this device's details to the accounts server: the listener gets the
     * answer's text, or why there is none.
     */
    fun handleDeviceDetailsResponse(response: IAMNetworkResponse?, iamDeviceDetailListener: UpdateDeviceDetailListener) {
        if (response != null && response.isSuccess) {
            iamDeviceDetailListener.onSuccess(response.responseJson?.toString().orEmpty())
        } else {
            iamDeviceDetailListener.onError(response?.errorCode ?: IAMErrorCodes.iam_network_response_error)
        }
    }

    /**
     * The accounts server's answer to a user info request made for a sign-in: the account it
     * describes goes to listener; an account already signed in here (its refresh token kept) fails as
     * user_already_logged_in naming its zuid, and an error answer fails with the code it names.
     * The account keeps its scopes as granted: those asked for and the profile scopes the server
     * grants with them, lowercase, sorted and comma-joined.
     * isHips, auth, ticket and isSilent describe the sign-in that asked (a human check shown, its
     * token, its grant, no screens); the answer reads the same for each.
     */
    fun processUserInfoResponse(response: IAMNetworkResponse, isHips: Boolean, auth: String, listener: UserData.UserFetchListener, ticket: String, isSilent: Boolean) {
        val json = response.responseJson
        if (!response.isSuccess || json == null) {
            listener.onUserFetchFailed(response.errorCode ?: IAMErrorCodes.iam_network_response_error)
            return
        }
        if (json.has("error")) {
            listener.onUserFetchFailed(Util.getErrorCode(json.optString("error")))
            return
        }
        val zuid = json.optString("zuid")
        if (DBHelper.getInternalToken(zuid, TYPE_REFRESH).token != null) {
            listener.onUserFetchFailed(IAMErrorCodes.user_already_logged_in.also { it.zuid = zuid })
            return
        }
        fun field(key: String): String? = json.optString(key).ifEmpty { null }
        val granted = prefs.getString(KEY_SCOPES, null)?.let { "$it,aaaserver.profile.read,zohoprofile.userphoto.read,zohoprofile.userphoto.update" }
        val userData = UserData(zuid, field("email"), field("display_name"), false, field("location"), granted?.lowercase()?.split(',')?.toSortedSet()?.joinToString(","),
            getAccountsUrl(), false, System.currentTimeMillis().toString(), field("locale"), field("gender"),
            field("first_name"), field("last_name"), field("time_zone"), null, null, false, false, null)
        listener.onUserFetched(userData)
    }

    /**
     * Sets the account's time zone on the accounts server with iamToken, off the main thread;
     * the outcome goes to callback on the main thread (handleTimeZoneResponse).
     */
    fun updateTimeZoneWithToken(context: Context, userData: UserData, timeZone: String, iamToken: IAMToken, callback: IAMTokenCallback) {
        val params = JSONObject().put("timezone", timeZone)
        CoroutineScope(Dispatchers.IO).launch {
            AccountsHandler.getInstance(context).updateTimeZoneInBackground(context, userData, iamToken, params, this@IAMOAuth2SDKImpl, timeZone, callback)
        }
    }

    /**
     * A time zone the server took is stored with the account and callback gets the token; else
     * callback gets why it was not taken.
     */
    fun handleTimeZoneResponse(iamToken: IAMToken, userData: UserData, timeZone: String, callback: IAMTokenCallback, response: IAMNetworkResponse?) {
        if (response != null && response.isSuccess) {
            userData.timeZone = timeZone
            DBHelper.saveUser(userData)
            callback.onTokenFetchComplete(iamToken)
        } else {
            callback.onTokenFetchFailed(response?.errorCode ?: IAMErrorCodes.iam_network_response_error)
        }
    }

    /**
     * A token fetch for the account failed: when the failure means the account can no longer be
     * used here (its refresh token is not taken, it was closed), it is signed out on this device.
     */
    fun handleUserDataError(userData: UserData, errorToken: IAMToken, callback: IAMTokenCallback?) {
        when (errorToken.status) {
            IAMErrorCodes.invalid_mobile_code, IAMErrorCodes.inactive_refreshtoken, IAMErrorCodes.close_account -> signOutLocally(userData)
            else -> Unit
        }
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
        /** Token types in the token table. */
        private const val TYPE_ACCESS = "AT"
        private const val TYPE_REFRESH = "RT"

        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        /** The SDK once getInstance has set it up, else null. */
        @Volatile
        internal var instance: IAMOAuth2SDKImpl? = null
            private set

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

        /** Stores a freshly fetched access token of the account; a failed fetch stores nothing. */
        internal fun updateUserToken(sdkImpl: IAMOAuth2SDKImpl, data: UserData, iamToken: IAMToken) {
            if (iamToken.status == IAMErrorCodes.OK) {
                sdkImpl.saveAccessToken(data.zuid, iamToken)
            }
        }

        /** The callback of the token enhancement under way, if any. */
        @JvmStatic
        var enhanceTokenCallback: EnhanceTokenCallback? = null

        /**
         * An enhanced token replaces the current account's stored access token and goes to the
         * callback; a failed one reaches the callback as it is.
         */
        internal fun handleEnhancedToken(sdkImpl: IAMOAuth2SDKImpl, iamToken: IAMToken, callback: EnhanceTokenCallback) {
            if (iamToken.status == IAMErrorCodes.OK) {
                sdkImpl.getCurrentUser()?.let { sdkImpl.saveAccessToken(it.zuid, iamToken) }
                callback.onTokenFetchComplete(iamToken)
            } else {
                callback.onTokenFetchFailed(iamToken)
            }
        }

        /** Hands a fetched token to the callback, if there is one. */
        internal fun handleTokenResult(
            sdkImpl: IAMOAuth2SDKImpl,
            zUser: UserData?,
            iamToken: IAMToken,
            iamTokenCallback: IAMTokenCallback?
        ) {
            if (iamTokenCallback != null) {
                sdkImpl.deliver(iamToken, iamTokenCallback)
            }
        }

        /** The current account, once the SDK has been set up with getInstance. */
        @JvmStatic
        val currentUserData: UserData?
            get() = instance?.getCurrentUser()
    }
}

/**
 * Signs the account out on this device because of reason (the account was closed, its refresh
 * token is no longer taken, ...), without asking the server: its tokens are forgotten and it stops
 * being current. callback is told the account was closed, or gets iamToken as the error.
 */
internal fun logoutWithReason(impl: IAMOAuth2SDKImpl, userData: UserData, iamToken: IAMToken, callback: CheckAndLogoutCallBack, reason: String) {
    impl.signOutLocally(userData)
    if (reason == IAMErrorCodes.close_account.name) callback.onAccountClosed() else callback.onError(iamToken)
}

/**
 * Readies the account's data before it is used: an account without its own accounts server gets
 * the SDK's, and a signed-in account's record is stored with what userData now carries.
 */
internal fun prepareUserData(impl: IAMOAuth2SDKImpl, userData: UserData) {
    if (userData.baseUrl == null) userData.baseUrl = impl.getAccountsUrl()
    if (userData.isSignedIn()) DBHelper.saveUser(userData)
}

/** The callback of the sign-in under way (the SDK's default one). */
internal fun getDefaultCallback(): IAMTokenCallback? = IAMOAuth2SDKImpl.tokenCallback

/** The callback of a sign-in through Google: such a sign-in keeps its callback where any sign-in does. */
internal fun getSocialCallback(): IAMTokenCallback? = IAMOAuth2SDKImpl.tokenCallback
