/*
 * Completes authentication with the given token; runRedirectionFlow calls it on the main
 * dispatcher.
 */
package com.zoho.accounts.zohoaccounts

internal fun processTokenOnMain(impl: IAMOAuth2SDKImpl, iamToken: IAMToken) {
    val userData = IAMOAuth2SDKImpl.currentUserData
    impl.finishAuthentication(
        userData, iamToken, IAMOAuth2SDKImpl.tokenCallback
    )
}
