/*
 * Fetches a token on the IO dispatcher, then passes it to the result handler on the main thread.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun fetchTokenForWms(
    handler: AccountsHandler,
    userData: UserData,
    impl: IAMOAuth2SDKImpl,
    callback: IAMTokenCallback?,
) {
    val token = withContext(Dispatchers.IO) {
        // Unlike fetchToken, this call passes true as the third flag.
        handler.fetchToken(userData, false, true)
    }
    withContext(Dispatchers.Main) {
        IAMOAuth2SDKImpl.handleTokenResult(impl, userData, token, callback)
    }
}
