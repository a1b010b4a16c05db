/*
 * Throws if no refresh token is cached for userId, then if userId is null; otherwise refreshes
 * with that token and the callKeys entry, or an empty string.
 */
package app.meeting4

import rtcp.meetings.result.MeetingsClientException

private suspend fun ClientAccessTokenManager.runTokenRefreshTask(userId: String?) {
    val refreshToken = tokenCache[userId]
        ?: throw MeetingsClientException("Refresh token is null! Check whether you called set() function.")

    if (userId == null) {
        throw MeetingsClientException("User id is missing!")
    }

    refreshAccessToken(userId, refreshToken, callKeys[userId] ?: "")
}
