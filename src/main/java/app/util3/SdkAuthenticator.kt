/*
 * Wraps IAMOAuth2SDK for the meeting code: token fetches, user info, request headers, signed URLs
 * and a WMS domain. Each function gets the SDK instance from the context passed in. Tokens,
 * headers and user info are gated on a signed-in current user. getSignedUrl and getZuid3 skip that
 * check. Tokens come by suspending calls through requestAuthToken or through a callback in
 * fetchToken. On the shown paths, a missing user or a failed fetch comes back as null values.
 */
package app.util3

import android.content.Context
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import ixvatra.IxvaTra
import network.parsers.WmsMobileDomain
import account.AccountManager
import app.account.AccountManager2
import sharedpreference.PreferenceStore
import app.network3.AuthToken
import app.network3.TokenCallback
import app.network3.UserInfo

object SdkAuthenticator {

    /**
     * Returns the raw IAMToken, whereas getAuthToken wraps it.
     */
    suspend fun fetchAuthToken(context: Context): IAMToken? {
        return requestAuthToken(context)
    }

    fun authenticate(user: String?, callback: TokenCallback) {
        fetchToken(user, callback)
    }

    /**
     * Retrieves the current authentication token for the logged-in user.
     *
     * @return An AuthToken object or null if not available.
     */
    suspend fun getAuthToken(context: Context): AuthToken? {
        // The token is prefixed with the OAuth scheme, so token "abc" becomes "Zoho-oauthtoken
        // abc"; the expiry is passed through unchanged.
        return requestAuthToken(context)?.let {
            AuthToken(
                "Zoho-oauthtoken ${it.token}",
                it.expiry
            )
        }
    }

    fun getUserInfo(context: Context): UserInfo? = IAMOAuth2SDK.getInstance(context).let { auth ->
        if (auth.isUserSignedIn() && auth.getCurrentUser() != null) {
            // The !! relies on the non-null check just above.
            auth.getCurrentUser()!!.let { currentUser ->
                UserInfo(
                    zuid = currentUser.zuid,
                    name = currentUser.displayName,
                    email = currentUser.email,
                    zaid = currentUser.zaid
                )
            }
        } else null
    }

    /**
     * "API_HEADERS" adds X-MEETING-ORG from the stored "user_zsoid" to the map from
     * AccountManager.getHeaders. "WEBSOCKET_HEADERS" returns that map as is. Any other type, or no
     * signed-in user, gives null.
     */
    fun getHeaders(context: Context, headerType: String): Map<String, String>? {
        with(IAMOAuth2SDK.getInstance(context)) {
            if (isUserSignedIn()) {
                val headers = AccountManager.getHeaders()
                when (headerType) {
                    "API_HEADERS" -> return headers.apply {
                        put("X-MEETING-ORG", PreferenceStore.getString("user_zsoid"))
                    }
                    "WEBSOCKET_HEADERS" -> return headers
                }
            }
            return null
        }
    }

    suspend fun requestAuthToken(context: Context): IAMToken? = with(IAMOAuth2SDK.getInstance(context)) {
        // With no current user this returns null before the sign-in check.
        val currentUser = getCurrentUser() ?: return null
        if(isUserSignedIn())
            getToken(currentUser)
        else return null
    }

    /**
     * There is no sign-in check here, unlike the header and token functions.
     */
    fun getSignedUrl(context: Context, url: String): String {
        val auth = IAMOAuth2SDK.getInstance(context)
        return auth.getSignedUrl(url)
    }

    /**
     * The service name is fixed as "wms"; only the domain varies with dcPrefix.
     */
    fun getWmsParam(dcPrefix: String): WmsMobileDomain {
        val mobileD = IxvaTra.domainFor(dcPrefix)
        return WmsMobileDomain("wms", mobileD)
    }

    /**
     * The user is used only for the blank check; the token itself comes from
     * AccountManager2.fetchToken. Results arrive through callback.onResult as token and expiry, or
     * as (null, null).
     */
    fun fetchToken(user: String?, callback: TokenCallback) {
        // Missing or blank user: report no token.
        if (user.isNullOrEmpty() || user.isBlank()) {
            callback.onResult(null, null)
            return
        }

        // Ask the accounts SDK for the token.
        AccountManager2.fetchToken(object : IAMTokenCallback() {
            override fun onTokenFetchComplete(iamToken: IAMToken) {
                // A token whose status is no_user is reported the same as no token.
                if (iamToken != null && iamToken.status != IAMErrorCodes.no_user) {
                    // Token is valid, deliver it.
                    callback.onResult(iamToken.token, iamToken.expiry)
                } else {
                    // No token or no user.
                    callback.onResult(null, null)
                }
            }

            override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
                // An error occurred during token fetch.
                callback.onResult(null, null)
            }

            // The initiated notice is ignored; the callback hears only completion or failure.
            override fun onTokenFetchInitiated() {}
        })
    }
    /**
     * Returns null when there is no current user; sign-in is not checked.
     */
    fun getZuid3(context: Context): String? = with(IAMOAuth2SDK.getInstance(context)) {
       return getCurrentUser()?.zuid
    }
}
