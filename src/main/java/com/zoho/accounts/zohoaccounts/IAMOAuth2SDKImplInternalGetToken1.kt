/*
 * Fetches a token on the IO dispatcher and stores it against the user when one is given. It then
 * reports the token through handleTokenResult.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun internalGetToken1(zUser: UserData?, it: AccountsHandler, sdkImpl: IAMOAuth2SDKImpl, iamTokenCallback: IAMTokenCallback?) {
    val iamToken = withContext(Dispatchers.IO) {
        return@withContext internalGetTokenIamToken1(it, zUser)
    }
    // A null user skips the store step, but the result is still delivered below.
    if (zUser != null) {
        withContext(Dispatchers.IO) {
            internalGetToken111(sdkImpl, zUser, iamToken)
        }
    }
    // The result is delivered to the callback on the main thread
    withContext(Dispatchers.Main) {
        internalGetToken112(sdkImpl, zUser, iamToken, iamTokenCallback)
    }
}
