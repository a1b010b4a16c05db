package meetingserver

import app.network3.AuthToken
import app.network3.AuthenticationServiceProvider
import app.network3.TokenCallback
import app.network3.UserInfo

/** The SDK host's auth provider as the tests hand it in: signed in with [token], or signed out without one. */
class HostAuth(private val token: String? = null) : AuthenticationServiceProvider {
    override fun getAppName() = "app"
    override fun getHeaders(headerType: String): Map<String, String>? = null
    override fun getSignedUrl(url: String) = url
    override suspend fun fetchToken(token: String?, callback: TokenCallback) = callback.onResult(null, null)
    override suspend fun getAuthToken(token: String?) = this.token?.let { AuthToken(it, 3600) }
    override fun getCachedUserAgent() = "agent"
    override fun getUserInfo(): UserInfo? = null
}
