/*
 * Completes authentication with the given token; the user and the callback are both read from
 * shared state at call time.
 */
package com.zoho.accounts.zohoaccounts

internal fun processTokenForRetry(impl: IAMOAuth2SDKImpl, iamToken: IAMToken) {
    val currentUserData = IAMOAuth2SDKImpl.currentUserData
    impl.finishAuthentication(
        currentUserData, iamToken, IAMOAuth2SDKImpl.tokenCallback
    )
}
