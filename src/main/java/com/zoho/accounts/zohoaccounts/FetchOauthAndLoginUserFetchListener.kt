/*
 * Receives the outcome of fetching user details during an OAuth login. On success it sets the
 * zuid, saves the user with the internal token, and finishes login. If the user is already logged
 * in, it revokes the refresh token tied to the ticket and fetches a token for the stored user
 * instead. Any other error is reported as a login failure.
 */
package com.zoho.accounts.zohoaccounts

internal class FetchOauthAndLoginUserFetchListener(
    private val zuid: String,
    private val sdk: IAMOAuth2SDKImpl,
    private val clientId: String?,
    private val internalToken: InternalIAMToken,
    private val accountUrl: String,
    private val loginSource: String,
    private val ticket: String
) : UserData.UserFetchListener {
    override fun onUserFetchFailed(errorCode: IAMErrorCodes) {
        if (errorCode == IAMErrorCodes.user_already_logged_in) {
            AccountsHandler.getInstance(sdk.context).revokeRefreshToken(ticket, clientId, null)
            val userData = sdk.getUser(errorCode.zuid)
            // If no stored user matches the error's zuid, nothing is reported.
            if (userData != null) {
                sdk.getToken(
                    userData,
                    FetchOauthAndLoginOnFailedTokenCallback(
                        sdk,
                        userData,
                        loginSource,
                        errorCode
                    )
                )
            }
        } else {
            sdk.notifyLoginFailure(loginSource, errorCode)
        }
    }

    override fun onUserFetched(userData: UserData) {
        userData.updateZuid(zuid)
        // clientId must be non-null here, or `!!` throws.
        sdk.saveUserAndToken(userData, clientId!!, internalToken, accountUrl, IAMOAuth2SDKImpl.loginParams, loginSource)
        sdk.finishLogin(userData, IAMToken(internalToken))
    }
}
