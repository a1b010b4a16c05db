package app.network3

/**
 * What the meeting SDK asks of its host app for calling the meeting API: the signed-in user, the
 * OAuth token and headers, signed URLs and the app's name and user agent. The host implements it
 * (the app's own SdkHostProvider) and hands it to the SDK.
 */
interface AuthenticationServiceProvider {
    fun getAppName(): String

    /** Headers for one kind of connection ("API_HEADERS", "WEBSOCKET_HEADERS"); null adds none. */
    fun getHeaders(headerType: String): Map<String, String>?

    fun getSignedUrl(url: String): String

    /** Fetches the user's token and reports it to [callback]; a blank user reports no token. */
    suspend fun fetchToken(token: String?, callback: TokenCallback)

    /** The token as an Authorization header value, or null when no user is signed in. */
    suspend fun getAuthToken(token: String?): AuthToken?

    fun getCachedUserAgent(): String

    /** The signed-in user, or null when nobody is signed in. */
    fun getUserInfo(): UserInfo?
}
