/*
 * Refreshes a user's access token from the cached refresh token. It throws MeetingsClientException
 * when no token is cached or the user id is null, and passes a missing call key as an empty
 * string.
 */
package app.meeting4

import rtcp.meetings.result.MeetingsClientException

internal class RefreshTokenFetcher(private val userId: String?) {

    suspend fun fetch() {
        val refreshToken =
            ClientAccessTokenManager.tokenCache[userId]
                ?: throw MeetingsClientException("Refresh token is null! Check whether you called set() function.", null, 0)

        val id = userId ?: throw MeetingsClientException("User id is missing!", null, 0)

        val callKey = ClientAccessTokenManager.callKeys[id] ?: ""
        ClientAccessTokenManager.refreshAccessToken(id, refreshToken, callKey)
    }
}
