/*
 * Posts the parameters and headers to the remote login key URL built from the user's accounts URL
 * and returns the response.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil

internal fun fetchRemoteLoginResponse(
    proxyHandler: IAMOAuth2SDKImpl,
    data: UserData,
    requestHeaders: kotlin.collections.HashMap<String, String>,
    params: kotlin.collections.HashMap<String, String>
): IAMNetworkResponse {
    val networkingUtil = NetworkingUtil.Companion.getInstance(proxyHandler.iamsdkContext)
    // The !! throws NullPointerException if there is no instance or no response.
    return networkingUtil?.post(
        URLUtils.getRemoteLoginKeyUrl(data.getAccountsUrl()),
        params,
        requestHeaders
    )!!
}
