/*
 * Completes authentication with the given token for the shared current user, reporting to
 * tokenCallback.
 */
package com.zoho.accounts.zohoaccounts

internal fun processToken(impl: IAMOAuth2SDKImpl, iamToken: IAMToken) {
    val currentUserData = IAMOAuth2SDKImpl.currentUserData
    impl.finishAuthentication(currentUserData, iamToken, IAMOAuth2SDKImpl.tokenCallback)
}
