/*
 * Fetches the current user's token on the IO dispatcher, then completes authentication with it on
 * the main dispatcher.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runRedirectionFlow(impl: IAMOAuth2SDKImpl) {
    val iamToken = withContext(Dispatchers.IO) {
        fetchTokenInBackground(impl)
    }

    // Runs only after the fetch returns; if the fetch throws, this step is skipped and the
    // exception reaches the caller.
    withContext(Dispatchers.Main) {
        processTokenOnMain(impl, iamToken)
    }
}
