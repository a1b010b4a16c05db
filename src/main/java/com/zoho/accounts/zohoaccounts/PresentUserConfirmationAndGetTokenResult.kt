/*
 * Passes the current user data, the token and the user fetch listener on to continueWithUserData.
 */
package com.zoho.accounts.zohoaccounts

internal fun IAMOAuth2SDKImpl.presentUserConfirmationAndGetTokenResult(
    token: IAMToken?
) {
    continueWithUserData(IAMOAuth2SDKImpl.currentUserData(), token, IAMOAuth2SDKImpl.userFetchListener())
}
