package account

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.MyApplication

/**
 * The app's one door to the sign-in SDK: every call works on the current account of the SDK
 * instance taken in initialize.
 */
object AccountManager {
    private lateinit var sdk: IAMOAuth2SDK

    fun initialize() {
        sdk = IAMOAuth2SDK.getInstance(MyApplication.INSTANCE)
    }

    /**
     * The client secret and app name are not sent to the SDK: it signs in through the accounts
     * web flow, which takes the client id and the scopes; the package name forms the redirect URL.
     */
    fun configure(appId: String, appName: String, appSecret: String, packageName: String, scopes: String) {
        sdk.init(appId, null, ACCOUNTS_URL, "$packageName://", scopes, true)
    }

    fun getSdk(): IAMOAuth2SDK = sdk

    fun isUserSignedIn(): Boolean = sdk.isUserSignedIn()

    fun getCurrentUser(): UserData? = sdk.getCurrentUser()

    fun getUser(zuid: String?): UserData? = sdk.getUser(zuid)

    fun getToken(callback: IAMTokenCallback) {
        sdk.getToken(sdk.getCurrentUser(), callback)
    }

    /** The SDK refreshes a token past its expiry inside getToken. */
    fun refreshToken(callback: IAMTokenCallback) {
        sdk.getToken(sdk.getCurrentUser(), callback)
    }

    /** Blocking: call off the main thread. */
    fun getHeaders(): HashMap<String, String> {
        val token: IAMToken = sdk.getToken(sdk.getCurrentUser())
        return token.getHeaders()
    }

    fun getRequestHeaders(): HashMap<String, String> = getHeaders()

    fun logout(listener: IAMOAuth2SDK.OnLogoutListener) {
        sdk.logoutAndRemove(sdk.getCurrentUser(), listener)
    }

    private const val ACCOUNTS_URL = "https://accounts.localhost"
}
