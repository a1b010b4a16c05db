/*
 * Posts the JWT request on the IO dispatcher, then passes the response to the handler on the main
 * dispatcher, so the callback methods run on the main thread.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun completeJwtFetch(
    proxyHandler: IAMOAuth2SDKImpl,
    data: UserData,
    headers: kotlin.collections.HashMap<String, String>,
    params: kotlin.collections.HashMap<String, String>,
    iamTokenCallback: IAMTokenCallback
) {
    val iamNetworkResponse = withContext(Dispatchers.IO) {
        fetchJwtResponse(proxyHandler, data, headers, params)
    }
    withContext(Dispatchers.Main) { handleJwtResponse(iamNetworkResponse, iamTokenCallback) }
}
