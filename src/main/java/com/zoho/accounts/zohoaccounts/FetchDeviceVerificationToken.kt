/*
 * Suspends while impl fetches a token for cu, returning it unchanged.
 */
package com.zoho.accounts.zohoaccounts

internal suspend fun fetchDeviceVerificationToken(impl: IAMOAuth2SDKImpl, cu:UserData): IAMToken {
    return impl.fetchToken(cu)
}
