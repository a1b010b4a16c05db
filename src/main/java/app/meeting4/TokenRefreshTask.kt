package app.meeting4

private suspend fun ClientAccessTokenManager.runTokenRefreshTask(userId: String?) {
    // The cache lookup runs before the null check, so a null userId is looked up first and fails
    // here when nothing is cached under null.
    val refreshToken = tokenCache[userId]
        ?: throw RtcpClientException("Refresh token is null! Check whether you called set() function.")

    if (userId == null) {
        throw RtcpClientException("User id is missing!")
    }

    // A missing call key is sent as an empty string.
    refreshAccessToken(userId, refreshToken, callKeys[userId] ?: "")
}
