/*
 * Reports how fetching a token for an already-stored user ends during login. On success it makes
 * that user current and reports login success with the token. On failure it reports login failure
 * for the same source.
 */
package com.zoho.accounts.zohoaccounts

internal class FetchOauthAndLoginOnFailedTokenCallback(
    private val sdk: IAMOAuth2SDKImpl,
    private val userData: UserData,
    private val loginSource: String,
    private val errorCode: IAMErrorCodes
) : IAMTokenCallback() {
    override fun onTokenFetchComplete(iamToken: IAMToken) {
        // The user is made current before success is reported, so the report follows the switch.
        IAMOAuth2SDK.getInstance(sdk.iamsdkContext).setCurrentUser(userData)
        sdk.notifyLoginSuccess(loginSource, iamToken, IAMOAuth2SDKImpl.tokenCallback)
    }

    override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
        sdk.notifyLoginFailure(loginSource, iamErrorCodes ?: errorCode)
    }

    override fun onTokenFetchInitiated() {}
}
