package app.network3

/** Receives a fetched access token and its expiry, both null when there is no token. */
fun interface TokenCallback {
    fun onResult(accessToken: String?, expiresIn: Long?)
}
