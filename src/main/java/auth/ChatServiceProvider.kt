package auth

import android.net.Uri
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl

/**
 * The signed-in user's meeting server: its base URL (taken from the account's server or the user's
 * settings, else the default) and the user's access token for its API. Signing out forgets the
 * base URL; a forced URL replaces it.
 */
object ChatServiceProvider : AuthResultListener {
    private const val DEFAULT_BASE_URL = "https://meeting.example"

    @Volatile
    private var baseUrl: String? = null

    fun defaultBaseUrl(): String = MeetingDomainResolver.baseUrlSetting ?: DEFAULT_BASE_URL

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun getBaseUrl(): String = baseUrl ?: defaultBaseUrl()

    /** The base URL's host as (domain, data centre): "https://meeting.vendor.eu" gives ("vendor", "eu"). */
    fun getDomainAndDc(): Pair<String, String> {
        val labels = (Uri.parse(getBaseUrl()).host ?: "").split(".")
        return if (labels.size >= 2) {
            Pair(labels[labels.size - 2], labels[labels.size - 1])
        } else {
            Pair(labels.firstOrNull() ?: "", "")
        }
    }

    /** The current user's access token, or null when no one is signed in or no token is to be had. */
    fun getToken(): String? {
        val sdk = IAMOAuth2SDKImpl.instance ?: return null
        val token = sdk.getToken(sdk.getCurrentUser())
        return if (token.status == IAMErrorCodes.OK) token.token else null
    }

    fun reset() {
        baseUrl = null
    }

    /** Signed out. */
    override fun onComplete() {
        reset()
    }

    /** The server URL was forced to another one. */
    override fun onError(error: String) {
        setBaseUrl(error)
    }
}
