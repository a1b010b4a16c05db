/*
 * Forwards the token result to IAMOAuth2SDKImpl.handleTokenResult. Both the user and the callback
 * may be null at this point.
 */
package com.zoho.accounts.zohoaccounts

internal fun internalGetToken112(sdkImpl: IAMOAuth2SDKImpl, zUser: UserData?, iamToken: IAMToken, iamTokenCallback: IAMTokenCallback?) {
    IAMOAuth2SDKImpl.handleTokenResult(sdkImpl, zUser, iamToken, iamTokenCallback)
}
