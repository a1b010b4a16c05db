/*
 * Posts the parameters and headers to the remote JWT URL built from the user's accounts URL and
 * waits for the response.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil

internal fun fetchJwtResponse(
    proxyHandler: IAMOAuth2SDKImpl,
    data: UserData,
    requestHeaders: kotlin.collections.HashMap<String, String>,
    params: kotlin.collections.HashMap<String, String>
): IAMNetworkResponse {
    val networkingUtil = NetworkingUtil.Companion.getInstance(proxyHandler.iamsdkContext)
    // The !! throws NullPointerException if there is no instance or no response.
    return networkingUtil?.post(
        URLUtils.getRemoteJwtUrl(data.getAccountsUrl()),
        params,
        requestHeaders
    )!!
}
