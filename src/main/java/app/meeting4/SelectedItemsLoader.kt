package app.meeting4

import rtcp.meetings.result.MeetingsClientResult

/**
 * The client access token's refresh API that ClientAccessTokenManager calls: the app that holds the user's sign-in
 * hands it in through setUserTokens. loadSelected gets (userId, token, callKey, clientId, clientSecret, redirectUri,
 * grantType) and answers the refreshed token.
 */
interface SelectedItemsLoader {
    suspend fun loadSelected(parameters: Array<String>): MeetingsClientResult<WorkspaceToken>
}

/** A refreshed token: the access token, the refresh token, and its lifetime (null: not given). */
data class WorkspaceToken(val accessToken: String, val refreshToken: String, val timestamp: Long?)
