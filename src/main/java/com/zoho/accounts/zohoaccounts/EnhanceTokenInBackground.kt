/*
 * Refreshes the given token, reporting to enhanceTokenCallback, which must be non-null.
 */
package com.zoho.accounts.zohoaccounts

internal fun enhanceTokenInBackground(impl: IAMOAuth2SDKImpl, currentUserToken: IAMToken) {
    impl.refreshToken(currentUserToken, IAMOAuth2SDKImpl.enhanceTokenCallback!!)
}
